// Stand-in for Huawei Mobile Services' push message (HMS Core push; not served): the message's
// data, as key-value pairs.
package com.huawei.hms.push

class RemoteMessage(private val data: Map<String, String>) {
  fun getDataOfMap(): Map<String, String> = data
}
