package o

/**
 * A node holding a value of type T; it declares no members (ObjectNode narrows it to Any).
 */
interface ValueNode<T>
