package o

/**
 * Marks a contract; AnyContract carries it.
 */
interface ContractMarker
