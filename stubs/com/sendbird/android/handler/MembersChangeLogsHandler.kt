// Stand-in for the chat SDK's member change log callback (SDK not served): the changes, or the
// error.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.MembersChangeLogsResult

fun interface MembersChangeLogsHandler {
  fun onResult(result: MembersChangeLogsResult?, e: SendbirdException?)
}
