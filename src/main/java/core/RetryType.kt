package core

import o.ErrorInfo

/** How a player recovers from an error (ErrorInfo's retry types as values). */
enum class RetryType {
    AUTO_RETRY,
    AUTO_RESTART,
    NO_RETRY;

    companion object {
        /** The retry type of a player error code; the player's own codes (an ad load's 1000001) are not retried. */
        @JvmStatic
        fun fromCode(code: Int): RetryType = valueOf(ErrorInfo.Helper.getRetryType(code))
    }
}
