/*
 * Deprecated callback interface with a single no-argument notification method.
 */
package o

@Deprecated(message = "")
interface FeatureFlagsListener {
    @Deprecated(message = "")
    fun featureFlagsUpdated()
}
