// Stand-in for Sendbird's file message send callback (SDK not served).
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.FileMessage

fun interface FileMessageHandler {
  fun onResult(message: FileMessage?, e: SendbirdException?)
}
