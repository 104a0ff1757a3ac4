/*
 * Callback that tells the captured collection a huge gap was detected, ignoring impl.
 */
package com.sendbird.android.collection

internal class HugeGapDetectedAction(
    private val collection: BaseMessageCollection
) : (BaseMessageCollection) -> Unit {
    override fun invoke(impl: BaseMessageCollection) {
        collection.notifyHugeGapDetected()
    }
}
