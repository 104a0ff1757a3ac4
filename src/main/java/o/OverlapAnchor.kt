package o

/**
 * The scale a scaled story list (Classic or Energized) draws its covers at: the customized or
 * default sizes are multiplied by it.
 */
class OverlapAnchor(val factor: Float) {
    /** The same factor, as the thumbnail layouts (EnergizedSetting) read it. */
    val scale: Float get() = factor
}
