/*
 * Invoking this function object sends the wrapped listener one response built from null and 1.
 */
package o

import com.alralin.commons.ResponseListener

internal class ListenerCallback(private val listener: ResponseListener<String>) : () -> Unit {
    public override fun invoke() {
        invokeBody()
    }
    private fun invokeBody() {
        listener.onEvent(ResultFactory.buildResponse<String>(null, 1))
    }
}
