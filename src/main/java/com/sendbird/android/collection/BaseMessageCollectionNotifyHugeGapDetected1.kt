/*
 * Function object that calls onHugeGapDetected on whichever collection handler it is given,
 * passing nothing else.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import kotlin.jvm.internal.Lambda

internal object BaseMessageCollectionNotifyHugeGapDetected1 : Lambda<Unit>(1),
    Function1<BaseMessageCollectionHandler, Unit> {
    override fun invoke(it: BaseMessageCollectionHandler) {
        it.onHugeGapDetected()
    }
}
