/*
 * Makes a span of React Native text clickable: a tap dispatches a ViewGroupClickEvent for the
 * stored React tag through that tag's event dispatcher, while drawing leaves the text paint
 * untouched.
 */
package o;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.text.ReactSpan;
import com.facebook.react.views.view.ViewGroupClickEvent;

public class ReactClickableSpan extends ClickableSpan implements ReactSpan
{
    private final int reactTag;
    
    ReactClickableSpan(final int reactTag) {
        this.reactTag = reactTag;
    }
    
    @Override
    public void onClick(final View view) {
        // Assumes the clicked view was created with a ReactContext; any other context fails the
        // cast.
        final ReactContext reactContext = (ReactContext)view.getContext();
        final EventDispatcher eventDispatcherForReactTag = UIManagerHelper.getEventDispatcherForReactTag(reactContext, this.reactTag);
        // When no dispatcher is found for the tag, the click is ignored.
        if (eventDispatcherForReactTag != null) {
            eventDispatcherForReactTag.dispatchEvent(new ViewGroupClickEvent(UIManagerHelper.getSurfaceId(reactContext), this.reactTag));
        }
    }
    
    // Keeps the text's own styling instead of the default link look
    @Override
    public void updateDrawState(final TextPaint textPaint) {
    }
}
