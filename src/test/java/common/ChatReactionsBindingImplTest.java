package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.app.dream11.chat.reaction.ChatReactionItemVM;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.reaction.IReactionListener;
import com.app.dream11Pro.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatReactionsBindingImplTest {
    @Test
    public void reactionsRowShowsTheCountAndPassesALongPressToTheHandler() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_chat_message_reactions, null);
        ChatReactionsBindingImpl binding = new ChatReactionsBindingImpl(null, root);
        int[] longPresses = {0};
        ChatReactionsVM vm = new ChatReactionsVM(new IReactionListener() {
            @Override public void onReactionClicked(View view, ChatReactionItemVM item) { }
            @Override public boolean onReactionLongClicked() { longPresses[0]++; return true; }
        });
        binding.setVariable(66, vm);
        binding.executePendingBindings();

        // No reactions counted yet: the count stays hidden.
        assertEquals(View.GONE, binding.countView.getVisibility());
        // The count field is observable, so changing it marks the binding dirty and the next
        // executePendingBindings updates text and visibility.
        vm.getCount().set(120);
        binding.executePendingBindings();
        // A count of 120 is shown as the capped text "99+".
        assertEquals("99+", binding.countView.getText().toString());
        assertEquals(View.VISIBLE, binding.countView.getVisibility());

        assertTrue(binding.reactionsList.getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(binding.reactionsList.getAdapter() != null);
        // performLongClick returns the handler's true, which shows the count view's long click is
        // wired to onReactionLongClicked.
        assertTrue(binding.countView.performLongClick());
        assertEquals(1, longPresses[0]);
    }
}
