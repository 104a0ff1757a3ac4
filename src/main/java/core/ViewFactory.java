package core;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import o.ElementSpec;
import o.ViewUtils;

/**
 * An inline widget's view: its experience's elements one under the other, their texts filled with
 * the experience's values ("{{user.name}}"); null when none of them has a view.
 */
public final class ViewFactory {
    private ViewFactory() {
    }

    public static View createView(Context context, Experience experience, ExperienceActionListener listener) {
        if (experience == null) {
            return null;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        for (ElementSpec element : experience.page.config.elements) {
            ElementSpec filled = element;
            if (element.text != null && element.text.contains("{{")) {
                filled = new ElementSpec();
                filled.type = element.type;
                filled.source = element.source;
                // A text whose values are not all known yet stays as written.
                String text = ViewUtils.replaceUserVariables(element.text, experience.metadata);
                filled.text = text == null ? element.text : text;
                filled.width = element.width;
                filled.height = element.height;
                filled.margins = element.margins;
                filled.alignX = element.alignX;
                filled.alignY = element.alignY;
                filled.action = element.action;
            }
            View view = o.ViewFactory.createElementView(context, filled, experience.page, listener, true);
            if (view != null) {
                layout.addView(view);
            }
        }
        return layout.getChildCount() == 0 ? null : layout;
    }
}
