package app;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.pushtemplates.TemplateRenderer;

import o.TemplateContentView;

/**
 * A push template's notification view over a layout of its own, with the push's extras: its
 * header is the template's title and its body the message, as the renderer reads them.
 */
public class RemoteContentView extends TemplateContentView {
    private final TemplateRenderer renderer;

    public RemoteContentView(Context context, TemplateRenderer renderer, Bundle extras, int layoutId) {
        super(context, renderer, layoutId);
        this.renderer = renderer;
    }

    /** The template's title (pt_title). */
    public String getHeader() {
        return renderer.mapFromOnnxJavaType();
    }

    /** The template's message (pt_msg). */
    public String getBody() {
        return renderer.OnnxJavaType$1();
    }

    public void setHeader(String header) {
        setTitle(header);
    }

    public void setBody(String body) {
        setMessage(body);
    }
}
