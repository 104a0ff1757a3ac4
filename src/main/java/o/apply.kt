package o

/**
 * One of the type classes that StringConfigProviderOptions joins; it declares no members.
 */
interface apply<T>
