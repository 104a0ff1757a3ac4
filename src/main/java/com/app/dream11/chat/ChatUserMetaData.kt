package com.app.dream11.chat

import com.sendbird.android.user.User
import org.json.JSONObject

/**
 * The user's metadata as the chat server keeps it (its values encrypted), as one JSON text; the
 * device decrypts it before the first name ("fn") is read.
 */
fun getUserMetaData(user: User): String = JSONObject(user.metaData).toString()
