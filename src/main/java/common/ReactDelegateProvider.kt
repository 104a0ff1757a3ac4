package common

/** The application that gives its React modules their [BridgeDelegate]. */
interface ReactDelegateProvider {
    fun getDelegate(): BridgeDelegate
}
