/*
 * Forwards every click to the static SearchBarView.CampaignStorageManager$storage$2 helper with
 * the SearchBarView given at construction, ignoring which view was clicked.
 */
package o;

import android.view.View;

import com.swmansion.rnscreens.SearchBarView;

public final class SearchBarClickListener implements View.OnClickListener {

    public final SearchBarView searchBarView;

    public SearchBarClickListener(SearchBarView searchBarView) {
        this.searchBarView = searchBarView;
    }

    @Override
    public final void onClick(View view) {
        SearchBarView.CampaignStorageManager$storage$2(searchBarView);
    }

}
