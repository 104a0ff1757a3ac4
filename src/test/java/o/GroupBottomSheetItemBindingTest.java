/*
 * Checks that a tap on the bound row of a group bottom sheet item reaches the handler of its view
 * model. The binding is built by hand on a FrameLayout that carries the item's layout tag. Taps
 * before a view model is set reach nothing. After setVm and a pending-bindings pass, one tap
 * passes that same view model to the handler once.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import com.app.dream11.chat.groups.GroupBottomSheetItemVM;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupBottomSheetItemBindingTest {
    @Test
    public void aTapOnTheRowGoesToItsViewModelsHandler() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        root.setTag("layout/item_group_bottom_sheet_0");
        GroupBottomSheetItemBinding binding = new GroupBottomSheetItemBinding(null, root);
        List<GroupBottomSheetItemVM> clicked = new ArrayList<>();
        // The handler is clicked::add, so each tap records the view model it came from.
        GroupBottomSheetItemVM vm = new GroupBottomSheetItemVM(clicked::add);

        root.performClick();
        binding.executePendingBindings();
        root.performClick();
        // No view model is set yet, so neither tap, before or after applying pending bindings,
        // reached a handler.
        assertEquals(0, clicked.size());

        binding.setVm(vm);
        binding.executePendingBindings();
        root.performClick();
        assertEquals(1, clicked.size());
        // The handler received the very instance that was bound.
        assertSame(vm, clicked.get(0));
    }
}
