// Stand-in for the chat SDK's request of the user's group channel change logs (the SDK's core is not
// in this source): the changes since the token of the last answer, or else since a time; a paid call
// is one the application's plan counts.
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.sendbird.android.user.User

class MyGroupChannelChangeLogRequest(
  private val tokenOrTs: Either<String, Long>,
  private val changeLogsParams: GroupChannelChangeLogsParams,
  override val currentUser: User?,
  override val okHttpType: OkHttpType
) : GetRequest {
  @set:JvmName("setPaidCall\$sendbird_release")
  internal var isPaidCall: Boolean = true

  override val url: String =
    String.format(API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(), (currentUser?.userId ?: "").urlEncodeUtf8())

  override val customHeader: Map<String, String>
    get() = mapOf("SB-SDK-Paid-Call" to isPaidCall.toString())

  override val params: Map<String, String>
    get() = when (tokenOrTs) {
      is Either.Left -> mapOf("token" to tokenOrTs.value)
      is Either.Right -> mapOf("change_ts" to tokenOrTs.value.toString())
    } + ("show_empty" to changeLogsParams.includeEmpty.toString())
}
