/*
 * Forwards each focus change to the static SearchBarView.CampaignStorageManager$storage$2
 * overload, passing the stored SearchBarView and the new focus state but not the view itself.
 */
package o;

import android.view.View;

import com.swmansion.rnscreens.SearchBarView;

public final class SearchBarFocusListener implements View.OnFocusChangeListener {

    public final SearchBarView searchBarView;

    public SearchBarFocusListener(SearchBarView searchBarView) {
        this.searchBarView = searchBarView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchBarView.CampaignStorageManager$storage$2(searchBarView, hasFocus);
    }

}
