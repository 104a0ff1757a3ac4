/*
 * Builds the player item view by hand instead of inflating it, tags it the way the data-binding
 * layout processor does, and binds it with TeamPreviewBindingImpl. Setting info and running
 * executePendingBindings applies the values: the name, the role's short label as a badge, and an
 * image drawable. A null role hides the badge.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.dream11.model.PlayerRole;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;
import com.app.dream11.ui.CircularTextView;
import com.app.dream11.ui.TeamPreviewImageView;
import com.garmeza.design.textview.D11TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeamPreviewBindingImplTest {
    @Test
    public void aPlayerShowsNameRoleBadgeAndJerseyAndNoRoleHidesTheBadge() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintLayout root = new ConstraintLayout(context);
        // The layout processor's tags, by which mapBindings finds the root and its three views.
        root.setTag("layout/item_team_preview_player_0");
        TeamPreviewImageView image = new TeamPreviewImageView(context);
        image.setTag("binding_1");
        CircularTextView badge = new CircularTextView(context);
        badge.setTag("binding_2");
        D11TextView name = new D11TextView(context);
        name.setTag("binding_3");
        root.addView(image);
        root.addView(badge);
        root.addView(name);
        // The first argument, the binding component, is null here.
        TeamPreviewBindingImpl binding = new TeamPreviewBindingImpl(null, root);

        // The badge is expected to show C, the role's third argument, and to be visible.
        binding.setInfo(new PreviewPlayerInfo("V Kohli", new PlayerRole(1, "Captain", "C"), true, false, null));
        // Bindings are applied only on executePendingBindings, so the checks come after it.
        binding.executePendingBindings();
        assertEquals("V Kohli", name.getText().toString());
        assertEquals("C", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertNotNull(image.getDrawable());

        // With a null role, the badge is set to GONE.
        binding.setInfo(new PreviewPlayerInfo("S Smith", null, false, false, null));
        binding.executePendingBindings();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
