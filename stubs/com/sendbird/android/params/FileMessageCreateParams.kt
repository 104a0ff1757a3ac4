// Stand-in for Sendbird's file message parameters (SDK not served): a local file or a file url.
package com.sendbird.android.params

import java.io.File

class FileMessageCreateParams(var fileUrl: String? = null) {
  var file: File? = null
  var fileName: String? = null
  var mimeType: String? = null
  var customType: String? = null
  var data: String? = null
}
