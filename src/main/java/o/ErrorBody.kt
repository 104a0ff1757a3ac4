package o

/** The auth provider's error answer: its detail carries the error's code. */
class ErrorBody(private val detail: Detail?) {
    fun detail(): Detail? = detail

    class Detail(private val code: Int, private val message: String?) {
        fun code(): Int = code

        fun message(): String? = message
    }
}
