/*
 * Holds typed references to the views of the st_default_header_view layout: a title, close and
 * share buttons, icon containers and a sponsored label with its image. inflate builds the tree
 * with no parent, looks up each required child by id, and only then constructs the binding;
 * getRoot returns the outer RelativeLayout. If any child is absent, no binding is made and a
 * NullPointerException names the missing id.
 */
package sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemActionViewBinding implements ViewBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout headerPager;
    @NonNull
    public final FrameLayout iconImageContainer;
    @NonNull
    public final RelativeLayout iconTitleContainer;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final AppCompatImageView sponsoredImage;
    @NonNull
    public final LinearLayout sponsoredLayout;
    @NonNull
    public final TextView sponsoredText;
    @NonNull
    public final TextView titleView;
    /**
     * Top of the inflated tree, returned by getRoot; every other field is a view found under it.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Only stores the given views; finding them is the work of inflate.
     */
    public ItemActionViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
                                  @NonNull LinearLayout headerPager, @NonNull FrameLayout iconImageContainer,
                                  @NonNull RelativeLayout iconTitleContainer, @NonNull ImageView shareButton,
                                  @NonNull AppCompatImageView sponsoredImage, @NonNull LinearLayout sponsoredLayout,
                                  @NonNull TextView sponsoredText, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headerPager = headerPager;
        this.iconImageContainer = iconImageContainer;
        this.iconTitleContainer = iconTitleContainer;
        this.shareButton = shareButton;
        this.sponsoredImage = sponsoredImage;
        this.sponsoredLayout = sponsoredLayout;
        this.sponsoredText = sponsoredText;
        this.titleView = titleView;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root is attached nowhere and the
     * caller adds getRoot itself. Children are checked in a fixed order, and id always holds the
     * one being looked for, so the first missing view ends the chain: if st_share_button is
     * absent, the exception names it and the sponsored and title ids are never checked.
     */
    @NonNull
    public static ItemActionViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.st_default_header_view, null, false);
        int id;
        id = R.id.st_close_button;
        ImageView closeButton = ViewBindings.findChildViewById(root, id);
        if (closeButton != null) {
            id = R.id.st_header_pager_view;
            LinearLayout headerPager = ViewBindings.findChildViewById(root, id);
            if (headerPager != null) {
                id = R.id.st_icon_image_view;
                FrameLayout iconImageContainer = ViewBindings.findChildViewById(root, id);
                if (iconImageContainer != null) {
                    id = R.id.st_icon_title_container;
                    RelativeLayout iconTitleContainer = ViewBindings.findChildViewById(root, id);
                    if (iconTitleContainer != null) {
                        id = R.id.st_share_button;
                        ImageView shareButton = ViewBindings.findChildViewById(root, id);
                        if (shareButton != null) {
                            id = R.id.st_sponsored_image;
                            AppCompatImageView sponsoredImage = ViewBindings.findChildViewById(root, id);
                            if (sponsoredImage != null) {
                                id = R.id.st_sponsored_layout;
                                LinearLayout sponsoredLayout = ViewBindings.findChildViewById(root, id);
                                if (sponsoredLayout != null) {
                                    id = R.id.st_sponsored_text;
                                    TextView sponsoredText = ViewBindings.findChildViewById(root, id);
                                    if (sponsoredText != null) {
                                        id = R.id.st_title_view;
                                        TextView titleView = ViewBindings.findChildViewById(root, id);
                                        if (titleView != null) {
                                            // The root is cast to RelativeLayout, so the layout's
                                            // top element has to be one, or a ClassCastException
                                            // is thrown.
                                            return new ItemActionViewBinding((RelativeLayout) root, closeButton, headerPager, iconImageContainer, iconTitleContainer, shareButton, sponsoredImage, sponsoredLayout, sponsoredText, titleView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the id that was not found, which
        // becomes the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
