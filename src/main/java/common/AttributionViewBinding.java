/*
 * Holds typed references to the views of the gph_attribution_view layout. inflate builds the
 * layout and passes it to bind, which looks up every required child by id. If a child is not
 * found, bind throws a NullPointerException naming it. The result exposes the children as public
 * fields and the root ConstraintLayout through getRoot.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

/**
 * Every field is final and set once in the private constructor, so a binding reflects exactly the
 * views found at bind time.
 */
public final class AttributionViewBinding implements ViewBinding
{
    private final ConstraintLayout rootLayout;
    /**
     * Refers to the same ConstraintLayout as rootLayout, since bind passes the root view for both.
     */
    public final ConstraintLayout attributionView;
    public final GifView channelAvatar;
    public final TextView channelName;
    public final TextView giphyHandle;
    public final LinearLayout attributionBack;
    public final ImageView backArrow;
    public final TextView backText;
    public final ConstraintLayout channelView;
    public final GifView gifView;
    public final Button selectGifButton;
    public final ImageView verifiedBadge;
    
    private AttributionViewBinding(final ConstraintLayout rootLayout1, final ConstraintLayout attributionView, final GifView channelAvatar, final TextView channelName, final TextView giphyHandle, final LinearLayout attributionBack, final ImageView backArrow, final TextView backText, final ConstraintLayout channelView, final GifView gifView, final Button selectGifButton1, final ImageView verifiedBadge) {
        this.rootLayout = rootLayout1;
        this.attributionView = attributionView;
        this.channelAvatar = channelAvatar;
        this.channelName = channelName;
        this.giphyHandle = giphyHandle;
        this.attributionBack = attributionBack;
        this.backArrow = backArrow;
        this.backText = backText;
        this.channelView = channelView;
        this.gifView = gifView;
        this.selectGifButton = selectGifButton1;
        this.verifiedBadge = verifiedBadge;
    }
    
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
    
    /**
     * The layout is inflated without attaching and is added to parent only when attachToParent is
     * true. Parent may be null only in the false case, and a non-null parent still supplies layout
     * parameters for the inflated root.
     */
    public static AttributionViewBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.gph_attribution_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    
    /**
     * Child lookups use findViewById on the given view, so the children may sit anywhere in its
     * hierarchy.
     */
    public static AttributionViewBinding bind(final View view) {
        // The root itself must be a ConstraintLayout; any other root type fails here with a
        // ClassCastException before any child lookup.
        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // missingId is updated before each lookup, so when a view is absent the exception below
        // names the id being searched for. Lookups run in a fixed order and stop at the first
        // miss.
        int missingId = R.id.channelAvatar;
        final GifView gifView = (GifView)view.findViewById(missingId);
        if (gifView != null) {
            missingId = R.id.channelName;
            final TextView textView = (TextView)view.findViewById(missingId);
            if (textView != null) {
                missingId = R.id.giphyHandle;
                final TextView textView2 = (TextView)view.findViewById(missingId);
                if (textView2 != null) {
                    missingId = R.id.gphAttributionBack;
                    final LinearLayout linearLayout = (LinearLayout)view.findViewById(missingId);
                    if (linearLayout != null) {
                        missingId = R.id.gphBackArrow;
                        final ImageView imageView = (ImageView)view.findViewById(missingId);
                        if (imageView != null) {
                            missingId = R.id.gphBackText;
                            final TextView textView3 = (TextView)view.findViewById(missingId);
                            if (textView3 != null) {
                                missingId = R.id.gphChannelView;
                                final ConstraintLayout constraintLayout2 = (ConstraintLayout)view.findViewById(missingId);
                                if (constraintLayout2 != null) {
                                    missingId = R.id.gphGifView;
                                    final GifView gifView2 = (GifView)view.findViewById(missingId);
                                    if (gifView2 != null) {
                                        missingId = R.id.gphSelectGifBtn;
                                        final Button button = (Button)view.findViewById(missingId);
                                        if (button != null) {
                                            missingId = R.id.topHandle;
                                            // The topHandle view must exist but is not kept in any
                                            // field.
                                            if ((ImageView)view.findViewById(missingId) != null) {
                                                missingId = R.id.verifiedBadge;
                                                final ImageView imageView2 = (ImageView)view.findViewById(missingId);
                                                if (imageView2 != null) {
                                                    return new AttributionViewBinding(constraintLayout, constraintLayout, gifView, textView, textView2, linearLayout, imageView, textView3, constraintLayout2, gifView2, button, imageView2);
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
        // Reached only if one of the lookups returned null; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    
    @Override
    public View getRoot() {
        return this.getRootLayout();
    }
}
