// Stand-in for the chat SDK's push token kinds (the SDK's core is not in this source): the two
// push services the app's tokens come from (Firebase, and Huawei's, which the tree's
// SendbirdHmsMessagingService serves), each with the name its tokens are kept under.
package com.sendbird.android.push

enum class PushTokenType(val value: String) {
  FCM("fcm"),
  HMS("hms")
}
