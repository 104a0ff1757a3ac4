/*
 * Binds the views of the share bottom sheet layout. inflate builds the layout with no parent,
 * looks up thirteen children by id, and passes ten of them plus the root to the constructor, whose
 * public final fields give callers direct access. An indicator image, a divider and a space view
 * are checked for presence but not stored. If any lookup fails, inflate throws a
 * NullPointerException naming the missing id's resource, so a layout change that drops or renames
 * one of these ids breaks every caller when the layout is inflated.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class initForMenu implements ViewBinding {
    public final TextView cancelText;
    public final ImageView copyLinkImage;
    public final LinearLayout copyLinkLayout;
    public final TextView copyLinkText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final LinearLayout shareLinkViaLayout;
    public final TextView shareLinkViaText;
    public final LinearLayout shareScreenshotViaLayout;
    public final TextView shareScreenshotViaText;
    public final TextView titleText;

    /**
     * Stores the given views as they are, with no lookups or checks, so any caller other than
     * inflate must supply the right views itself.
     */
    public initForMenu(ConstraintLayout rootView, TextView cancelText, ImageView copyLinkImage, LinearLayout copyLinkLayout, TextView copyLinkText, RecyclerView recyclerView, LinearLayout shareLinkViaLayout, TextView shareLinkViaText, LinearLayout shareScreenshotViaLayout, TextView shareScreenshotViaText, TextView titleText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.copyLinkImage = copyLinkImage;
        this.copyLinkLayout = copyLinkLayout;
        this.copyLinkText = copyLinkText;
        this.recyclerView = recyclerView;
        this.shareLinkViaLayout = shareLinkViaLayout;
        this.shareLinkViaText = shareLinkViaText;
        this.shareScreenshotViaLayout = shareScreenshotViaLayout;
        this.shareScreenshotViaText = shareScreenshotViaText;
        this.titleText = titleText;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static initForMenu inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the layout's own root,
        // which is later cast to ConstraintLayout. The caller must attach it to a view hierarchy
        // itself.
        View rootView = inflater.inflate(Compatibility$Api18Impl.layout.st_share_bottom_sheet, null, false);
        // id is reassigned before each lookup, so when a lookup fails and control falls through to
        // the throw, id still holds the id that was missing.
        int id = Compatibility$Api18Impl.id.st_bottom_sheet_indicator;
        ImageView indicatorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (indicatorImage != null) {
            id = Compatibility$Api18Impl.id.st_cancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel != null) {
                id = Compatibility$Api18Impl.id.st_copy_link_image;
                ImageView copyLinkImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (copyLinkImage != null) {
                    id = Compatibility$Api18Impl.id.st_copy_link_layout;
                    LinearLayout copyLinkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (copyLinkLayout != null) {
                        id = Compatibility$Api18Impl.id.st_copy_link_text;
                        TextView copyLinkText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (copyLinkText != null) {
                            id = Compatibility$Api18Impl.id.st_divider;
                            // The divider, like the indicator and the space view, is only checked
                            // for presence, and its reference is then dropped.
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            if (divider != null) {
                                id = Compatibility$Api18Impl.id.st_recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = Compatibility$Api18Impl.id.st_share_link_via_layout;
                                    LinearLayout shareLinkViaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (shareLinkViaLayout != null) {
                                        id = Compatibility$Api18Impl.id.st_share_link_via_text;
                                        TextView shareLinkViaText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (shareLinkViaText != null) {
                                            id = Compatibility$Api18Impl.id.st_share_screenshot_via_layout;
                                            LinearLayout shareScreenshotViaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (shareScreenshotViaLayout != null) {
                                                id = Compatibility$Api18Impl.id.st_share_screenshot_via_text;
                                                TextView shareScreenshotViaText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (shareScreenshotViaText != null) {
                                                    id = Compatibility$Api18Impl.id.st_space_view;
                                                    View spaceView = ViewBindings.findChildViewById(rootView, id);
                                                    if (spaceView != null) {
                                                        id = Compatibility$Api18Impl.id.st_title;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (title != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            // The casts assume each id names a view of the
                                                            // matching class; a mismatch throws
                                                            // ClassCastException instead of the
                                                            // NullPointerException below.
                                                            return new initForMenu((ConstraintLayout) rootView, cancel, copyLinkImage, copyLinkLayout, copyLinkText, recyclerView, shareLinkViaLayout, shareLinkViaText, shareScreenshotViaLayout, shareScreenshotViaText, title);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
