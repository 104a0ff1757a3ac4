/*
 * Builds Right or Left InclusiveOr values and widens the result type to star projections.
 */
package app

fun <A> right(value: A): InclusiveOr<*, *> = InclusiveOr.Right(value)

fun <A> left(value: A): InclusiveOr<*, *> = InclusiveOr.Left(value)
