// Stand-in for the chat SDK's API request types (the SDK's core is not in this source): what a
// request to the chat service's REST API is (its path, who it is for, how it is sent), by method.
// There is no chat service here and no client that sends them: the in-memory SDK (SendbirdChat)
// answers the app's calls itself.
package com.sendbird.android.internal.network.commands

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.User
import okhttp3.RequestBody

interface ApiRequest {
  val url: String

  /** Whether the request may only go out for a connected user. */
  val isCurrentUserRequired: Boolean
    get() = true

  /** The user the request is made for: the connected one. */
  val currentUser: User?
    get() = SendbirdChat.currentUser

  val customHeader: Map<String, String>
    get() = emptyMap()

  val logEnabled: Boolean
    get() = true

  val okHttpType: OkHttpType
    get() = OkHttpType.DEFAULT

  /** Whether the request waits for the connection to open before it goes out. */
  val waitUntilConnected: Boolean
    get() = false

  val isAckRequired: Boolean
    get() = true

  val isSessionKeyRequired: Boolean
    get() = true

  /** Whether an expired session is renewed and the request sent again. */
  val autoRefreshSession: Boolean
    get() = true
}

interface GetRequest : ApiRequest {
  val params: Map<String, String>
    get() = emptyMap()

  val paramsWithListValue: Map<String, Collection<String>>
    get() = emptyMap()
}

interface PostRequest : ApiRequest {
  val requestBody: RequestBody
}

interface PutRequest : ApiRequest {
  val requestBody: RequestBody
}

interface DeleteRequest : ApiRequest {
  val params: Map<String, String>
    get() = emptyMap()

  val paramsWithListValue: Map<String, Collection<String>>
    get() = emptyMap()

  /** A delete carries no body unless the request gives one. */
  val requestBody: RequestBody?
    get() = null
}
