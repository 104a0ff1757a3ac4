/*
 * View binding for the creating-wallet layout: inflate builds the view tree, and bind looks up
 * sixteen child views by id in a fixed order. The first id that is missing stops the lookup and
 * throws a NullPointerException naming that resource. Besides the root, only four of the found
 * views are kept; the rest are checked for presence only.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreatingWalletBinding implements ViewBinding {
    /**
     * The inflated root, which bind requires to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * The four public fields hold the views found under groupJitLoading, iv_loading, tv_loading
     * and tv_wallet_balance, in that order.
     */
    public final Group loadingGroup;

    public final ImageView loadingImage;

    public final TextView loadingText;

    public final TextView walletBalance;

    private FragmentCreatingWalletBinding(ConstraintLayout rootView, Group loadingGroup,
            ImageView loadingImage, TextView loadingText, TextView walletBalance) {
        this.rootView = rootView;
        this.loadingGroup = loadingGroup;
        this.loadingImage = loadingImage;
        this.loadingText = loadingText;
        this.walletBalance = walletBalance;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCreatingWalletBinding inflate(
            LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and the root is added afterwards, so bind always runs
        // on the layout's own root; parent may be null only when attachToParent is false.
        View root = inflater.inflate(WalletResources.Layout.fragment_creating_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreatingWalletBinding bind(View rootView) {
        // id always holds the id being checked, so after any break it names the missing view for
        // the error message.
        int id;
        // Each break leaves this labelled block for the error path below it; getting through every
        // check returns the binding from inside the block.
        missingId: {
            id = WalletResources.Id.bottomMargin;
            // Views checked this way must exist, but no reference to them is kept.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = WalletResources.Id.clWalletCard;
            CardView clWalletCard = ViewBindings.findChildViewById(rootView, id);
            if (clWalletCard == null) {
                break missingId;
            }

            id = WalletResources.Id.cllWalletCard;
            ConstraintLayout cllWalletCard = ViewBindings.findChildViewById(rootView, id);
            if (cllWalletCard == null) {
                break missingId;
            }

            id = WalletResources.Id.d11AmountLoader;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = WalletResources.Id.dreamXAmountLoader;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = WalletResources.Id.groupJitLoading;
            Group groupJitLoading = ViewBindings.findChildViewById(rootView, id);
            if (groupJitLoading == null) {
                break missingId;
            }

            id = WalletResources.Id.guideline60;
            Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
            if (guideline60 == null) {
                break missingId;
            }

            id = WalletResources.Id.guidelineHalf;
            Guideline guidelineHalf = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHalf == null) {
                break missingId;
            }

            id = WalletResources.Id.guidelineThreeForth;
            Guideline guidelineThreeForth = ViewBindings.findChildViewById(rootView, id);
            if (guidelineThreeForth == null) {
                break missingId;
            }

            id = WalletResources.Id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = WalletResources.Id.iv_success_logo;
            ImageView ivSuccessLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccessLogo == null) {
                break missingId;
            }

            id = WalletResources.Id.loadingStateBarrier;
            Barrier loadingStateBarrier = ViewBindings.findChildViewById(rootView, id);
            if (loadingStateBarrier == null) {
                break missingId;
            }

            id = WalletResources.Id.totalAmountLoader;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = WalletResources.Id.tv_header;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = WalletResources.Id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = WalletResources.Id.tv_wallet_balance;
            TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletBalance == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type fails with
            // ClassCastException even after every id was found.
            return new FragmentCreatingWalletBinding((ConstraintLayout) rootView, groupJitLoading, ivLoading,
                    tvLoading, tvWalletBalance);
        }
        // getResourceName gives the full package:type/entry name of the missing id, so a missing
        // bottomMargin yields a name ending in id/bottomMargin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
