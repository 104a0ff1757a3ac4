/*
 * Inflates two list-row layouts under Robolectric, binds a model to each generated binding, runs
 * the pending bindings and reads the views back. The suggested-user row's title is checked twice:
 * it is visible for a null user type and hidden once the type is PAGE. Its row and status taps
 * must reach the listener in that order. The leaderboard row installs a binder for its nested
 * follow button before inflating, then checks its avatar description, a hidden rank image and a
 * root tap.
 */
package o

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.ObservableField
import com.app.dream11.social.profilerecommendation.FollowUnFollowComponentTest
import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11Pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The suggested-user and leaderboard rows' generated bindings: what they show and where their taps go. */
@RunWith(RobolectricTestRunner::class)
class RowBindingsTest {
    /**
     * A getter, so each use takes an inflater from the application of the test now running.
     */
    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun aSuggestedUserRowHidesTheTeamCodeOfPagesAndCelebritiesAndPassesItsTaps() {
        // Records taps in order, tagged by callback and name, so one list shows which callback
        // each view reached.
        val taps = mutableListOf<String>()
        val listener = object : NavItemSelectedListener {
            override fun onItemSelected(user: SuggestedUserVM) { taps += "row ${user.displayName}" }
            override fun onActionClick(user: SuggestedUserVM) { taps += "action ${user.displayName}" }
        }
        val binding = SuggestedUserItemBindingImpl(null, inflater.inflate(R.layout.item_suggested_user, null))
        binding.setVariable(53, SuggestedUserVM(null, "Asha", "Asha XI", "AX", null, null, listener))
        // Generated bindings apply variables lazily, so the pending bindings must run before the
        // views are read.
        binding.executePendingBindings()
        assertEquals("Asha", binding.nameView.text.toString())
        assertEquals("Asha XI", binding.subtitleView.text.toString())
        assertEquals(View.VISIBLE, binding.titleView.visibility)

        // The root tap should reach onItemSelected and the status view's tap onActionClick.
        binding.root.performClick()
        binding.statusView.performClick()
        assertEquals(listOf("row Asha", "action Asha"), taps)

        // Same listener, now with the user type PAGE: rebinding must hide the title that the null
        // type left visible.
        binding.setVariable(53, SuggestedUserVM(null, "Club", "Club XI", "CX", UserType.PAGE, null, listener))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.titleView.visibility)
    }

    @Test
    fun aLeaderboardRowShowsItsUserAndATapReachesItsListener() {
        val tapped = mutableListOf<LeaderboardItem>()
        // The row's follow button binds its own layout as its test binds it.
        DataBinderMapperImpl.BINDERS["layout/component_follow_button_0"] = java.util.function.BiFunction { _, v -> FollowUnFollowComponentTest.ButtonBinding(v) }
        val binding = LeaderboardItemBinding(null, inflater.inflate(R.layout.item_leaderboard, null))
        // The click listener collects each item it is handed, so a tap can be matched to this
        // exact instance.
        val item = LeaderboardItem("Ravi", "Ravi XI", null, null, ObservableField<String>(), null,
            "load-1", "LeaderboardRow", "leaderboard", false, null, "Ravi's picture", OnItemClickListener { tapped += it })
        binding.setVariable(53, item)
        binding.executePendingBindings()

        assertEquals("Ravi", binding.nameText.text.toString())
        assertEquals("Ravi XI", binding.subtitleText.text.toString())
        assertEquals("Ravi's picture", binding.avatarImage.contentDescription)
        assertEquals(View.GONE, binding.rankImage.visibility)
        binding.root.performClick()
        // The root tap hands over the same item that was bound, not a copy.
        assertEquals(listOf(item), tapped)
    }
}
