package com.dorvero.adsinsertionhelper

/**
 * The ad-break markers [VmaxLibrary] finds in a live stream (HLS cue tags, date ranges, SCTE-35
 * splice commands, DASH event messages). Times are in milliseconds.
 */
interface VmaxSCTE35Listener {
    /** A break is about to start, this long from now. */
    fun willCueOut(elapsedMillis: Long)

    /** A break has started [elapsedMillis] ago and lasts [durationMillis]. */
    fun onCueOut(elapsedMillis: Long, durationMillis: Long)

    /** A break goes on: [elapsedMillis] of [durationMillis] have played; [payLoad] is the tag's attributes. */
    fun onCueCont(elapsedMillis: Long, durationMillis: Long, payLoad: Map<String, String>)

    /** The break ends this long from now. */
    fun willCueIn(positionMillis: Long)

    /** The break has ended. */
    fun onCueIn()

    /** The attributes of a date-range tag. */
    fun onDateRange(payLoad: Map<String, String>)

    fun onError(error: VmaxLibrary.VmaxSCTE35Error)
}
