/*
 * Supplies the NonUiContext held by the FeatureRegistry singleton, reading it afresh on each call.
 */
package o

import kotlin.jvm.internal.Lambda

object ProvideNonUiContext : Lambda<NonUiContext>(0), Function0<NonUiContext> {

    override fun invoke(): NonUiContext {
        return FeatureRegistry.getInstance().nonUiContext
    }
}
