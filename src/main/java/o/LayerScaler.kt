/*
 * Derives screen, display and layer sizes for one layer item, each computed once on first read and
 * then cached. Layer size scales display() by the item's percentages, and each aspect is width
 * divided by height.
 */
package o

import android.graphics.Point
import com.fentavio.storyly.data.Position2 as t
import com.fentavio.storyly.data.Sizing as v
import o.aspectRatioRect as display
import o.screenRect as displayBounds

internal class LayerScaler(val layer: StorylyLayerItem, val scaleSizing: v, val scalePosition: t) {

    /**
     * The Lazy is public, so callers can test isInitialized without forcing the read.
     */
    val screenWidthSource = lazy { displayBounds().width().toFloat() }
    val screenWidth by screenWidthSource

    val screenHeightSource = lazy { displayBounds().height().toFloat() }
    val screenHeight by screenHeightSource

    /**
     * This is float division, so a zero height yields Infinity or NaN rather than an exception.
     */
    val screenAspectSource = lazy { screenWidth / screenHeight }
    val screenAspect by screenAspectSource

    val displayWidthSource = lazy { display().width().toFloat() }
    val displayWidth by displayWidthSource

    val displayHeightSource = lazy { display().height().toFloat() }
    val displayHeight by displayHeightSource

    val displayAspectSource = lazy { displayWidth / displayHeight }
    val displayAspect by displayAspectSource

    // Layer size is given as a percentage of the display size.
    val layerWidthSource = lazy { display().width() * (layer.widthPercent / 100f) }
    /**
     * Example: a display width of 1080 with widthPercent 50 gives 540f.
     */
    val layerWidth by layerWidthSource

    val layerHeightSource = lazy { display().height() * (layer.heightPercent / 100f) }
    val layerHeight by layerHeightSource

    val layerAspectSource = lazy { layerWidth / layerHeight }
    val layerAspect by layerAspectSource

    val origin = Point(0, 0)

    val screenSizeSource = lazy {
        // toInt truncates, so 1079.9f becomes 1079.
        Point(screenWidth.toInt(), screenHeight.toInt())
    }
    val screenSize by screenSizeSource
}
