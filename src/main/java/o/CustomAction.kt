package o

/** An action a presenter asks its screen to run (such as closing a sheet), by its type, with its data. */
class CustomAction(private val type: Int, val data: Any?) {
    fun actionType(): Int = type

    fun type(): Int = type
}
