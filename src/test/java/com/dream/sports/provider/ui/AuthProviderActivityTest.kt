/*
 * Runs the auth provider activity against a local HttpServer that serves the session and consent
 * paths, whose base URL reaches the activity through a system property. The server is created and
 * started once in the companion object and shared by every test. It binds port 0, so the system
 * picks a free port that each test reads back. resultOf drives the activity until it finishes and
 * returns the result it set. The last test instead calls the page bridge from a background thread
 * and checks which screen is visible.
 */
package com.dream.sports.provider.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import com.sun.net.httpserver.HttpServer
import o.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AuthProviderActivityTest {

    companion object {
        // The provider's server: session "ok" is valid and its consent redirects with a code; any
        // other session gets a server error.
        private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/session") { exchange ->
                if (exchange.requestURI.query.contains("preAuthSessionId=ok")) {
                    // A response length of -1 tells HttpServer there is no body, so this 204 and
                    // the 302 below send headers only.
                    exchange.sendResponseHeaders(204, -1)
                } else {
                    val body = """{"detail":{"code":12,"message":"Server down"}}""".toByteArray()
                    // The 500's length is the byte count of the body, which is written after the
                    // headers are sent.
                    exchange.sendResponseHeaders(500, body.size.toLong())
                    exchange.responseBody.write(body)
                }
                exchange.close()
            }
            createContext("/consent") { exchange ->
                exchange.responseHeaders.add("Location", "app://auth?code=abc")
                exchange.sendResponseHeaders(302, -1)
                exchange.close()
            }
            start()
        }
    }

    private fun resultOf(sessionId: String): Intent {
        // Set before the activity is built so it points at this server's actual port. The
        // redirect_uri's preAuthSessionId picks the server's branch: ok succeeds, anything else
        // gets the 500.
        System.setProperty("authProvider.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val intent = Intent().putExtra("redirect_uri", "https://auth.login.example/?preAuthSessionId=$sessionId&client_id=c1")
        val activity = Robolectric.buildActivity(AuthProviderActivity::class.java, intent).setup().get()
        // Runs queued work until the activity finishes. The check after it turns a run that never
        // finishes into an AssertionError instead of a missing result.
        idleUntil { activity.isFinishing }
        if (activity.isFinishing) return shadowOf(activity).resultIntent
        throw AssertionError("no result")
    }

    @Test
    fun aValidSessionHandsBackTheConsentCode() {
        val result = resultOf("ok")
        assertEquals("LOGIN_SUCCESS", result.getStringExtra("code"))
        assertEquals("abc", result.getStringExtra("data"))
    }

    @Test
    fun aServerErrorHandsBackItsCodeAndMessage() {
        val result = resultOf("s1")
        assertEquals("SOMETHING_WENT_WRONG", result.getStringExtra("code"))
        assertEquals(12, result.getIntExtra("errorCode", 0))
        assertEquals("Server down", result.getStringExtra("errorCause"))
    }

    @Test
    fun thePagesErrorStatusShowsTheErrorScreen() {
        System.setProperty("authProvider.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val intent = Intent().putExtra("redirect_uri", "https://auth.login.example/?preAuthSessionId=s2&client_id=c1")
        val activity = Robolectric.buildActivity(AuthProviderActivity::class.java, intent).setup().get()
        // The page calls the bridge on WebView's own thread, not on the main one.
        var failure: Throwable? = null
        // Starting and joining the thread makes the bridge call finish before the main looper is
        // idled. A throw is kept in failure because an exception on another thread would not fail
        // the test by itself.
        Thread {
            try {
                activity.JsBridge().postMessage("SOMETHING_WENT_WRONG", "d1")
            } catch (e: Throwable) {
                failure = e
            }
        }.apply { start(); join() }
        // Work the bridge posted to the main thread runs here, before the views are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(failure)
        assertEquals(View.VISIBLE, activity.genericErrorGroup.visibility)
        assertEquals(View.GONE, activity.loaderGroup.visibility)
    }
}
