/*
 * Click listener that forwards every click to the static m.invoke with the presenter given at
 * construction.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.m;

public final class StoryClickListener implements View.OnClickListener {
    public final m presenter;

    public StoryClickListener(m storyPresenter) {
        this.presenter = storyPresenter;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not used; every click makes the same call.
        m.invoke(this.presenter);
    }
}
