package app;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.q1;

public final class StoryLayerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        q1.values();
    }
}
