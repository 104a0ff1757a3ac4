// Stand-in for the chat SDK's poll (SDK not served): a poll as the chat service describes it (its
// id, title and last update), held once per id by the SDK's poll manager.
package com.sendbird.android.poll

import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.poll.PollManager
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault

class Poll(val id: Long, val title: String, val updatedAt: Long) {
  companion object {
    /** The poll the object describes, as the manager holds it (an older description changes nothing). */
    fun newInstance(context: SendbirdContext, pollManager: PollManager, obj: JsonObject): Poll =
      pollManager.upsert(Poll(obj.getLongOrNull("id") ?: 0L, obj.getStringOrDefault("title", ""), obj.getLongOrNull("updated_at") ?: 0L))
  }
}
