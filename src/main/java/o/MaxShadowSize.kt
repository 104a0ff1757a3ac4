package o

/**
 * Holds nothing; MaxShadowSizeFactory makes a separate instance on every call.
 */
class MaxShadowSize
