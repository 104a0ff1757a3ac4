/*
 * Joins onMessageChannelReady over getVersion<out A> with addExecutionProvider<A>, and adds an
 * onMessageChannelReady<A> accessor.
 */
package o

interface addFreeDimensionOverrideByName<A> : onMessageChannelReady<getVersion<out A>>, addExecutionProvider<A> {
    fun `CampaignStorageManager$storage$2`(): onMessageChannelReady<A>
}
