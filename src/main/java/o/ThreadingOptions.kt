/*
 * Options expose an Operation. Combine rewrites each Expr case using it, and ApplyArgument feeds a
 * fixed argument into an Expr's functions through ap.
 */
package o

interface ThreadingOptions<L> : Functor<Value<*, L>>, Combinable<L> {
    val operation: Operation<L>

    class Helpers {
        class Combine<L>(private val l: Any?, private val r: Any?, private val options: ThreadingOptions<L>, private val keys: Keys) : (Value<*, *>) -> Expr<*> {
            override fun invoke(it: Value<*, *>): Expr<*> {
                // Const folds l into its value. Fn and Apply call their function with r, and Apply
                // also folds l into its value. The when has no else, so these cases cover every
                // Expr.
                return when (val value = it as Expr<*>) {
                    is Expr.Const -> options.operation.combine(l, value.value).toExpr()
                    is Expr.Fn -> Expr.Apply(l, value.fn(r))
                    is Expr.Apply -> Expr.Apply(options.operation.combine(l, value.value), value.fn.invoke(r))
                }
            }
    
        }
        
        class ApplyArgument(private val r: Any?) : (Value<*, *>) -> Expr<*> {
            override fun invoke(it: Value<*, *>): Expr<*> = (it as Expr<*>).ap(ApplyInnerFunction())
    
            inner class ApplyInnerFunction : ((Any?) -> Any?) -> Any? {
                override fun invoke(it: (Any?) -> Any?) = it(r)
        
            }
        }
    }
}
