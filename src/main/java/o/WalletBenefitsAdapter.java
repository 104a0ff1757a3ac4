/*
 * Shows a list of SubSection benefits in a RecyclerView, one inflated view_benefits row per entry.
 * onCreateViewHolder inflates a row and binds its views once, and onBindViewHolder passes the item
 * at each position to the holder. The holder loads the icon with Glide and sets the heading text.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alralin.commons.wallets.Icon;
import com.alralin.commons.wallets.SubSection;

import java.util.List;
import com.bumptech.glide.RequestManager;
import com.lib.dreampay.R;

public final class WalletBenefitsAdapter extends RecyclerView.Adapter<WalletBenefitsAdapter.BenefitViewHolder> {
    /**
     * Stored as given, not copied, so changes made to the caller's list show up in getItemCount
     * and binding.
     */
    private final List<SubSection> benefits;

    public final class BenefitViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound once per holder, then reused each time the holder is recycled for a new position.
         */
        private ViewBenefitsBinding binding;
        private final View itemView;

        public BenefitViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter((Object) view, "view");
            this.itemView = view;
            ViewBenefitsBinding font = ViewBenefitsBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(font, "bind(view)");
            this.binding = font;
        }

        public final void bind(SubSection subSection) {
            // A null entry leaves the row's image and heading untouched.
            if (subSection != null) {
                RequestManager requestManager = Glide.with(this.itemView.getContext());
                Icon icon = subSection.getIcon();
                // A missing icon passes null as the source to load.
                requestManager.load(icon != null ? icon.getSrc() : null).into(this.binding.benefitImage);
                this.binding.benefitHeading.setText(subSection.getHeading());
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.benefits.size();
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder benefitViewHolder, int i) {
        Intrinsics.checkNotNullParameter((Object) benefitViewHolder, "holder");
        benefitViewHolder.bind(this.benefits.get(i));
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_benefits, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026_benefits, parent, false)");
        return new BenefitViewHolder(view);
    }

    public WalletBenefitsAdapter(List<SubSection> list) {
        Intrinsics.checkNotNullParameter(list, "benefitsList");
        this.benefits = list;
    }
}
