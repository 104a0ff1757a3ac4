package o

import java.lang.ref.WeakReference
import java.util.Collections

/**
 * The feature-flag plugin's client over its mediator: a flag's value (server, stored, default) with
 * or without its source, and a fetch whose callback is held until the fetch has answered (the
 * mediator itself holds it weakly).
 */
class FeatureFlagClient(private val mediator: FeatureFlagMediator) {
    private val pending = Collections.synchronizedSet(HashSet<IRemoteConfigCallback>())

    fun fetchFlags(callback: IRemoteConfigCallback) {
        val held = object : IRemoteConfigCallback {
            override fun onSuccess() {
                pending.remove(this)
                callback.onSuccess()
            }

            override fun onFailure(throwable: Throwable) {
                pending.remove(this)
                callback.onFailure(throwable)
            }
        }
        pending.add(held)
        mediator.fetchFromNetwork(WeakReference(held))
    }

    /** The given default where no layer holds the flag. */
    fun getFlagValue(key: String, defaultValue: String?): String? = mediator.getConfig(key) ?: defaultValue

    fun getFlag(key: String): FeatureFlagValue = mediator.getConfigWithSource(key)
}
