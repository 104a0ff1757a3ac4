package o

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows a screen fragment's lifecycle: while the fragment is resumed it is the app's current
 * fragment, which it stops being when it pauses.
 */
class FragmentDelegate(private val fragment: Fragment) : DefaultLifecycleObserver {
    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        current = fragment
    }

    override fun onPause(owner: LifecycleOwner) {
        if (current === fragment) {
            current = null
        }
    }

    companion object {
        @JvmStatic
        var current: Fragment? = null
            private set
    }
}
