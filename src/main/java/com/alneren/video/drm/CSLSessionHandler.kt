/*
 * Keeps a playback session alive on a session-management server. On construction it deletes a
 * previously stored session id that differs from the current one, saves the current id in shared
 * preferences and starts a background loop of PUT requests that extend the session. Three 460
 * responses with no 200 in between end the loop, report an INVALID_SESSION error to the player
 * view and delete the session, and endSession deletes it on request. Every request goes through
 * the blocking sendSessionRequest, which is only called from IO coroutines. The polling job and
 * its session id sit in the companion object, so all instances share them and each new poll
 * cancels the previous one.
 */
package com.alneren.video.drm

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.alneren.video.R
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.EventLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CSLSessionHandler(
  val userId: String,
  val videoSource: VideoSource,
  private val playerView: PlayerView,
) {
  private val sessionIdKey = "SESSION_ID_KEY"
  private val logger = EventLogger.get()
    .create()
  private val tag = javaClass.simpleName
  private val client = OkHttpClient()
  private val context: Context = playerView.context.applicationContext
  val prefs: SharedPreferences =
    context.getSharedPreferences("USER_SESSION_PREF", Context.MODE_PRIVATE)

  init {
    // remove the stored session id and delete that session if it is not the current one
    val storedSessionId = prefs.getString(sessionIdKey, null)
    // The stored id is cleared only when a current session exists; without one it stays for a
    // later instance.
    if (storedSessionId != null && videoSource.sessionDetails != null) {
      // commit writes synchronously, so the key is already gone when the stale delete starts,
      // which is why that delete passes deleteSessionKey = false.
      prefs.edit()
        .remove(sessionIdKey)
        .commit()
      if (storedSessionId.isNotEmpty() &&
        storedSessionId != videoSource.sessionDetails?.sessionId) {
        deleteSession(storedSessionId, deleteSessionKey = false)
      }
    }
    // start polling and save the session id to shared preferences
    videoSource.sessionDetails?.let {
      startTtlPolling(it.ttl, it.sessionId)
      GlobalScope.launch(Dispatchers.IO) {
        prefs.edit()
          .putString(sessionIdKey, it.sessionId)
          .apply()
      }
    }
  }

  /**
   * start polling the extend session endpoint with interval as
   * response ttl/3 seconds
   */
  private fun startTtlPolling(ttl: Int, sessionId: String) {
    ttlJob?.cancel() // cancel prev polling
    ttlJob = null
    ttlSessionId = sessionId

    ttlJob = GlobalScope.launch(Dispatchers.IO) {
      try {
        // Example: a ttl of 90 gives 30, so a PUT goes out every 30000 ms, and the first one only
        // after the first full delay.
        val timeMax = ttl / 3
        val time = if (timeMax >= 0) {
          ttl / 3
        } else {
          ttl
        }
        val ttlTiming = time * 1000L
        var failCount = 3
        // start looping which request after every ttlTiming interval
        while (true) {
          delay(ttlTiming)
          val jsonObject = JSONObject().apply {
            put("userId", userId)
            put("sessionId", sessionId)
          }
          // A thrown request error skips to the next cycle without changing failCount.
          val responseCode = try {
            sendSessionRequest(jsonObject, REQ_TYPE.PUT)
          } catch (ex: Exception) {
            logger.reportError()
            continue
          }
          // Codes other than 200 and 460 leave failCount unchanged, so only 460 responses count
          // down toward invalidation.
          when (responseCode) {
            200 -> {
              logger.log(tag, "session extended for session id $sessionId")
              failCount = 3 // session id is valid, hence reset failcount
            }
            460 -> {
              failCount--
              if (failCount <= 0) { // session is invalid, cancel polling and delete session
                notifySessionInvalid()
                // The ids match, so deleteSession cancels this same job before the loop breaks.
                // The DELETE itself runs in its own coroutine and is still sent.
                deleteSession(sessionId, true)
                break
              }
            }
          }
        }
      } catch (ex: Exception) {
        logger.reportError()
      }
    }
  }

  /**
   * delete session and cancel ttl polling
   */
  private fun deleteSession(sessionId: String, deleteSessionKey: Boolean) {
    // Polling stops only when it belongs to this id, so deleting a stale session leaves the
    // current poll running.
    if (ttlSessionId == sessionId) {
      ttlJob?.cancel()
      ttlJob = null
    }

    GlobalScope.launch(Dispatchers.IO) {
      try {
        val jsonObject = JSONObject().apply {
          put("userId", userId)
          put("sessionId", sessionId)
        }
        val responseCode = sendSessionRequest(jsonObject, REQ_TYPE.DELETE)
        logger.log(tag, "reponse from delete session id $responseCode")
        // The key is removed only if it still holds this id, so an id saved later for a newer
        // session is kept.
        if (deleteSessionKey && prefs.getString(sessionIdKey, null) == sessionId) {
          prefs.edit()
            .remove(sessionIdKey)
            .apply()
        }
      } catch (ex: Exception) {
        logger.reportError()
      }
    }
  }

  private fun notifySessionInvalid() {
    val eventProp = mapOf(
      "errorCode" to "INVALID_SESSION",
      "retryType" to "CSL_DEFAULT_RETRY_ERROR",
      "errorMessage" to context.getString(R.string.invalid_session)
    )
    // Callers run on IO threads, so the error event is posted to the main thread.
    Handler(Looper.getMainLooper()).post {
      playerView.sendEvent("onError", eventProp)
    }
  }

  fun endSession() {
    videoSource.sessionDetails?.let {
      deleteSession(it.sessionId, deleteSessionKey = true)
    }
  }

  private fun sendSessionRequest(json: JSONObject, type: REQ_TYPE): Int {
    // This changes the caller's object, adding siteType and appName when extraData has them.
    json.apply {
      videoSource.extraData["siteType"]?.let {
        put("siteType", it)
      }
      videoSource.extraData["appName"]?.let {
        put("appName", it)
      }
    }
    logger.log(tag, "inter trust req$json")
    val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    val requestBody = json.toString()
      .toRequestBody(mediaType)
    val request = Request.Builder()
      .url(
        "${videoSource.sessionDetails?.baseUrl}/sessionmanagement/sessions/",
      ).let {
        when (type) {
          REQ_TYPE.POST -> {
            return@let it.post(requestBody)
          }
          REQ_TYPE.PUT -> {
            return@let it.put(requestBody)
          }
          REQ_TYPE.DELETE -> {
            return@let it.delete(requestBody)
          }
        }
      }.build()
    // execute blocks the calling thread. Only the status code is kept, and the response is closed
    // straight after.
    val response = client.newCall(request)
      .execute()
    val responseCode = response.code
    response.close()
    logger.log(tag, "response inter trust $responseCode")
    return responseCode
  }

  private enum class REQ_TYPE { POST, PUT, DELETE }

  /**
   * Companion fields are shared by every instance rather than held per handler.
   */
  private companion object {
    private var ttlJob: Job? = null
    private var ttlSessionId: String? = null
  }
}
