// Stand-in for the chat SDK's description of an uploaded file that a message hands on (the SDK's
// core is not in this source): its url, its thumbnails as JSON, whether it needs authentication,
// and its size, name and type.
package com.sendbird.android.internal.message

import com.google.gson.JsonArray

data class UploadableFileUrlInfo(
  val fileUrl: String,
  val thumbnails: JsonArray,
  val requireAuth: Boolean,
  val fileSize: Int,
  val fileName: String,
  val fileType: String
)
