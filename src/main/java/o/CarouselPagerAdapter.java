/*
 * Pager adapter that shows one carousel image per URL from an inbox message, loading each image
 * with Glide into a view chosen by the message's orientation. instantiateItem inflates a page, and
 * loadImage fills it, adds it to the container and wires a click that reports the adapter's index
 * and the page position to the owning fragment. Each page is keyed by its own view, so destroyItem
 * and isViewFromObject need no extra bookkeeping.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.clevertap.android.sdk.R;
import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CarouselPagerAdapter extends PagerAdapter {
    private final LinearLayout.LayoutParams layoutParams;
    private final int index;
    private final Context context;
    /**
     * Held weakly so the adapter does not keep the fragment reachable, and clicks are dropped once
     * the reference is cleared.
     */
    private final WeakReference<CTInboxListViewFragment> fragmentRef;
    private final ArrayList<String> imageUrls;
    /**
     * Overwritten on every instantiateItem call, so it refers only to the page that was inflated
     * last.
     */
    private View currentView;
    private final CTInboxMessage message;

    CarouselPagerAdapter(Context context, CTInboxListViewFragment fragment, CTInboxMessage message, LinearLayout.LayoutParams layoutParams, int index) {
        this.context = context;
        fragmentRef = new WeakReference<CTInboxListViewFragment>(fragment);
        this.imageUrls = message.getCarouselImages();
        this.layoutParams = layoutParams;
        this.message = message;
        this.index = index;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    @Override
    public Object instantiateItem(ViewGroup parent, final int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        currentView = layoutInflater.inflate(R.layout.inbox_carousel_image_layout, parent, false);
        try {
            // Orientation "l" uses the full image view and "p" the square one; any other value
            // returns the inflated page without loading an image or adding it to the parent.
            if (message.getOrientation().equalsIgnoreCase("l")) {
                ImageView mainImageView = currentView.findViewById(R.id.imageView);
                loadImage(mainImageView, currentView, position, parent);
            } else if (message.getOrientation().equalsIgnoreCase("p")) {
                ImageView squareImageView = currentView.findViewById(R.id.squareImageView);
                loadImage(squareImageView, currentView, position, parent);
            }
        } catch (NoClassDefFoundError e) {
            GlideSupport.logMissingGlide();
        }
        return currentView;
    }

    void loadImage(ImageView imageView, View currentView, final int position, ViewGroup parent) {
        imageView.setVisibility(View.VISIBLE);
        try {
            Glide.with(imageView.getContext()).load(imageUrls.get(position))
                    .apply(((RequestOptions)new RequestOptions()
                            .placeholder(ResourceUtils.getResourceId(context, "ct_image"))).
                            error(ResourceUtils.getResourceId(context, "ct_image")))
                    .into(imageView);
        } catch (NoSuchMethodError e) {
            // Retries without the placeholder and error options when those methods are missing
            // from the Glide in use.
            GlideSupport.logMissingGlide();
            Glide.with(imageView.getContext()).load(imageUrls.get(position))
                    .into(imageView);
        }
        // The page joins the container here rather than in instantiateItem, so only pages that
        // reach loadImage are added.
        parent.addView(currentView, layoutParams);
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CTInboxListViewFragment fragment = getFragment();
                if (fragment != null) {
                    fragment.valueOf(index, position);
                }
            }
        });
    }
    CTInboxListViewFragment getFragment() {
        return fragmentRef.get();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
