/*
 * Checks property delegates from BundleExtensions that keep a fragment's values in its arguments
 * Bundle under fixed keys. These cover plain values with a default, a required value that throws
 * while missing, string and parcelable lists, and putValue's refusal of a type it cannot store.
 */
package o

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fragment argument properties made by BundleExtensions, read and written through a fragment. */
@RunWith(RobolectricTestRunner::class)
class FragmentArgumentDelegatesTest {

    class ArgumentsFragment : Fragment() {
        var checksum: String by BundleExtensions.fragmentArgument(this, "checksum", "none")
        var requestCode: Int by BundleExtensions.fragmentRequiredArgument(this, "req_code")
        var names: ArrayList<String> by BundleExtensions.fragmentStringListArgument(this, "names", arrayListOf())
        var items: ArrayList<Bundle> by BundleExtensions.fragmentParcelableListArgument(this, "items", arrayListOf())
    }

    @Test
    fun argumentReadsDefaultUntilSet() {
        val fragment = ArgumentsFragment()

        // No argument stored yet, so the default is returned.
        assertEquals("none", fragment.checksum)
        fragment.checksum = "abc"
        // Setting writes into the fragment's arguments, which is where the getter then reads.
        assertEquals("abc", fragment.requireArguments().getString("checksum"))
        assertEquals("abc", fragment.checksum)
    }

    @Test
    fun requiredArgumentThrowsUntilSet() {
        val fragment = ArgumentsFragment()

        // Reading before any write throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { fragment.requestCode }
        fragment.requestCode = 7
        assertEquals(7, fragment.requestCode)
    }

    @Test
    fun listArgumentsKeepTheirLists() {
        val fragment = ArgumentsFragment()

        // The empty default list comes back before any write.
        assertEquals(emptyList<String>(), fragment.names)
        fragment.names = arrayListOf("a", "b")
        fragment.items = arrayListOf(Bundle().apply { putString("id", "x") })
        assertEquals(listOf("a", "b"), fragment.names)
        assertEquals("x", fragment.items[0].getString("id"))
    }

    @Test
    fun unsupportedValueTypeIsRefused() {
        val bundle = Bundle()
        // A plain Any matches no Bundle put method, so the call throws and k is never stored.
        assertThrows(IllegalStateException::class.java) { BundleExtensions.putValue(bundle, "k", Any()) }
        assertNull(bundle.get("k"))
    }
}
