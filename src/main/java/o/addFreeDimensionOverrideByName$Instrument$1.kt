/*
 * Fold step with multiplier 31: running value 2 and a `$values` result of 5 give 2*31+5 = 67.
 */
package o

class `addFreeDimensionOverrideByName$Instrument$1` internal constructor(
    private val dimension: addFreeDimensionOverrideByName<*>
) : (Int, Any?) -> Int {
    override fun invoke(int: Int, value: Any?): Int {
        return int * 31 + (dimension.`CampaignStorageManager$storage$2`() as onMessageChannelReady<Any?>).`$values`(value)
    }
}
