/*
 * Exposes an HttpInterface and a CallbackHandler together, and Impl receives both by injection and
 * returns those same instances on every call.
 */
package o

import javax.inject.Inject

import com.app.dream11.core.service.HttpInterface

interface HttpServiceProvider {
    fun service(): HttpInterface

    fun handler(): CallbackHandler

    class Impl @Inject constructor(private val httpInterface: HttpInterface, private val callbackHandler: CallbackHandler) :
        HttpServiceProvider {
        @Override
        override fun service(): HttpInterface {
            return httpInterface
        }

        @Override
        override fun handler(): CallbackHandler {
            return callbackHandler
        }
    }
}
