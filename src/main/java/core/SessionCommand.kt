package core

/** What a session runs once a step it was asked for (load, start, suspend) is done. */
fun interface SessionCommand {
    fun execute()
}
