/*
 * Single-argument mapper object that hands every input to MappedValues.fromValue.
 */
package core

import kotlin.jvm.internal.Lambda

object FromValueMapper : Lambda<MappedValue>(1), Mapper {

    override fun invoke(value: Any): MappedValue {
        return MappedValues.fromValue(value)
    }
}
