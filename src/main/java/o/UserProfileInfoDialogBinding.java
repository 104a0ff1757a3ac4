/*
 * Turns an inflated profile dialog layout into typed view fields. inflate builds the layout and
 * passes it to bind. bind looks up each required view by id and throws a NullPointerException
 * naming the first id it cannot find. The root must be a FrameLayout, because bind casts the view
 * it is given to one. The channel avatar container must exist but is not kept.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class UserProfileInfoDialogBinding implements ViewBinding {
    /**
     * Bound from R.id.body, not from an id with the same name.
     */
    public final NestedScrollView scrollView;

    public final TextView channelDescription;

    public final TextView channelName;

    public final CoordinatorLayout dialogContainer;

    public final LinearLayout socialContainer;

    public final GifView userChannelGifAvatar;

    public final TextView userName;

    public final ImageView verifiedBadge;

    public final TextView websiteUrl;

    /**
     * The inflated root, which getRoot also returns.
     */
    private final FrameLayout rootLayout;

    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private UserProfileInfoDialogBinding(FrameLayout rootLayout, NestedScrollView scrollView, TextView channelDescription, TextView channelName, CoordinatorLayout dialogContainer, LinearLayout socialContainer, GifView userChannelGifAvatar, TextView userName, ImageView verifiedBadge, TextView websiteUrl) {
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.channelDescription = channelDescription;
        this.channelName = channelName;
        this.dialogContainer = dialogContainer;
        this.socialContainer = socialContainer;
        this.userChannelGifAvatar = userChannelGifAvatar;
        this.userName = userName;
        this.verifiedBadge = verifiedBadge;
        this.websiteUrl = websiteUrl;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * The layout is inflated with attachToRoot false so the parent's layout params still apply,
     * and it is added only when add is true. When add is true, viewGroup must not be null.
     */
    public static UserProfileInfoDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean add) {
        View view = layoutInflater.inflate(R.layout.gph_user_profile_info_dialog, viewGroup, false);
        if (add) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The lookups run in a fixed order and stop at the first null. A view with an unexpected type
     * throws ClassCastException instead.
     */
    public static UserProfileInfoDialogBinding bind(View view) {
        // id always holds the view being looked up, so the error names the missing one
        int id = R.id.body;
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(id);
        if (nestedScrollView != null) {
            id = R.id.channelAvatarContainer;
            // The avatar container only has to be present; no field holds it.
            if (((FrameLayout) view.findViewById(id)) != null) {
                id = R.id.channelDescription;
                TextView channelDescription = (TextView) view.findViewById(id);
                if (channelDescription != null) {
                    id = R.id.channelName;
                    TextView channelName = (TextView) view.findViewById(id);
                    if (channelName != null) {
                        id = R.id.dialog_container;
                        CoordinatorLayout dialogContainer = (CoordinatorLayout) view.findViewById(id);
                        if (dialogContainer != null) {
                            id = R.id.socialContainer;
                            LinearLayout socialContainer = (LinearLayout) view.findViewById(id);
                            if (socialContainer != null) {
                                id = R.id.userChannelGifAvatar;
                                GifView userChannelGifAvatar = (GifView) view.findViewById(id);
                                if (userChannelGifAvatar != null) {
                                    id = R.id.userName;
                                    TextView userName = (TextView) view.findViewById(id);
                                    if (userName != null) {
                                        id = R.id.verifiedBadge;
                                        ImageView verifiedBadge = (ImageView) view.findViewById(id);
                                        if (verifiedBadge != null) {
                                            id = R.id.websiteUrl;
                                            TextView websiteUrl = (TextView) view.findViewById(id);
                                            if (websiteUrl != null) {
                                                // The cast of the root throws ClassCastException if
                                                // the layout root is not a FrameLayout.
                                                return new UserProfileInfoDialogBinding((FrameLayout) view, nestedScrollView, channelDescription, channelName, dialogContainer, socialContainer, userChannelGifAvatar, userName, verifiedBadge, websiteUrl);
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
        // Reached after any failed lookup. getResourceName turns the id into a package:id/entry
        // name, such as the websiteUrl entry when only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
