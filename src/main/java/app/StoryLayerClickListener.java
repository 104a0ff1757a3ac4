/*
 * Click handler whose only action is a call to LayerTouchType.values(); the clicked view is not
 * read.
 */
package app;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.LayerTouchType;

public final class StoryLayerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        LayerTouchType.values();
    }
}
