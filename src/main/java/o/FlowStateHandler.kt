package o

/** Whether the scripts' chat tab is in focus, as their JSI module reports it (D11ReactJSIModuleImpl). */
object FlowStateHandler {
    @JvmStatic
    var isChatTabInFocus: Boolean = false
        private set

    @JvmStatic
    fun setChatTabFocus(inFocus: Boolean) {
        isChatTabInFocus = inFocus
    }
}
