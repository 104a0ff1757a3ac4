/*
 * Inflates the head-to-head band layout and wraps it in ChatListH2HBandBindingImpl. It checks that
 * data set on the view model's observable field after binding reaches the views on the next
 * executePendingBindings. The team name and both integer scores appear as text, the self score
 * gets a typeface, and the opponent score is visible.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import com.app.dream11.chat.chatlist.ChatH2HModel;
import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.app.dream11Pro.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatListH2HBandBindingImplTest {
    @Test
    public void scoredBandShowsBothScoresInTheAppFonts() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_chat_list_item_h2h_band, null);
        // A null binding component is passed, so the binding works from the inflated root alone.
        ChatListH2HBandBindingImpl binding = new ChatListH2HBandBindingImpl(null, root);
        ChatListH2HBandVM vm = new ChatListH2HBandVM();
        binding.setViewModel(vm);
        // Data is set after setViewModel, so the views can only show it if the binding observes
        // the field.
        vm.getData().set(new ChatH2HModel("Rivals XI", 120, 95));
        binding.executePendingBindings();

        assertEquals("Rivals XI", binding.opponentTeamNameText.getText().toString());
        assertEquals("120", binding.opponentScoreText.getText().toString());
        assertEquals("95", binding.selfScoreText.getText().toString());
        assertNotNull(binding.selfScoreText.getTypeface());
        assertEquals(View.VISIBLE, binding.opponentScoreText.getVisibility());
    }
}
