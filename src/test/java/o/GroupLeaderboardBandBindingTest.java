/*
 * Checks the leaderboard band of the group chat layout: the recycler view's visibility follows the
 * view model's observable flag, and taps on the header and on the arrow both ask the handler to
 * open the multi-tour screen. The layout is inflated for real, so that all its views exist, and is
 * then wrapped in the generated binding. Each change to the view model takes effect only after
 * executePendingBindings.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11Pro.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupLeaderboardBandBindingTest {
    @Test
    public void theBandFollowsItsVisibilityAndBothTapsOpenTheToursAsAPodiumTap() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_group_leaderboard, null);
        LayoutGroupLeaderboardBindingImpl binding =
                new LayoutGroupLeaderboardBindingImpl(null, root);
        // Collects the source each startMultiTour call reports. The leaderboard request callback
        // is left empty.
        List<UserGlRankVm.Handler.ViewALLSource> sources = new ArrayList<>();
        GroupLeaderboardVM vm = new GroupLeaderboardVM(new UserGlRankVm.Handler() {
            @Override
            public void onGroupLeaderboardRequested(String type, Integer rank, String status, int tourId,
                    RankChange rankChange, int position, Integer rsId) { }

            @Override
            public void startMultiTour(UserGlRankVm.Handler.ViewALLSource source) {
                sources.add(source);
            }
        });
        // The view model is bound by its variable id through setVariable, not through a typed
        // setter.
        binding.setVariable(26, vm);
        binding.executePendingBindings();
        // The band flag starts false, so the list is hidden as GONE, not INVISIBLE.
        assertEquals(View.GONE, binding.recyclerView.getVisibility());

        // Setting the observable flag only marks the binding dirty. The view changes after the
        // next executePendingBindings.
        vm.getLeaderboardEntryPointBandVisibility().set(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());

        binding.headerView.performClick();
        binding.arrowIcon.performClick();
        // Each of the two taps called startMultiTour once, and the arrow's call reported PODIUM.
        assertEquals(2, sources.size());
        assertEquals(UserGlRankVm.Handler.ViewALLSource.PODIUM, sources.get(1));
    }
}
