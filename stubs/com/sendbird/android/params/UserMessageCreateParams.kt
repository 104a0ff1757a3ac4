// Stand-in for Sendbird's text message parameters (SDK not served).
package com.sendbird.android.params

class UserMessageCreateParams(var message: String = "") {
  var customType: String? = null
  var data: String? = null
}
