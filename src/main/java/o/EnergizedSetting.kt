/*
 * Holds a story thumbnail's size, corner radius, cover placement and inset. ThumbnailLayout
 * derives each value lazily from the item's cover settings and the anchor's scale, and keeps it
 * after the first read.
 */
package o

import com.fentavio.storyly.data.Position2 as x
import o.SizeResolver as ThumbnailLayoutBase
import o.SizeConfigProvider as LayoutConfig
import o.ItemReference as StoryItem
import o.OverlapAnchor as ThumbnailAnchor

internal data class EnergizedSetting(
    val thumbnailWidth: Int,
    val thumbnailHeight: Int,
    val thumbnailRadius: Int,
    val coverPosition: x,
    val coverVisible: Boolean,
    val contentInset: Int
) {
    internal class ThumbnailLayout(
        config: LayoutConfig,
        storyItem: StoryItem?,
        anchor: ThumbnailAnchor?
    ) : ThumbnailLayoutBase(config, storyItem, anchor) {
        /**
         * With an anchor, the cover height (84 if unset) is multiplied by the anchor scale and
         * truncated, so scale 1.5 gives 126. Without an anchor, the cover settings are ignored and
         * 84 goes through dpToPx.
         */
        val thumbnailHeight: Int by lazy {
            anchor?.let {
                ((storyItem?.coverSettings?.height?.toFloat() ?: 84f) * it.scale).toInt()
            } ?: 84f.dpToPx()
        }
        val thumbnailWidth: Int by lazy {
            anchor?.let {
                ((storyItem?.coverSettings?.width?.toFloat() ?: 150f) * it.scale).toInt()
            } ?: 150f.dpToPx()
        }
        /**
         * Reading this forces both dimensions to be computed first. For example, scale 2 with no
         * cover settings gives an inset of 12 against halves of 84 and 150, so it stays 12.
         */
        val contentInset: Int by lazy {
            val inset = anchor?.let {
                ((storyItem?.coverSettings?.inset?.toFloat() ?: 6f) * it.scale).toInt()
            } ?: 6f.dpToPx()
            // The inset never exceeds half of the thumbnail's height or width
            minOf(inset, (thumbnailHeight * 0.5f).toInt(), (thumbnailWidth * 0.5f).toInt())
        }
        val coverPosition: x by lazy {
            storyItem?.coverSettings?.coverPosition ?: CoverDefaults.defaultPosition
        }
        val coverVisible: Boolean by lazy {
            storyItem?.coverSettings?.coverVisible ?: true
        }
        /**
         * Only an anchor rounds the corners: scale 2 gives 18, and no anchor gives 0.
         */
        val radius: Int by lazy {
            anchor?.let {
                (it.scale * 9f).toInt()
            } ?: 0
        }
    }
}
