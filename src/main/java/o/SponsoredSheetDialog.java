/*
 * A themed dialog that inflates its binding, sets it as the content view and fills it, all in the
 * constructor. bindData applies the styling typeface from the config to the title and description
 * and attaches a click listener to the close button. The static dismissDialog closes a given
 * dialog instance.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;

public final class SponsoredSheetDialog extends BaseSheetDialog {
    public final StorylyConfig config;
    public SponsoredSheetBinding binding;
    public final SponsoredData sponsoredData;

    public SponsoredSheetDialog(Context context, StorylyConfig config, SponsoredData sponsoredData) {
        super(context, Compatibility$Api18Impl.style.StorylySponsoredSheetTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(sponsoredData, "sponsoredData");
        this.config = config;
        this.sponsoredData = sponsoredData;
        // The binding must be inflated before setContentView and bindData, since both read its
        // views.
        SponsoredSheetBinding view = SponsoredSheetBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(view, "inflate(\n        LayoutI\u2026later.from(context)\n    )");
        this.binding = view;
        this.setContentView(view.getRoot());
        // Called last, because it needs both the binding and the sponsored data to be set.
        this.bindData();
    }

    public final void bindData() {
        SponsoredSheetBinding view = this.binding;
        view.titleView.setTypeface(this.config.getStyling().getTypeface());
        view.titleView.setText(this.sponsoredData.title);
        view.descriptionView.setTypeface(this.config.getStyling().getTypeface());
        view.descriptionView.setText(this.sponsoredData.description);
        // The listener is given this dialog so it can act on the instance.
        view.closeButton.setOnClickListener(new SponsoredSheetCloseClickListener(this));
    }

    /**
     * Static helper that dismisses the given dialog; a null argument is rejected.
     */
    public static final void dismissDialog(SponsoredSheetDialog this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }
}
