package com.dorvero.ng.vasthelper.model

import com.dorvero.ng.interfaces.VmaxVastAdEventInterface
import com.dorvero.ng.vasthelper.util.VmaxVastMediaSelector

/**
 * One ad as its player plays it: the selected media, the skip delay in seconds (-1: never), its
 * companions and the events it reports to.
 */
class VmaxEachAd {
    var mediaUrl: String? = null
    var mediaType: VmaxVastMediaSelector.MediaType? = null
    var skipDelay: Long = -1
    var companionList: List<Companion>? = null
    var vmaxVastAdEventInterface: VmaxVastAdEventInterface? = null
}
