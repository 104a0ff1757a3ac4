/*
 * Binds the reaction listing layout to a ChatReactionListingVM and checks that the progress bar
 * and the list follow the view model's loading and error fields. A new view model shows both the
 * bar and the list. Once loading ends with an error, both are hidden.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11Pro.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatReactionBindingTest {
    @Test
    public void aFailedLoadHidesTheListAndTheBarFollowsLoading() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.fragment_chat_reaction_listing, null);
        ChatReactionBinding binding = new ChatReactionBinding(null, root);
        ChatReactionListingVM vm = new ChatReactionListingVM(() -> { });
        binding.setViewModel(vm);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());

        // Both fields change before a single executePendingBindings, so the views are checked only
        // in the combined state, not after each set.
        vm.isLoading().set(false);
        vm.getHasError().set(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.recyclerView.getVisibility());
    }
}
