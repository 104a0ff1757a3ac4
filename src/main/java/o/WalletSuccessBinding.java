/*
 * Binds a layout with a ConstraintLayout root to fourteen fields, among them a nested
 * DownloadAppBinding, a MaterialButton, a ConstraintLayout container, a CardView, a Group, a
 * RecyclerView and eight TextViews. inflate builds the view tree and passes its root to bind. bind
 * resolves twenty-seven ids in order and throws a NullPointerException naming the first absent
 * one. Thirteen of those views, including a Barrier, a Guideline, a ScrollView, a LinearLayout and
 * several images and labels, must exist for bind to succeed but get no field. Many fields share
 * the TextView type, so the constructor's argument order alone fixes which id each one holds.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

import com.google.android.material.button.MaterialButton;

public final class WalletSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding made by DownloadAppBinding.bind over the subtree found at btnDownloadApp, not
   * the raw view.
   */
  @NonNull
  public final DownloadAppBinding downloadApp;

  @NonNull
  public final MaterialButton getAppButton;

  /**
   * Holds the ConstraintLayout found at clDownloadAppContainer, a child of the root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout downloadAppContainer;

  @NonNull
  public final CardView walletCardContainer;

  /**
   * Holds the Group found at groupJitBalance.
   */
  @NonNull
  public final Group jitBalanceGroup;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final RecyclerView benefitsList;

  @NonNull
  public final TextView balanceInfoTitle;

  @NonNull
  public final TextView benefitsHeading;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView downloadDescription;

  @NonNull
  public final TextView totalBalance;

  /**
   * Holds the TextView at tvWalletBalance, not tvWalletBalanceTitle. Both are TextViews, so only
   * the argument order in bind keeps them apart.
   */
  @NonNull
  public final TextView walletBalance;

  /**
   * Holds tvWinnings rather than tvWinningsTitle. As with walletBalance, the two are told apart
   * only by position in the constructor call.
   */
  @NonNull
  public final TextView winnings;

  /**
   * Fourteen positional arguments, eight of them TextViews. Reordering this list or the call in
   * bind compiles without error but silently shifts views between fields.
   */
  private WalletSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadAppBinding downloadApp, @NonNull MaterialButton getAppButton,
      @NonNull ConstraintLayout downloadAppContainer, @NonNull CardView walletCardContainer,
      @NonNull Group jitBalanceGroup, @NonNull ImageView crossIcon,
      @NonNull RecyclerView benefitsList, @NonNull TextView balanceInfoTitle,
      @NonNull TextView benefitsHeading, @NonNull TextView bonusText,
      @NonNull TextView downloadDescription, @NonNull TextView totalBalance,
      @NonNull TextView walletBalance, @NonNull TextView winnings) {
    this.rootView = rootView;
    this.downloadApp = downloadApp;
    this.getAppButton = getAppButton;
    this.downloadAppContainer = downloadAppContainer;
    this.walletCardContainer = walletCardContainer;
    this.jitBalanceGroup = jitBalanceGroup;
    this.crossIcon = crossIcon;
    this.benefitsList = benefitsList;
    this.balanceInfoTitle = balanceInfoTitle;
    this.benefitsHeading = benefitsHeading;
    this.bonusText = bonusText;
    this.downloadDescription = downloadDescription;
    this.totalBalance = totalBalance;
    this.walletBalance = walletBalance;
    this.winnings = winnings;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. The addView
    // below attaches the root when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_wallet_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletSuccessBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Any lookup returning null breaks out of this block with id still set, and the throw after it
    // names that resource. If tvBonus is absent, for instance, eighteen lookups succeed and the
    // message ends with tvBonus's resource name.
    missingId: {
      id = R.id.balanceSummaryBarrier;
      Barrier balanceSummaryBarrier = ViewBindings.findChildViewById(rootView, id);
      if (balanceSummaryBarrier == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.btnDownloadApp;
      View btnDownloadApp = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadApp == null) {
        break missingId;
      }
      // The nested bind runs as soon as btnDownloadApp is found. If a later lookup such as
      // tvWinningsTitle fails, this nested binding is dropped and the exception names the later
      // id.
      DownloadAppBinding binding_btnDownloadApp = DownloadAppBinding.bind(btnDownloadApp);

      id = R.id.btnGetApp;
      MaterialButton getAppButton = ViewBindings.findChildViewById(rootView, id);
      if (getAppButton == null) {
        break missingId;
      }

      id = R.id.clDownloadAppContainer;
      ConstraintLayout clDownloadAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadAppContainer == null) {
        break missingId;
      }

      id = R.id.cvDxWalletCardContainer;
      CardView cvDxWalletCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvDxWalletCardContainer == null) {
        break missingId;
      }

      id = R.id.groupJitBalance;
      Group groupJitBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupJitBalance == null) {
        break missingId;
      }

      id = R.id.guidelineGetButton;
      Guideline guidelineGetButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGetButton == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivDpLogoRed;
      ImageView ivDpLogoRed = ViewBindings.findChildViewById(rootView, id);
      if (ivDpLogoRed == null) {
        break missingId;
      }

      id = R.id.iv_success_logo;
      ImageView ivSuccessLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessLogo == null) {
        break missingId;
      }

      id = R.id.label_get_app;
      TextView labelGetApp = ViewBindings.findChildViewById(rootView, id);
      if (labelGetApp == null) {
        break missingId;
      }

      id = R.id.label_rupee_symbol;
      TextView labelRupeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (labelRupeeSymbol == null) {
        break missingId;
      }

      id = R.id.llScrollContentParent;
      LinearLayout llScrollContentParent = ViewBindings.findChildViewById(rootView, id);
      if (llScrollContentParent == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBalanceInfoTitle;
      TextView tvBalanceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvBenefitsHeading;
      TextView tvBenefitsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsHeading == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvBranding;
      TextView tvBranding = ViewBindings.findChildViewById(rootView, id);
      if (tvBranding == null) {
        break missingId;
      }

      id = R.id.tvDownloadAppDescription;
      TextView tvDownloadAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadAppDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletBalanceTitle;
      TextView tvWalletBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvWinnings;
      TextView tvWinnings = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnings == null) {
        break missingId;
      }

      id = R.id.tvWinningsTitle;
      TextView tvWinningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningsTitle == null) {
        break missingId;
      }

      // The nested binding goes into downloadApp and each found view fills the field at the same
      // position. For example, cvDxWalletCardContainer becomes walletCardContainer and ivCross
      // becomes crossIcon. The cast requires the root to be a ConstraintLayout.
      return new WalletSuccessBinding((ConstraintLayout) rootView, binding_btnDownloadApp,
          getAppButton, clDownloadAppContainer, cvDxWalletCardContainer, groupJitBalance, ivCross,
          rvBenefits, tvBalanceInfoTitle, tvBenefitsHeading, tvBonus, tvDownloadAppDescription,
          tvTotalBalance, tvWalletBalance, tvWinnings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
