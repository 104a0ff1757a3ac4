package app

/**
 * Messages shown for server errors (5xx) of given end points, by end point; an end point not
 * named here keeps the message its error brings.
 */
object ApiErrorMessages {
    val errorMessages: HashMap<String, String> = HashMap()
}
