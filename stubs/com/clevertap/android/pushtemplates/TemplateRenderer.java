// Stand-in for CleverTap push templates' TemplateRenderer (com.clevertap.android:push-templates is
// not served by Maven Central): only the calls the app makes, under the names it calls them by.
// It reads a template's values from the push payload's extras (the pt_* keys); the small icon is
// the application's icon.
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public class TemplateRenderer {
    private final Bundle extras;
    private final int smallIcon;

    public TemplateRenderer(Context context, Bundle extras) {
        this.extras = extras;
        this.smallIcon = context.getApplicationInfo().icon;
    }

    /** The template's type (pt_id), as "text_only". */
    public String getType() {
        return extras.getString("pt_id");
    }

    /** The title (pt_title). */
    public String mapFromOnnxJavaType() {
        return extras.getString("pt_title");
    }

    /** The message (pt_msg). */
    public String OnnxJavaType$1() {
        return extras.getString("pt_msg");
    }

    /** The message summary, the expanded view's message (pt_msg_summary). */
    public String getLongKeys() {
        return extras.getString("pt_msg_summary");
    }

    /** The title's colour (pt_title_clr). */
    public String OnnxMap$OnnxMapValueType() {
        return extras.getString("pt_title_clr");
    }

    /** The message's colour (pt_msg_clr). */
    public String getFloatValues() {
        return extras.getString("pt_msg_clr");
    }

    /** The background colour (pt_bg). */
    public String MapInfo() {
        return extras.getString("pt_bg");
    }

    /** The big image's URL (pt_big_img). */
    public String BuildConfig() {
        return extras.getString("pt_big_img");
    }

    /** The large icon's URL (pt_large_icon). */
    public String getDoubleValues() {
        return extras.getString("pt_large_icon");
    }

    /** The carousel's flip interval in ms (pt_flip_interval), 4 seconds when the payload has none. */
    public int getName() {
        String interval = extras.getString("pt_flip_interval");
        try {
            return interval == null ? 4000 : Integer.parseInt(interval);
        } catch (NumberFormatException e) {
            return 4000;
        }
    }

    /** The carousel's image URLs, in order: pt_img1, pt_img2, ... up to the first missing one. */
    public ArrayList<String> getList() {
        ArrayList<String> images = new ArrayList<>();
        for (int i = 1; extras.getString("pt_img" + i) != null; i++) {
            images.add(extras.getString("pt_img" + i));
        }
        return images;
    }

    /** The subtitle shown as the notification's subtext (pt_subtitle). */
    public String size() {
        return extras.getString("pt_subtitle");
    }

    /** The small icon's resource id. */
    public int equals() {
        return smallIcon;
    }

    /** The small icon's colour (pt_small_icon_clr), null when the payload has none. */
    public String OnnxMap$1() {
        return extras.getString("pt_small_icon_clr");
    }
}
