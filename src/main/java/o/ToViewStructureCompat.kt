package o

/**
 * Called once as a ProfileMessageClickHandler is built. No file shows any work for it to do, so it
 * does nothing.
 */
fun toViewStructureCompat() {
}
