// Stand-in for react-native-screens' search bar view (npm only): a plain Android view that keeps
// whether its search is open (a click on it opens it) and whether its field has focus, and tells
// its listener of each change, under the member names that o.SearchBarClickListener and
// o.SearchBarFocusListener call. There is no React host to send the events on to.
package com.swmansion.rnscreens;

import android.content.Context;
import android.widget.FrameLayout;

public class SearchBarView extends FrameLayout {
    public interface Listener {
        void onOpen(SearchBarView view);

        void onFocusChanged(SearchBarView view, boolean hasFocus);
    }

    private Listener listener;
    private boolean open;
    private boolean focused;

    public SearchBarView(Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return this.open;
    }

    public boolean isSearchFocused() {
        return this.focused;
    }

    /** The search button was clicked: the search opens. */
    public static void CampaignStorageManager$storage$2(SearchBarView view) {
        view.open = true;
        if (view.listener != null) {
            view.listener.onOpen(view);
        }
    }

    /** The search field gained or lost focus. */
    public static void CampaignStorageManager$storage$2(SearchBarView view, boolean hasFocus) {
        view.focused = hasFocus;
        if (view.listener != null) {
            view.listener.onFocusChanged(view, hasFocus);
        }
    }
}
