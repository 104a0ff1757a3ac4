// Stand-in for Giphy's UI SDK view that plays a GIF (not served by any registry). It is a plain
// image view here with a drawee hierarchy for its placeholder; there is no Giphy service, so a
// media id is never loaded: the placeholder stays and the callback is told of the failure.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.RenditionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class GifView extends AppCompatImageView {
    private GenericDraweeHierarchy hierarchy;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GenericDraweeHierarchy getHierarchy() {
        if (hierarchy == null) {
            hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
            setImageDrawable(hierarchy.getTopLevelDrawable());
        }
        return hierarchy;
    }

    public void recycle() {
        setImageDrawable(hierarchy != null ? hierarchy.getTopLevelDrawable() : null);
    }

    public void setBackgroundVisible(boolean visible) {
    }

    public void setMediaWithId(String id, RenditionType renditionType, Drawable placeholder,
            Function2<Object, Throwable, Unit> onCallback) {
        if (onCallback != null) {
            onCallback.invoke(null, new IllegalStateException("No GIF service: " + id));
        }
    }

    /**
     * The media shown; none is ever loaded here, so it stays null.
     */
    public Media getMedia() {
        return null;
    }

    /**
     * Called when the shown media changes; with no service it never does.
     */
    public void onMediaChanged() {
    }

    public void setOnPingbackGifLoadSuccess(Function0<Unit> onPingbackGifLoadSuccess) {
    }

    public void play() {
    }

    public void pause() {
    }
}
