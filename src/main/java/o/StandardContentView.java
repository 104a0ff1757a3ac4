package o;

import android.content.Context;
import android.widget.RemoteViews;

import com.clevertap.android.pushtemplates.TemplateRenderer;

/**
 * A push template's collapsed view: the text-only view with the large icon beside the text.
 */
public class StandardContentView extends TextOnlyContentView {
    public StandardContentView(Context context, TemplateRenderer renderer) {
        this(context, renderer, PushTemplateRes.layout.content_view_small);
    }

    protected StandardContentView(Context context, TemplateRenderer renderer, int layoutId) {
        super(context, renderer, layoutId);
    }

    @Override
    public RemoteViews build() {
        super.build();
        setLargeIcon(getRenderer().getDoubleValues());
        return getRemoteView();
    }
}
