/*
 * Holds the final look of one story group cover (size, border, colors, pin, badge and text) as
 * plain values, and ResolvedCoverSetting works each of them out. Each value starts from a base
 * picked by groupSize(), usually a fixed dp size or the list config's styling. When a scale is
 * given, that base is dropped and the value becomes the customization's value, or
 * defaultValue(...), times scale.factor. When resolveListMode() is anything but l.None, colors,
 * icons, positions and font come from the customization or CoverDefaults, and the config's styling
 * is ignored. Several values read others, such as borderRadius, borderSpace, borderAnimation,
 * pinOffset and pinSize.
 */
package o

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import com.fentavio.storyly.StoryGroupAnimation
import com.fentavio.storyly.StoryGroupSize
import com.fentavio.storyly.data.PinIcon as s
import com.fentavio.storyly.data.Position2 as t
import com.fentavio.storyly.storylylist.StoryListVariant as l
import o.SizeResolver as CoverSettingResolver
import o.SizeConfigProvider as CoverConfig
import o.ItemReference as CoverCustomization
import o.OverlapAnchor as CoverScale

/**
 * Resolved appearance values of a story group cover.
 */
data class BaseCoverSetting(
  val size: StoryGroupSize,
  val width: Int,
  val height: Int,
  val borderRadius: Int,
  val borderWidth: Int,
  val borderSpace: Int,
  val titleTopMargin: Int,
  val backgroundColor: Int,
  val thematicIconLabel: String?,
  val textSeenColor: Int,
  val textUnseenColor: Int,
  val borderSeenColors: List<Int>,
  val borderUnseenColors: List<Int>,
  val borderAnimation: StoryGroupAnimation,
  val pinIcon: s,
  val pinBackgroundColor: Int,
  val pinColor: Int,
  val pinOffset: PointF,
  val pinSize: Int,
  val pinRadius: Int,
  val pinPosition: t,
  val badgeTextSize: Float,
  val badgeFont: Typeface,
  val badgePosition: t,
  val badgeOffset: PointF,
  val text: CoverTextSetting,
) {
  fun borderWidthValue(): Int = borderWidth

  fun borderRadiusValue(): Int = borderRadius

  fun thematicIconLabelValue(): String? = thematicIconLabel

  fun borderSpaceValue(): Int = borderSpace

  /**
   * Lazily resolves cover values from the list config, the optional per-group
   * customization and the optional scale.
   */
  class ResolvedCoverSetting(
    config: CoverConfig,
    customization: CoverCustomization?,
    scale: CoverScale?,
  ) : CoverSettingResolver(config, customization, scale) {
    /**
     * Width and height as a pair (first = width, second = height): Custom uses the config's
     * styling, Small is 60dp square, and every other size is 80dp square.
     */
    val dimensions by LazyDelegates.create {
      when (groupSize()) {
        // For a Custom size, a missing config width or height falls back to 80dp on its own, so
        // only one side may come from the config.
        StoryGroupSize.Custom -> {
          val height = config.styling().height()?.toInt()
            ?: UnitConverter.dpToPx(80f)
          val width = config.styling().width()?.toInt()
            ?: UnitConverter.dpToPx(80f)
          width to height
        }
        StoryGroupSize.Small -> {
          val width = UnitConverter.dpToPx(60f)
          val height = UnitConverter.dpToPx(60f)
          width to height
        }
        else -> {
          val width = UnitConverter.dpToPx(80f)
          val height = UnitConverter.dpToPx(80f)
          width to height
        }
      }.let { pair ->
        scale?.let {
          // With a scale, the pair above is discarded; for example, a customization width of 50
          // and a factor of 2 give 100, and with no customization width the result is
          // defaultValue(47f, 45f) times the factor.
          val width = (customization?.width?.toFloat() ?: defaultValue(47f, 45f)).times(it.factor).toInt()
          val height = (customization?.height?.toFloat() ?: defaultValue(47f, 45f)).times(it.factor).toInt()
          width to height
        } ?: pair
      }
    }
    /**
     * The radius is capped at half the width and then at half the height; for example, a 100x60
     * cover with a requested radius of 80 gives min(80, 50) = 50 and then min(50, 30) = 30, so a
     * rounded shape never has a radius larger than its shorter half-side.
     */
    val borderRadius by LazyDelegates.create {
      when (groupSize()) {
        StoryGroupSize.Custom -> config.styling().borderRadius()?.toInt()
          ?: UnitConverter.dpToPx(40f)
        else -> dimensions.first.times(0.5f).toInt()
      }.let { radius ->
        scale?.let {
          (customization?.borderRadius?.toFloat() ?: defaultValue(23.5f, 22.5f))
            .times(it.factor)
            .toInt()
        } ?: radius
      }.coerceAtMost(dimensions.first.times(0.5f).toInt())
        .coerceAtMost(dimensions.second.times(0.5f).toInt())
    }
    /**
     * The border is 3dp wide for every group size unless a scale replaces it.
     */
    val borderWidth by LazyDelegates.create {
      UnitConverter.dpToPx(3f).let { width ->
        scale?.let {
          (customization?.borderWidth?.toFloat() ?: defaultValue(1.5f, 1.5f))
            .times(it.factor)
            .toInt()
        } ?: width
      }
    }
    /**
     * The gap includes half the border width; for example, if dpToPx(2f) gives 6 and borderWidth
     * is 9, the result is (6 + 4.5).toInt() = 10, and the scaled branch also adds the same half
     * border after scaling.
     */
    val borderSpace by LazyDelegates.create {
      (UnitConverter.dpToPx(2f) + borderWidth.times(0.5f)).toInt().let { space ->
        scale?.let {
          ((customization?.borderSpace?.toFloat() ?: defaultValue(1.5f, 1.0f))
            .times(it.factor) + borderWidth.times(0.5f))
            .toInt()
        } ?: space
      }
    }
    val titleTopMargin by LazyDelegates.create {
      when (groupSize()) {
        StoryGroupSize.Small -> UnitConverter.dpToPx(3f)
        else -> UnitConverter.dpToPx(6f)
      }.let { margin ->
        scale?.let {
          (customization?.titleTopMargin?.toFloat() ?: defaultValue(3f, 3f))
            .times(it.factor)
            .toInt()
        } ?: margin
      }
    }
    /**
     * In l.None mode, a customization background color takes priority over the config's; in any
     * other mode the config is not read at all.
     */
    val backgroundColor by LazyDelegates.create {
      ((customization?.backgroundColor ?: config.styling().backgroundColor())?.toInt()
        ?: CoverDefaults.backgroundColor).let { color ->
        when (this.resolveListMode()) {
          l.None -> color
          else -> customization?.backgroundColor?.toInt() ?: CoverDefaults.backgroundColor
        }
      }
    }
    /**
     * In l.None mode the color comes from the config, and in any other mode from the
     * customization; both branches fall back to black.
     */
    val textUnseenColor by LazyDelegates.create {
      (config.styling().textUnseenColor()?.toInt() ?: Color.BLACK).let { color ->
        when (this.resolveListMode()) {
          l.None -> color
          else -> customization?.textUnseenColor?.toInt() ?: Color.BLACK
        }
      }
    }
    /**
     * Taken straight from the config, with no list-mode, customization or scale handling.
     */
    val thematicIconLabel by LazyDelegates.create {
      config.styling()
        .thematicIconLabel()
    }
    val textSeenColor by LazyDelegates.create {
      (config.styling().textSeenColor()?.toInt() ?: Color.BLACK).let { color ->
        when (this.resolveListMode()) {
          l.None -> color
          else -> customization?.textSeenColor?.toInt() ?: Color.BLACK
        }
      }
    }
    val borderSeenColors by LazyDelegates.create {
      (config.styling().borderSeenColors() ?: CoverDefaults.borderSeenColors).let { colors ->
        when (this.resolveListMode()) {
          l.None -> colors
          else -> customization?.borderSeenColors ?: CoverDefaults.borderSeenColors
        }
      }
    }
    val borderUnseenColors by LazyDelegates.create {
      (config.styling().borderUnseenColors() ?: CoverDefaults.borderUnseenColors)
        .let { colors ->
          when (this.resolveListMode()) {
            l.None -> colors
            else -> customization?.borderUnseenColors ?: CoverDefaults.borderUnseenColors
          }
        }
    }
    /**
     * First chosen by list mode like the colors, then forced to Disabled unless the cover is an
     * exact circle.
     */
    val borderAnimation by LazyDelegates.create {
      (config.styling().borderAnimation() ?: CoverDefaults.borderAnimation).let { animationEnum ->
        when (this.resolveListMode()) {
          l.None -> animationEnum
          else -> customization?.borderAnimation ?: CoverDefaults.borderAnimation
        }
      }.let { animationEnum ->
        when {
          // For example, a 60x60 cover with a radius of 30 keeps its animation, but a 60x60 cover
          // with a radius of 20, or any 100x60 cover, gets Disabled.
          dimensions.first.toInt() != dimensions.second.toInt() -> StoryGroupAnimation.Disabled
          borderRadius.toInt() != dimensions.first.times(0.5f).toInt() -> StoryGroupAnimation.Disabled
          else -> animationEnum
        }
      }
    }
    /**
     * In l.None mode the icon is always Star, and a customization icon is only used in other
     * modes.
     */
    val pinIcon by LazyDelegates.create {
      s.Star.let { pinIcon ->
        when (this.resolveListMode()) {
          l.None -> pinIcon
          else -> customization?.pinIcon ?: pinIcon
        }
      }
    }
    /**
     * Outside l.None mode a missing customization color falls back to resolveValue's pick of the
     * two CoverDefaults colors, not to the config.
     */
    val pinBackgroundColor by LazyDelegates.create {
      (config.styling().pinBackgroundColor()?.toInt() ?: CoverDefaults.pinBackgroundColor).let { color ->
        when (this.resolveListMode()) {
          l.None -> color
          else -> customization?.pinBackgroundColor?.toInt()
            ?: resolveValue(CoverDefaults.pinBackgroundColorPrimary, CoverDefaults.pinBackgroundColorAlternate)
        }
      }
    }
    val pinColor by LazyDelegates.create {
      when (this.resolveListMode()) {
        // l.None mode always gives a white pin and has no config lookup.
        l.None -> Color.WHITE
        else -> customization?.pinColor?.toInt()
          ?: resolveValue(CoverDefaults.pinColorPrimary, CoverDefaults.pinColorAlternate)
      }
    }
    val pinPosition by LazyDelegates.create {
      t.BottomRight.let { position ->
        when (this.resolveListMode()) {
          l.None -> position
          else -> customization?.pinPosition ?: position
        }
      }
    }
    /**
     * The corner offset is computed first but only used for Custom sizes, because Small and Large
     * return fixed offsets.
     */
    val pinOffset by LazyDelegates.create {
      // Corner positions move the pin inwards by a fraction of the border radius.
      pinPosition.let { position ->
        when (position) {
          // For example, a radius of 40 at a corner gives an offset of about 5.96 on both axes,
          // while BottomCenter or other non-corner positions give 0.
          t.TopLeft, t.TopRight,
          t.BottomLeft, t.BottomRight -> borderRadius.times(0.14909647f)
          else -> 0f
        }
      }.let { markerOffset ->
        when (groupSize()) {
          StoryGroupSize.Small -> {
            PointF(UnitConverter.dpToPx(2).toFloat(), UnitConverter.dpToPx(2).toFloat())
          }
          StoryGroupSize.Large -> {
            PointF(UnitConverter.dpToPx(3).toFloat(), UnitConverter.dpToPx(3).toFloat())
          }
          // The same offset is used for x and y.
          StoryGroupSize.Custom -> PointF(markerOffset, markerOffset)
        }
      }
    }
    /**
     * Derived from pinRadius, which is declared below; this relies on the delegate computing the
     * value on first read. For example, a radius of 63 gives a size of 31.
     */
    val pinSize by LazyDelegates.create {
      pinRadius.times(0.5f).toInt().let { size ->
        scale?.let {
          (customization?.pinSize?.toFloat() ?: defaultValue(5.5f, 6.0f))
            .times(it.factor)
            .toInt()
        } ?: size
      }
    }
    val pinRadius by LazyDelegates.create {
      when (groupSize()) {
        StoryGroupSize.Small -> UnitConverter.dpToPx(18f)
        else -> UnitConverter.dpToPx(21f)
      }.let { radius ->
        scale?.let {
          (customization?.pinRadius?.toFloat() ?: defaultValue(11f, 12f))
            .times(it.factor)
            .toInt()
        } ?: radius
      }
    }
    /**
     * Unlike most scaled values here, the scaled text size is left as a Float and not truncated to
     * Int.
     */
    val badgeTextSize by LazyDelegates.create {
      when (groupSize()) {
        StoryGroupSize.Small -> UnitConverter.dpToPx(11f)
        else -> UnitConverter.dpToPx(12f)
      }.let { size ->
        scale?.let {
          (customization?.badgeTextSize?.toFloat() ?: defaultValue(7f, 7f))
            .times(it.factor)
        } ?: size.toFloat()
      }
    }
    /**
     * In l.None mode the config typeface is used; otherwise the customization font is used. Both
     * fall back to Typeface.DEFAULT.
     */
    val badgeFont by LazyDelegates.create {
      (config.styling().typeface() ?: Typeface.DEFAULT).let { typeface ->
        when (this.resolveListMode()) {
          l.None -> typeface
          else -> customization?.badgeFont ?: Typeface.DEFAULT
        }
      }
    }
    val badgePosition by LazyDelegates.create {
      t.BottomCenter.let { position ->
        when (this.resolveListMode()) {
          l.None -> position
          else -> customization?.badgePosition ?: position
        }
      }
    }
    /**
     * The badge offset is always zero, whatever the size, mode or scale.
     */
    val badgeOffset by LazyDelegates.create {
      PointF(0f, 0f)
    }
  }
}
