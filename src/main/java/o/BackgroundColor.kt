package o

/**
 * The background colour made by BackgroundColorFactory; declares nothing of its own.
 */
class BackgroundColor
