/*
 * Does the same dispatch as the plain callback coroutine: the map goes to the callback's
 * destinations, or nothing happens if the reference is null or cleared.
 */
package o

import com.dream.sports.events.IEventCallback
import common.EventData
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope

internal class RetryCallbackDispatchCoroutine(private val callbackReference: SoftReference<IEventCallback>?, private val map: HashMap<String, EventData>) {
    public final suspend operator fun invoke(coroutineScope: CoroutineScope) {
        callbackReference?.get()?.sendEventToDestinations(map)
    }
}
