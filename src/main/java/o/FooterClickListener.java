package o;

import android.view.View;

import com.fentavio.storyly.storylypresenter.storylyfooter.a;

/**
 * Forwards footer clicks to a static handler on the owner, passing the footer it was built with.
 */
public final class FooterClickListener implements View.OnClickListener {
    public final a footer;
    public final a.ClickHandler owner;

    public FooterClickListener(a.ClickHandler owner, a storylyFooter) {
        this.owner = owner;
        this.footer = storylyFooter;
    }

    @Override
    public final void onClick(View view) {
        a.ClickHandler.handleClick(this.owner, this.footer);
    }
}
