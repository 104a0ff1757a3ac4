/*
 * Click listener for a ScrollingTabContainerView that passes that view to onTabClick of a
 * ScrollingTabContainerView.ClickHandler.
 */
package app;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final ScrollingTabContainerView view;

    public TabClickListener(ScrollingTabContainerView scrollingTabContainerView) {
        this.view = scrollingTabContainerView;
    }

    @Override
    public final void onClick(View clickedView) {
        ((ScrollingTabContainerView.ClickHandler) null).onTabClick(this.view);
    }
}
