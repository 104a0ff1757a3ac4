/*
 * Wraps a MetadataValue transform as a one-argument function that applies it through lift.
 */
package o

import kotlin.jvm.internal.Lambda

internal class OptionLiftMapper(private val optionLift: (MetadataValue) -> MetadataValue) : Lambda<MetadataValue>(1), (MetadataValue) -> MetadataValue {

    public override fun invoke(it: MetadataValue): MetadataValue = it.lift(optionLift)

}
