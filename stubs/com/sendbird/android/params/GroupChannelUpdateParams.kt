// Stand-in for Sendbird's channel update parameters (SDK not served).
package com.sendbird.android.params

import java.io.File

class GroupChannelUpdateParams {
  var name: String? = null
  var data: String? = null
  var coverUrl: String? = null
  var coverImage: File? = null
}
