package o

/**
 * Callback type handed to NullCheckedNoOpConsumer, which ignores it; it declares no members.
 */
interface DrawableCallback
