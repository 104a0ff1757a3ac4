package com.app.dream11.model

/** The chat server login the app's API hands out for the signed-in user: user id and token. */
class ChatServiceCredentials(private val userId: String, private val authToken: String) {
  fun getUserId(): String = userId

  fun getAccessToken(): String = authToken
}
