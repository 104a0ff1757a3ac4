/*
 * Binds the chat input bar layout to a ChatWindowInputBarVM and walks one message through it. The
 * send button starts unclickable and becomes clickable once text is typed. Sending passes the
 * trimmed text to the handler and empties the field, and focusing the field hides the character
 * count. Text moves both ways: text set on the EditText reaches getTypedText, and sending clears
 * the field again.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.IChatInputBarHandler;
import com.app.dream11Pro.R;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatWindowInputBarBindingImplTest {
    @Test
    public void typedTextEnablesSendWhichSendsItTrimmedAndClearsTheFieldAndFocusHidesTheChallengeText() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_chat_input_bar, null);
        ChatWindowInputBarBindingImpl binding = new ChatWindowInputBarBindingImpl(null, root);
        List<String> sent = new ArrayList<>();
        // The handler records only what send passes it; every other callback does nothing.
        ChatWindowInputBarVM vm = new ChatWindowInputBarVM(false, Observable.just(true), new IChatInputBarHandler() {
            @Override public void onUserMessageTyping(String text) { }
            @Override public void onSendTextMessageRequested(String text, LinkPreview linkPreview) { sent.add(text); }
            @Override public void onAddImageClick() { }
            @Override public void onAddGIFClick() { }
            @Override public void onCreateContestClick() { }
        }, null);
        binding.setViewModel(vm);
        binding.executePendingBindings();
        assertFalse(binding.sendButton.isClickable());
        assertEquals(View.VISIBLE, binding.characterCount.getVisibility());

        // Spaces on both sides show that the view model keeps the raw text, while trimming happens
        // only when the text is sent.
        binding.messageInput.setText(" hi ");
        binding.executePendingBindings();
        assertEquals(" hi ", vm.getTypedText());
        assertTrue(binding.sendButton.isClickable());

        binding.sendButton.performClick();
        binding.executePendingBindings();
        assertEquals("hi", sent.get(0));
        assertEquals("", binding.messageInput.getText().toString());

        // Drives the installed focus listener with hasFocus true; the count that was VISIBLE
        // earlier must then be GONE.
        binding.messageInput.getOnFocusChangeListener().onFocusChange(binding.messageInput, true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.characterCount.getVisibility());
    }
}
