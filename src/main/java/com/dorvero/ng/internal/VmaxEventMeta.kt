/*
 * VmaxEventMeta keeps a map from event name to beacon URLs. The addEvent overloads append to an
 * existing list or start a new one, keeping order and duplicates. fireEvent requests every URL
 * stored under a name through NetworkUtil, optionally substituting a placeholder first. Adding
 * "click" with [a] and then [b] makes one firing hit a and then b.
 */
package com.dorvero.ng.internal

import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.VmaxLogger

class VmaxEventMeta {
    var eventMap: MutableMap<String, ArrayList<String>>? = HashMap()

    fun addEvent(event: VmaxEvent?) {
        if (event != null) {
            // An existing list is mutated in place and stored again under the same key.
            val list =
                if (eventMap!!.containsKey(event.name)) eventMap!![event.name] else ArrayList()
            list?.addAll(event.urls)
            eventMap!![event.name] = list as ArrayList<String>
        }
    }

    fun addEvent(eventName: String, url: String) {
        val list = if (eventMap!!.containsKey(eventName)) eventMap!![eventName] else ArrayList()
        list?.add(url)
        eventMap!![eventName] = list as ArrayList<String>
    }

    fun addEvent(eventName: String, list: List<String>?) {
        val listFinal = if (eventMap!!.containsKey(eventName)) eventMap!![eventName] else ArrayList()
        // A null list throws here, so callers must pass a list even when it is empty.
        listFinal?.addAll(list!!)
        eventMap!![eventName] = listFinal as ArrayList<String>
    }

    fun fireEvent(eventName: String, replaceKey: String? = null, cacheRand: String? = null) {
        var url: String?
        if (eventMap != null && eventMap!!.containsKey(eventName)) {
            val urls = eventMap!![eventName]
            if (urls != null && !urls.isEmpty()) {
                VmaxLogger.showDebugLog("VmaxEventMeta :: firing beacons for event : $eventName")
                for (rawUrl in urls) {
                    url = rawUrl
                    // Substitute the placeholder in the beacon url when a replacement value is given
                    if (replaceKey != null && rawUrl.contains(replaceKey) && cacheRand != null) {
                        url = rawUrl.replace(replaceKey, cacheRand)
                    }
                    VmaxLogger.showDebugLog("Url $url")
                    NetworkUtil.hitUrl(url)
                }
            }
        }
    }
}
