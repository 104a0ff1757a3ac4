package o

import android.graphics.Color
import com.fentavio.storyly.StoryGroupAnimation
import com.fentavio.storyly.data.Position2

/**
 * The cover values a story group takes when neither the list's styling nor the group's
 * customization sets them. The primary/alternate pairs are the Classic and Energized lists' values
 * (SizeResolver.pickInt).
 */
object CoverDefaults {
    val backgroundColor: Int = Color.parseColor("#EEEEEE")
    val borderSeenColors: List<Int> = listOf(Color.parseColor("#DBDBDB"), Color.parseColor("#DBDBDB"))
    val borderUnseenColors: List<Int> = listOf(Color.parseColor("#FA7C20"), Color.parseColor("#C9287B"))
    val borderAnimation: StoryGroupAnimation = StoryGroupAnimation.BorderRotation
    val pinBackgroundColor: Int = Color.parseColor("#1E88E5")
    val pinBackgroundColorPrimary: Int = Color.parseColor("#1E88E5")
    val pinBackgroundColorAlternate: Int = Color.WHITE
    val pinColorPrimary: Int = Color.WHITE
    val pinColorAlternate: Int = Color.parseColor("#1E88E5")
    val defaultPosition: Position2 = Position2.BottomLeft
}
