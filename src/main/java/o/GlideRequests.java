package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;
import com.bumptech.glide.request.RequestOptions;

/**
 * Typed front end: the untyped overrides forward to the typed methods, which call the base class
 * and cast the result to getCurrent.
 */
public class GlideRequests extends setSwitchTypefaceByIndex {
    @Override
    public getThumbScrollRange $values(Uri uri) {
        return load(uri);
    }

    @Override
    public getThumbScrollRange $values(String str) {
        return load(str);
    }

    @Override
    public getThumbScrollRange CampaignStorageManager$storage$2(Integer num) {
        return load(num);
    }

    @Override
    public getThumbScrollRange Instrument(Class cls) {
        return as(cls);
    }

    @Override
    public getThumbScrollRange InstrumentAction() {
        return asFile();
    }

    @Override
    public getThumbScrollRange ah$a() {
        return asGifRequest();
    }

    @Override
    public getThumbScrollRange invoke() {
        return asBitmap();
    }

    @Override
    public getThumbScrollRange invoke(File file) {
        return load(file);
    }

    @Override
    public getThumbScrollRange invoke(Object model) {
        return load(model);
    }

    @Override
    public getThumbScrollRange valueOf() {
        return asDrawable();
    }

    public GlideRequests(Glide glide, getMainThreadExecutor executor, isMainThread mainThread, Context context) {
        super(glide, executor, mainThread, context);
    }

    public <ResourceType> getCurrent<ResourceType> as(Class<ResourceType> cls) {
        // Builds the request directly instead of going through the base class.
        return new getCurrent<>(this.CampaignStorageManager$storage$2, this, cls, this.$values);
    }

    public getCurrent<Bitmap> asBitmap() {
        // The cast assumes the base class returns a getCurrent; anything else throws
        // ClassCastException.
        return (getCurrent) super.invoke();
    }

    public getCurrent<TooltipCompatHandler$2> asGifRequest() {
        return (getCurrent) super.ah$a();
    }

    public getCurrent<Drawable> asDrawable() {
        return (getCurrent) super.valueOf();
    }

    public getCurrent<File> asFile() {
        return (getCurrent) super.InstrumentAction();
    }

    public getCurrent<Drawable> load(String str) {
        return (getCurrent) super.$values(str);
    }

    public getCurrent<Drawable> load(Uri uri) {
        return (getCurrent) super.$values(uri);
    }

    public getCurrent<Drawable> load(File file) {
        return (getCurrent) super.invoke(file);
    }

    public getCurrent<Drawable> load(Integer num) {
        return (getCurrent) super.CampaignStorageManager$storage$2(num);
    }

    public getCurrent<Drawable> load(Object model) {
        return (getCurrent) super.invoke(model);
    }

    @Override
    protected void Instrument(RequestOptions additions) {
        // The base class always receives a getHotspotBounds; values already of that type pass
        // through without being wrapped again.
        if (additions instanceof getHotspotBounds) {
            super.Instrument(additions);
        } else {
            super.Instrument(new getHotspotBounds().$values(additions));
        }
    }
}
