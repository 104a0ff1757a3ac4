package com.dream.sports.provider.di

import android.content.Context
import o.AuthProvider
import o.AuthProviderConfig
import o.ProviderRepository
import shared.AuthSessionService
import shared.PluginClient

/**
 * The auth provider's module: made with the app's context and the provider's config; its
 * repository is the session service on the plugin client's server.
 */
class AuthProviderModule(val context: Context, val config: AuthProviderConfig) {

    fun provideAuthProvider(): AuthProvider = AuthProvider(context, config)

    fun provideRepository(client: PluginClient): ProviderRepository = AuthSessionService(client)
}
