/*
 * Click listener that ignores the clicked view and forwards each click to the static
 * StoryFooter.ClickHandler.handleClick, with the owner and footer given at construction.
 */
package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylyfooter.StoryFooter;

public final class FooterClickListener implements View.OnClickListener {
    public final StoryFooter footer;
    public final StoryFooter.ClickHandler owner;

    public FooterClickListener(StoryFooter.ClickHandler owner, StoryFooter storylyFooter) {
        this.owner = owner;
        this.footer = storylyFooter;
    }

    @Override
    public final void onClick(View view) {
        StoryFooter.ClickHandler.handleClick(this.owner, this.footer);
    }
}
