package o;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** Builds a story item's views: its button, and its texts in their style. */
public final class StoryViews {
    private StoryViews() {
    }

    /**
     * The item's first BUTTON element as a button that hands its action to the listener; null when
     * the item has none.
     */
    public static View createView(Activity activity, StoryItemPayload payload, ViewCallbacks.ActionListener listener) {
        StoryElement button = findButton(payload.content);
        if (button == null) {
            return null;
        }
        Button view = new Button(activity);
        view.setText(button.text);
        StoryAction action = button.action;
        view.setOnClickListener(v -> listener.onAction(button.text,
                action == null ? null : action.platform,
                action == null ? null : action.type,
                action == null ? null : action.value,
                payload.itemId, true, true));
        return view;
    }

    private static StoryElement findButton(StoryElement node) {
        if (node == null) {
            return null;
        }
        if ("BUTTON".equals(node.type)) {
            return node;
        }
        for (StoryElement child : node.children) {
            StoryElement found = findButton(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Shows the text in the style (the element's own text when none is given). */
    public static void bindText(Context context, StoryElement element, StyleSpec style, TextView view, String text, boolean shadow) {
        view.setText(text != null ? text : element.text);
        if (style != null) {
            StyleApplier.apply(context, null, style, view, "", shadow);
        }
    }
}
