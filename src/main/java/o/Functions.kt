/*
 * compose runs f first and then the receiver; andThen runs the receiver and then g.
 */
package o

fun <A, B, C> ((B) -> C).compose(f: (A) -> B) = { a: A -> this@compose(f(a)) }

fun <A, B, C> ((A) -> B).andThen(g: (B) -> C) = { a: A -> g(this@andThen(a)) }

fun <A> identity(a: A): A = a
