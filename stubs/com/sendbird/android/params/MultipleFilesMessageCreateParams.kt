// Stand-in for the chat SDK's parameters of a message with several files (SDK not served): the
// files to send, each a file already uploaded (its url) or one to upload.
package com.sendbird.android.params

import com.sendbird.android.message.UploadableFileInfo

class MultipleFilesMessageCreateParams(val uploadableFileInfoList: List<UploadableFileInfo>) : BaseMessageCreateParams()
