// Stand-in for the sign-in SDK's token store: the refresh token is issued by the sign-in service,
// which the app does not hold. It holds no token.
package shared

object TokenProvider {
    fun getToken(): String = ""
}
