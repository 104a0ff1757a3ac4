package o

/** The feature-flag server's answer: the flag groups in `data`. */
class FeatureFlagResponse(private val data: List<FeatureFlagData>?) {
    fun data(): List<FeatureFlagData>? = data
}
