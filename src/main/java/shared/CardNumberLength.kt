package shared

/**
 * The characters a card number of this many digits takes once shown in groups of four with a
 * one-character separator between groups (16 digits take 19).
 */
fun Int.separatedLength(): Int = if (this <= 0) 0 else this + (this - 1) / 4
