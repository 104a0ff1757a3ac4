/*
 * Single-argument mapper object that hands every input to MappedValues.fromBytes.
 */
package core

import kotlin.jvm.internal.Lambda

object FromBytesMapper : Lambda<MappedValue>(1), Mapper {
    override fun invoke(value: Any): MappedValue {
        return MappedValues.fromBytes(value)
    }
}
