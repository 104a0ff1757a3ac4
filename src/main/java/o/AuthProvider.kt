package o

import android.content.Context

/**
 * The auth provider plugin as its component hands it out: the app's context and the provider's
 * config (its HTTP setup), made by [com.dream.sports.provider.di.AuthProviderModule].
 */
class AuthProvider(val context: Context, val config: AuthProviderConfig)
