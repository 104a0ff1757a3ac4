package o

/**
 * A value held under a kind, as WrapperCombiner combines two of them by their contents; its
 * callers read no member of it.
 */
interface Wrapper<out A>
