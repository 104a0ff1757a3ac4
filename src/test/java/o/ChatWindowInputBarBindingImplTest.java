package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBinderMapperImpl;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.IChatInputBarHandler;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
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
        DataBinderMapperImpl.BINDERS.put("layout/layout_chat_url_preview_for_input_0", Preview::new);
        DataBinderMapperImpl.BINDERS.put("layout/layout_reply_to_input_parent_message_0", Reply::new);
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_chat_input_bar, null);
        ChatWindowInputBarBindingImpl binding = new ChatWindowInputBarBindingImpl(null, root);
        List<String> sent = new ArrayList<>();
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

        binding.messageInput.setText(" hi ");
        binding.executePendingBindings();
        assertEquals(" hi ", vm.getTypedText());
        assertTrue(binding.sendButton.isClickable());

        binding.sendButton.performClick();
        binding.executePendingBindings();
        assertEquals("hi", sent.get(0));
        assertEquals("", binding.messageInput.getText().toString());

        binding.messageInput.getOnFocusChangeListener().onFocusChange(binding.messageInput, true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.characterCount.getVisibility());
    }

    public static final class Preview extends UrlPreviewBinding {
        public Preview(androidx.databinding.DataBindingComponent component, View root) {
            super(component, root, 0, null, null);
        }

        @Override public void setViewModel(UrlPreviewVM viewModel) { mViewModel = viewModel; }
        @Override public boolean setVariable(int id, Object value) { return false; }
        @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() { }
    }

    public static final class Reply extends ReplyToMessageBinding {
        public Reply(androidx.databinding.DataBindingComponent component, View root) {
            super(component, root, 0, null, null, null, null, null, null);
        }

        @Override public void setClickHandler(View.OnClickListener listener) { mClickHandler = listener; }
        @Override public void setViewModel(ReplyToMessageVM viewModel) { mViewModel = viewModel; }
        @Override public boolean setVariable(int id, Object value) { return false; }
        @Override protected boolean onFieldChange(int id, Object object, int fieldId) { return false; }
        @Override public void invalidateAll() { }
        @Override public boolean hasPendingBindings() { return false; }
        @Override protected void executeBindings() { }
    }
}
