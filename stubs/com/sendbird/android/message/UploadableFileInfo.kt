// Stand-in for the chat SDK's file of a message with several files (SDK not served): its url (when
// uploaded), name, type, size, and the thumbnail sizes to make.
package com.sendbird.android.message

class UploadableFileInfo(
  val fileUrl: String?,
  val fileName: String?,
  val fileType: String?,
  val fileSize: Int?,
  val thumbnailSizes: List<ThumbnailSize>?
)

/** The largest width and height a thumbnail of an uploaded image may have. */
class ThumbnailSize(val maxWidth: Int, val maxHeight: Int)
