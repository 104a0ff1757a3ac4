package o

import com.fentavio.storyly.StoryGroupAnimation
import com.fentavio.storyly.StoryGroupSize
import common.StorylyStoryGroupStyling
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseCoverSettingTest {

    private fun config(build: StorylyStoryGroupStyling.Builder.() -> Unit) =
        SizeConfigProvider(StorylyStoryGroupStyling.Builder().apply(build).build())

    @Test
    fun aCoverTakesTheListsStylingUnscaledAndItsOwnOrTheVariantsSizeScaled() {
        // The plain list: a Custom size reads the styling's dimensions; a cover that is not
        // square loses its border animation.
        val custom = BaseCoverSetting.ResolvedCoverSetting(config { setSize(StoryGroupSize.Custom); setIconWidth(90); setIconHeight(120) }, null, null)
        assertEquals(90 to 120, custom.dimensions)
        assertEquals(StoryGroupAnimation.Disabled, custom.borderAnimation)

        // Small is a 60dp circle and keeps the default animation.
        val small = BaseCoverSetting.ResolvedCoverSetting(config { setSize(StoryGroupSize.Small) }, null, null)
        assertEquals(UnitConverter.dpToPx(60f), small.dimensions.first)
        assertEquals(small.dimensions.first / 2, small.borderRadius)
        assertEquals(StoryGroupAnimation.BorderRotation, small.borderAnimation)

        // Scaled lists are Custom: a labelled item (Energized) takes 45 times the scale, an item
        // without a label (Classic) 47, and an item's own width wins over both.
        val energized = BaseCoverSetting.ResolvedCoverSetting(config {}, ItemReference(label = "new"), OverlapAnchor(2f))
        assertEquals(StoryGroupSize.Custom, energized.groupSize())
        assertEquals(90 to 90, energized.dimensions)
        val classic = BaseCoverSetting.ResolvedCoverSetting(config {}, ItemReference(width = 50f), OverlapAnchor(2f))
        assertEquals(100 to 94, classic.dimensions)
    }
}
