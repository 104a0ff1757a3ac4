/*
 * Answers TokenRefreshInterceptor's session questions for one device. Tokens come from
 * AuthHeaderProvider and the feature registry. Retry and logout decisions parse the error body
 * with NetworkModule.parseErrorResponse before consulting AuthErrorChecker. Session refresh and
 * expiry are posted to the main looper, so SessionManager runs them on the main thread.
 */
package com.app.dream11.di.module

import android.os.Handler
import android.os.Looper
import com.app.dream11.model.ErrorModel
import common.AuthHeaderProvider
import shared.Device
import common.SessionManager
import o.AuthErrorChecker
import o.FeatureRegistry
import o.TokenRefreshInterceptor
import kotlin.Pair

internal class SessionCallbacks constructor(
	private val device: Device,
	private val module: NetworkModule
) : TokenRefreshInterceptor.Session {

	override fun currentToken(): String {
		// The token is the second element of the auth header pair.
		return AuthHeaderProvider(device).getAuthHeader().component2()
	}

	override fun fallbackToken(): String {
		return FeatureRegistry.getInstance().nonUiContext.getRefreshTokenPath()
	}

	override fun shouldRetry(
		code: Int,
		errorMsg: String?,
		url: String
	): Boolean {
		val checker = AuthErrorChecker.getInstance()
		// A null or unparseable body gives a null model, so the method returns false without
		// asking the checker.
		val tokenResponse = NetworkModule.parseErrorResponse(code, errorMsg, url)
		val errorModel: ErrorModel? = tokenResponse.component1()

		return errorModel?.let { errResponse ->
			checker.isAuthError(
				errResponse.error, tokenResponse.component2()
			)
		} ?: false
	}

	override fun authHeader(): Pair<String, String> = AuthHeaderProvider(device).getAuthHeader()

	override fun onRefresh(onEvent: Boolean) {
		// The session is refreshed on the main thread only when a guest session id is present.
		val guestSessionId = device.database.storage.getGuestSessionId()
		// When onEvent is true, nothing is posted at all.
		if (!onEvent) {
			if (!guestSessionId.isNullOrBlank()) {
				Handler(Looper.getMainLooper()).post { dispatchSessionRefresh() }
			}
		}
	}

	override fun shouldRefresh(code: Int, errorMsg: String?, url: String): Boolean {
		val tokenResponse = NetworkModule.parseErrorResponse(code, errorMsg, url)
		val checker = AuthErrorChecker.getInstance()
		// The checker decides logout from the GraphQL flag and the error's apiEndPoint; a null
		// model returns false.
		return tokenResponse.first?.let { errResponse ->
			checker.isLogoutFromAllDevices(
				tokenResponse.component2(),
				errResponse.error.apiEndPoint
			)
		} ?: false
	}

	override fun clearSession() {
		Handler(Looper.getMainLooper()).post { dispatchSessionExpiry() }
	}

	override fun refreshIntervalMs(): Long = FeatureRegistry.getInstance().nonUiContext.tokenReqCoolOffPeriodInMillis

	companion object {

		private fun dispatchSessionRefresh() {
			SessionManager.getInstance().refreshSession()
		}

		private fun dispatchSessionExpiry() {
			SessionManager.getInstance().expireSession()
		}
	}
}
