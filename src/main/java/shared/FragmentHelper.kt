package shared

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts a screen's fragment into one container of its activity, under the given tag. */
class FragmentHelper(private val supportFragmentManager: FragmentManager, private val frameLayoutId: Int) {
    fun put(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(frameLayoutId, fragment, tag)
            .commit()
    }
}
