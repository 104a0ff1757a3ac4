package common

/** A one-time code read from an incoming SMS, posted on the event bus for the screen that asked for it. */
data class OtpEvent(val otp: String, val source: Int)
