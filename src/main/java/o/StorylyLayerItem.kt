package o

/**
 * A story layer's size, each side as a percentage of the story's display area (LayerScaler turns
 * it into pixels).
 */
class StorylyLayerItem(val widthPercent: Float, val heightPercent: Float)
