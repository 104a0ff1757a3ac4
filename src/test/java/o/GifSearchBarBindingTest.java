package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmeza.design.textview.D11TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GifSearchBarBindingTest {
    @Test
    public void theBarShowsTheSearchedTextAndSendsEachActionToTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintLayout root = new ConstraintLayout(context);
        root.setTag("layout/layout_gif_search_bar_0");
        D11TextView[] views = new D11TextView[5];
        for (int i = 1; i < 5; i++) {
            views[i] = new D11TextView(context);
            views[i].setTag("binding_" + i);
            root.addView(views[i]);
        }
        GifSearchBarBinding binding = new GifSearchBarBinding(null, root);
        List<Object> actions = new ArrayList<>();
        binding.setViewModel(new GifSearchBarViewModel("cricket", "gif-7", new GifSearchBarViewModel.Listener() {
            @Override
            public void onFirstActionClick(Object item) {
                actions.add(item);
            }

            @Override
            public void onSecondActionClick() {
                actions.add("second");
            }
        }));
        binding.executePendingBindings();

        assertEquals("Search GIFs", binding.title.getText().toString());
        assertEquals("Results for cricket", binding.subtitle.getText().toString());
        binding.firstAction.performClick();
        binding.secondAction.performClick();
        assertEquals(List.of("gif-7", "second"), actions);
    }
}
