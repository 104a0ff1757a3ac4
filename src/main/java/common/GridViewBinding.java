/*
 * Binds the gph_grid_view layout, whose only required child is the gifsRecycler
 * SmartGridRecyclerView. The layout is inflated straight into a parent group, and the binding's
 * root is that parent.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.universallist.SmartGridRecyclerView;

public final class GridViewBinding implements ViewBinding
{
    private final View rootView;
    public final SmartGridRecyclerView recycler;
    
    private GridViewBinding(final View rootView, final SmartGridRecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }
    
    public static GridViewBinding bind(final View view) {
        final SmartGridRecyclerView smartGridRecyclerView = (SmartGridRecyclerView)view.findViewById(R.id.gifsRecycler);
        if (smartGridRecyclerView != null) {
            return new GridViewBinding(view, smartGridRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.gifsRecycler)));
    }
    
    public static GridViewBinding inflate(final LayoutInflater layoutInflater, final ViewGroup group) {
        if (group != null) {
            // With a non-null root, the two-argument inflate attaches the layout to group, so bind
            // then searches group itself and getRoot returns group, not the inflated view.
            layoutInflater.inflate(R.layout.gph_grid_view, group);
            return bind(group);
        }
        throw new NullPointerException("parent");
    }
    
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
