// Stand-in for Sendbird's channel creation parameters (SDK not served).
package com.sendbird.android.params

import java.io.File

class GroupChannelCreateParams {
  var isPublic: Boolean = false
  var isEphemeral: Boolean = false
  var isDistinct: Boolean = false
  var isSuper: Boolean = false
  var operatorUserIds: List<String>? = null
  var name: String? = null
  var channelUrl: String? = null
  var data: String? = null
  var customType: String? = null
  var coverImage: File? = null
}
