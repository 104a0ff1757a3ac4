/*
 * Builds an addFreeDimensionOverrideByName<Int> stub whose members return fixed values, then
 * checks the two-argument function that `addFreeDimensionOverrideByName$Instrument$1` makes from
 * it.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

class AddFreeDimensionOverrideByNameInstrumentTest {
    @Test
    fun aFoldStepAddsTheValuesHash() {
        val dimension = object : addFreeDimensionOverrideByName<Int> {
            override fun `CampaignStorageManager$storage$2`() = object : onMessageChannelReady<Int> {
                override fun `$values`(value: Int) = value
            }

            override fun `$values`(value: getVersion<Int>) = 0

            override fun b_() = object : `ak$b`<Int> {
                override fun invoke() = true
            }

            override fun invoke() = true
        }
        val fold = `addFreeDimensionOverrideByName$Instrument$1`(dimension)

        // With the same first argument 1, moving the value from 5 to 6 raises the result by
        // exactly one, from 36 to 37.
        assertEquals(36, fold(1, 5))
        assertEquals(37, fold(1, 6))
    }
}
