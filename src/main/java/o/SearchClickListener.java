/*
 * Click listener bound to one SearchBar and one of its actions; any click passes both to
 * SearchBar.Action.handleClick, and the clicked view is not used.
 */
package o;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchBar mOwner;
    public final SearchBar.Action mAction;

    public SearchClickListener(SearchBar owner, SearchBar.Action action) {
        mOwner = owner;
        mAction = action;
    }

    @Override
    public final void onClick(View onClickSrc) {
        SearchBar.Action.handleClick(mOwner, mAction);
    }
}
