package o

import android.graphics.Typeface
import com.fentavio.storyly.StoryGroupAnimation
import com.fentavio.storyly.data.PinIcon
import com.fentavio.storyly.data.Position2

/**
 * A story group's own cover customization in a scaled list: its label (an Energized list's items
 * carry one), the cover's sizes, colours, pin and badge, and the thumbnail cover settings. Unset
 * values fall back to the list's styling or the defaults (CoverDefaults).
 */
data class ItemReference(
    val label: String? = null,
    val width: Float? = null,
    val height: Float? = null,
    val borderRadius: Float? = null,
    val borderWidth: Float? = null,
    val borderSpace: Float? = null,
    val titleTopMargin: Float? = null,
    val backgroundColor: Int? = null,
    val textSeenColor: Int? = null,
    val textUnseenColor: Int? = null,
    val borderSeenColors: List<Int>? = null,
    val borderUnseenColors: List<Int>? = null,
    val borderAnimation: StoryGroupAnimation? = null,
    val pinIcon: PinIcon? = null,
    val pinBackgroundColor: Int? = null,
    val pinColor: Int? = null,
    val pinPosition: Position2? = null,
    val pinSize: Float? = null,
    val pinRadius: Float? = null,
    val badgeTextSize: Float? = null,
    val badgeFont: Typeface? = null,
    val badgePosition: Position2? = null,
    val coverSettings: CoverSettings? = null,
) {
    /** The thumbnail cover of an Energized item: its size, inset, where it sits and whether it shows. */
    data class CoverSettings(
        val width: Float? = null,
        val height: Float? = null,
        val inset: Float? = null,
        val coverPosition: Position2? = null,
        val coverVisible: Boolean? = null,
    )
}
