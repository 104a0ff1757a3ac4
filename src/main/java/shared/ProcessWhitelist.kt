package shared

/** The processes the auth provider's screen may run in: the app's own and its auth process. */
object ProcessWhitelist {
    val processNames: Set<String> = setOf("com.app.dream11Pro", "com.app.dream11Pro:auth")
}
