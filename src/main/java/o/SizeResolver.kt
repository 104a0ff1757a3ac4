/*
 * Chooses a story list variant from whether an overlap anchor and an item label are present, and
 * derives from it the story group size and which of two candidate values applies. The variant and
 * the size are each computed lazily on first read and then stay fixed, so the config is queried at
 * most once.
 */
package o

import com.fentavio.storyly.StoryGroupSize
import com.fentavio.storyly.storylylist.StoryListVariant

open class SizeResolver(
    private val config: SizeConfigProvider,
    private val close: ItemReference?,
    private val mapKeys: OverlapAnchor?,
) {


    /**
     * No anchor gives None; an anchor with a null item or null label gives Classic; an anchor with
     * a label gives Energized.
     */
    private val state by lazy {
        return@lazy when (mapKeys) {
            null -> StoryListVariant.None
            else -> when (close?.label) {
                null -> StoryListVariant.Classic
                else -> StoryListVariant.Energized
            }
        }
    }

    /**
     * Only None asks the config, falling back to Large when it returns null; every other variant
     * yields Custom.
     */
    val size by lazy {
        return@lazy when(state) {
            StoryListVariant.None -> config.invoke().storyGroupSize() ?: StoryGroupSize.Large
            else -> StoryGroupSize.Custom
        }
    }

    // The first two list variants take their own value, any other variant gets zero.
    internal fun pickFloat(default: Float, listWithLabel: Float) : Float {
        return when(state.ordinal) {
            0 -> default
            1 -> listWithLabel
            else -> 0.0f
        }
    }

    /**
     * Same selection by enum position as pickFloat, returning zero for later positions.
     */
    internal fun pickInt(default: Int, listWithLabel: Int) : Int {
        return when(state.ordinal) {
            0 -> default
            1 -> listWithLabel
            else -> 0
        }
    }

    // The names the cover resolvers (BaseCoverSetting.ResolvedCoverSetting) read these by.
    fun groupSize(): StoryGroupSize = size

    fun resolveListMode(): StoryListVariant = state

    fun defaultValue(default: Float, listWithLabel: Float): Float = pickFloat(default, listWithLabel)

    fun resolveValue(default: Int, listWithLabel: Int): Int = pickInt(default, listWithLabel)

}
