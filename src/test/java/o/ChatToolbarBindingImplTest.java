/*
 * Builds the chat toolbar's view tree by hand, tagged the way the generated binding looks views
 * up. It binds a ChatToolbarVM and checks the texts, button visibility, click routing to the
 * handler and avatar loading. The image arrives asynchronously, so the test polls the main looper
 * until the drawable turns into a bitmap or the retry limit runs out.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.app.dream11.chat.viewmodels.ChatToolbarVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatToolbarBindingImplTest {
    @Test
    public void theToolbarShowsItsUserAndLoadsThePictureAndSendsTapsToTheHandler() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The toolbar's views as the generated layout tags them: back, picture, two texts, menu, minimize.
        LinearLayout root = new LinearLayout(activity);
        // Each view's array index becomes its tag number: the root gets binding_0 and the six
        // children get binding_1 to binding_6. Swapping two entries would hand the binding a view
        // of the wrong type.
        View[] views = {root, new ImageView(activity), new CircularImageView(activity), new D11TextView(activity),
                new D11TextView(activity), new ImageView(activity), new ImageView(activity)};
        for (int i = 0; i < views.length; i++) {
            views[i].setTag("binding_" + i);
            // Positive layout params give the image loader a fixed target size without a layout
            // pass, which these views never get.
            views[i].setLayoutParams(new ViewGroup.LayoutParams(8, 8));
            // Only the children are added; the root is index 0 itself.
            if (i > 0) root.addView(views[i]);
        }
        List<String> taps = new ArrayList<>();
        ChatToolbarVM.Handler handler = new ChatToolbarVM.Handler() {
            public void onMenuItemClicked() { taps.add("menu"); }
            public void onBackClicked() { taps.add("back"); }
            public void onMinimizeClick() { taps.add("minimize"); }
            public void onToolBarClick() { taps.add("bar"); }
        };
        ChatToolbarBindingImpl binding = new ChatToolbarBindingImpl(null, root);
        // The picture is an android.resource URI, so the image loader reads an app drawable rather
        // than a remote file.
        binding.setViewModel(new ChatToolbarVM("Asha", "online", "android.resource://com.app.dream11Pro/drawable/transparent",
                false, handler, true));
        binding.executePendingBindings();

        assertEquals("Asha", binding.titleView.getText().toString());
        assertEquals("online", binding.subtitleView.getText().toString());
        assertEquals(View.VISIBLE, binding.moreButton.getVisibility());
        assertEquals(View.GONE, binding.muteButton.getVisibility());
        binding.closeButton.performClick();
        binding.moreButton.performClick();
        // A click on the root counts as the toolbar tap. The expected list shows each click
        // reaching its own handler method in order, with minimize never called.
        root.performClick();
        assertEquals(List.of("back", "menu", "bar"), taps);

        // The picture goes through the image loader: the default profile shape first, then the
        // image, which Glide fits to the view as a bitmap.
        assertTrue(binding.avatarView.getDrawable() instanceof GradientDrawable);
        // Runs at most 300 rounds of a 10 ms sleep followed by draining the main looper, about
        // three seconds in all. The loader finishes off the main thread and posts the result back,
        // so the looper has to be idled for the drawable to change.
        for (int i = 0; i < 300 && !(binding.avatarView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the loop ran out before the bitmap was set.
        assertTrue(binding.avatarView.getDrawable() instanceof BitmapDrawable);
    }
}
