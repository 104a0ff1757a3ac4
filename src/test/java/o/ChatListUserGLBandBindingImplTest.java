/*
 * Checks how the GL band row binding maps a ChatListGLModel onto its views, once for a ranked user
 * and once for an unranked one. Each test sets the view model on the binding before feeding it
 * data, then forces pending bindings so the assertions see the result. Views without binding
 * fields are reached by their position under rootLayout.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import com.app.dream11.chat.chatlist.ChatListGLModel;
import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11Pro.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatListUserGLBandBindingImplTest {
    /**
     * Field initialisers run again for each test, because JUnit builds a new test object per
     * method, so neither test sees the other's binding or view model state.
     */
    private final View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.layout_chat_list_item_gl_band, null);
    private final ChatListUserGLBandBindingImpl binding = new ChatListUserGLBandBindingImpl(null, root);
    private final ChatListUserGLBandVM vm = new ChatListUserGLBandVM();

    @Test
    public void rankedBandShowsTheTourRankAndPot() {
        binding.setUserBandViewModel(vm);
        // Expected mapping: the title goes into titleText, the number 12 appears as the text "12"
        // in subtitleText, and "500" goes into timeText.
        vm.setData(new ChatListGLModel("Weekend Cup", 12, RankChange.INC, true, "Top 10 share", "500", R.drawable.ic_rank_up));
        binding.executePendingBindings();

        assertEquals("Weekend Cup", binding.titleText.getText().toString());
        assertEquals("12", binding.subtitleText.getText().toString());
        assertEquals("500", binding.timeText.getText().toString());
        assertEquals(View.VISIBLE, binding.timeText.getVisibility());
        assertEquals(View.VISIBLE, binding.descriptionText.getVisibility());
        assertEquals(View.VISIBLE, binding.trailingIcon.getVisibility());
        // rootLayout's second child has no field and is read by position; it stays hidden while a
        // rank is present.
        assertEquals(View.GONE, ((View) binding.rootLayout.getChildAt(1)).getVisibility());
    }

    @Test
    public void unrankedBandShowsTheEmptyBandWithoutPot() {
        binding.setUserBandViewModel(vm);
        // With a null second argument and a false flag, the row switches to the empty band. The
        // first child is hidden and the second shown, and the time and description texts are
        // hidden even though "500" is still passed.
        vm.setData(new ChatListGLModel("Weekend Cup", null, RankChange.DEC, false, null, "500", R.drawable.ic_rank_up));
        binding.executePendingBindings();

        assertEquals(View.GONE, ((View) binding.rootLayout.getChildAt(0)).getVisibility());
        assertEquals(View.VISIBLE, ((View) binding.rootLayout.getChildAt(1)).getVisibility());
        assertEquals(View.GONE, binding.timeText.getVisibility());
        assertEquals(View.GONE, binding.descriptionText.getVisibility());
    }
}
