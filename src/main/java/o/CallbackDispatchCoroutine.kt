/*
 * Coroutine body that hands the event map to the callback's destinations. It sends nothing when
 * the soft reference is null or already cleared.
 */
package o

import com.dream.sports.events.IEventCallback
import common.EventData
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope

internal class CallbackDispatchCoroutine(private val callbackReference: SoftReference<IEventCallback>?, private val map: HashMap<String, EventData>) {
    public final suspend operator fun invoke(coroutineScope: CoroutineScope) {
        callbackReference?.get()?.sendEventToDestinations(map)
    }
}
