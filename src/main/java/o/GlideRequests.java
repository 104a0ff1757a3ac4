/*
 * A Glide RequestManager whose request builders are of the getCurrent type. The overrides near the
 * top forward each call to the matching typed load or as helper below. Those helpers call the
 * parent and cast its builder to getCurrent, except as, which constructs one directly. The casts
 * rely on the parent building its builders through the overridden as. Options passed in are
 * converted to getHotspotBounds before the parent stores them.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    /**
     * This and the following overrides expose the typed helpers under the names the superclass
     * declares, and each one only delegates.
     */
    @Override
    public RequestBuilder $values(Uri uri) {
        return load(uri);
    }

    @Override
    public RequestBuilder $values(String str) {
        return load(str);
    }

    @Override
    public RequestBuilder CampaignStorageManager$storage$2(Integer num) {
        return load(num);
    }

    @Override
    public RequestBuilder Instrument(Class cls) {
        return as(cls);
    }

    @Override
    public RequestBuilder InstrumentAction() {
        return asFile();
    }

    @Override
    public RequestBuilder ah$a() {
        return asGifRequest();
    }

    @Override
    public RequestBuilder invoke() {
        return asBitmap();
    }

    @Override
    public RequestBuilder invoke(File file) {
        return load(file);
    }

    @Override
    public RequestBuilder invoke(Object model) {
        return load(model);
    }

    @Override
    public RequestBuilder valueOf() {
        return asDrawable();
    }

    /**
     * Passes the Glide instance, lifecycle, tree node and context straight to RequestManager.
     */
    public GlideRequests(Glide glide, Lifecycle executor, RequestManagerTreeNode mainThread, Context context) {
        super(glide, executor, mainThread, context);
    }

    public <ResourceType> getCurrent<ResourceType> as(Class<ResourceType> cls) {
        // Building the builder here makes typed requests start as getCurrent, sharing this
        // manager's Glide instance and context.
        return new getCurrent<>(this.glide, this, cls, this.context);
    }

    public getCurrent<Bitmap> asBitmap() {
        // The cast holds because the parent creates this builder through the overridden as.
        return (getCurrent) super.asBitmap();
    }

    public getCurrent<GifDrawable> asGifRequest() {
        return (getCurrent) super.asGif();
    }

    public getCurrent<Drawable> asDrawable() {
        return (getCurrent) super.asDrawable();
    }

    public getCurrent<File> asFile() {
        return (getCurrent) super.asFile();
    }

    public getCurrent<Drawable> load(String str) {
        return (getCurrent) super.load(str);
    }

    public getCurrent<Drawable> load(Uri uri) {
        return (getCurrent) super.load(uri);
    }

    public getCurrent<Drawable> load(File file) {
        return (getCurrent) super.load(file);
    }

    public getCurrent<Drawable> load(Integer num) {
        return (getCurrent) super.load(num);
    }

    public getCurrent<Drawable> load(Object model) {
        return (getCurrent) super.load(model);
    }

    @Override
    protected void setRequestOptions(RequestOptions additions) {
        // Options already of the getHotspotBounds type are stored as they are, with no second
        // wrap.
        if (additions instanceof getHotspotBounds) {
            super.setRequestOptions(additions);
        } else {
            // Other options go through the $values method of a fresh getHotspotBounds, and its
            // result is stored in their place.
            super.setRequestOptions(new getHotspotBounds().$values(additions));
        }
    }
}
