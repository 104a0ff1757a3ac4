/*
 * Supplies story group views. Each getStoryGroupView call builds a new DefaultStoryGroupView from
 * the stored context and styling settings, so no view instance is shared between calls.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.fentavio.storyly.config.styling.group.StoryGroupView;
import com.fentavio.storyly.storylylist.DefaultStoryGroupView;

import common.StorylyStoryGroupStyling;

public final class StoryGroupViewFactory extends StoryGroupViewSource {
    public final Context context;
    public final StorylyStoryGroupStyling settings;

    public StoryGroupViewFactory(Context context, StorylyStoryGroupStyling settings) {
        // A null argument fails here with Kotlin's null-check exception, before either field is
        // set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.context = context;
        this.settings = settings;
    }

    @Override // o.StoryGroupViewSource
    public final StoryGroupView getStoryGroupView() {
        return new DefaultStoryGroupView(this.context, this.settings);
    }
}
