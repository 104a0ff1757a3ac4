package o

/**
 * A view event of the mobile-verify sheet; its type tells the sheet what to do (1/6 close, 2 focus
 * the number, 3 focus the code, 4 start the resend timer, 5 stop it, 7 show the error, 8 log out).
 */
class MobileVerifyEvent(private val eventType: Int) {
    fun getEventType(): Int = eventType
}
