package core

/**
 * Maps any input to a MappedValue (FromBytesMapper, FromValueMapper).
 */
interface Mapper : (Any) -> MappedValue
