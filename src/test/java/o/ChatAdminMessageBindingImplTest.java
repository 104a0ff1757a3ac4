/*
 * Builds by hand the view tree that ChatAdminMessageBindingImpl expects, tagging the root, icon,
 * text container and three text views binding_0 to binding_5 and adding the inflated reactions
 * layout. The binding is then created with a null component and its pending bindings run with no
 * variables set. The test checks that the root's background is then the plain chat message colour.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBinderMapperImpl;
import com.app.dream11Pro.R;
import com.garmeza.design.textview.D11TextView;
import common.ChatReactionsBindingImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatAdminMessageBindingImplTest {
    /** The row reads its highlight colours by the code's literal ids (0x7f060026, 0x7f06049e). */
    @Test
    public void rowWithoutHighlightTakesThePlainBackground() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        // Generated bindings find their views by these "binding_N" tags, so each index must sit on
        // the view of the matching kind.
        root.setTag("binding_0");
        ImageView icon = new ImageView(context);
        icon.setTag("binding_1");
        root.addView(icon);
        LinearLayout texts = new LinearLayout(context);
        texts.setTag("binding_2");
        root.addView(texts);
        // Indexes 3 to 5 go inside the text container, not the root, matching where the binding
        // looks for them.
        for (int index = 3; index <= 5; index++) {
            D11TextView text = new D11TextView(context);
            text.setTag("binding_" + index);
            texts.addView(text);
        }
        // Inflated with attachToRoot false and then added, so the reactions layout becomes a child
        // of root in its own right.
        root.addView(LayoutInflater.from(context).inflate(R.layout.layout_chat_message_reactions, root, false));

        ChatAdminMessageBindingImpl binding = new ChatAdminMessageBindingImpl(null, root);
        // With no message set, the binding takes its no-highlight path, which is the case this
        // test pins down.
        binding.executePendingBindings();

        assertEquals(context.getColor(R.color.chat_message_background),
                ((ColorDrawable) root.getBackground()).getColor());
    }
}
