/*
 * Binds a promotion banner item made of a FrameLayout root holding a CardView and an ImageView,
 * fed by four variables: offer view model, banner listener, position and banner. Each setter
 * stores its value, sets one bit in mDirtyFlags, notifies the property change and requests a
 * rebind. executeBindings later takes and clears all bits at once and updates only the views whose
 * inputs changed. The image's content description and loaded artwork come from the offer view
 * model, the position and the banner's first artwork. Card clicks go through a ClickCallback to
 * onCallbackClick, which reads the listener, position and banner at click time.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

import java.util.List;

public class Discouraged extends Dimension implements ClickCallback.Listener {
  
  /**
   * Created once with source id 1 and attached to the card on a full rebind; it calls back into
   * onCallbackClick.
   */
  private final View.OnClickListener callback;
  
  // Bits 0x1..0x8 mark changed variables, 0x10 requests a full rebind
  private long mDirtyFlags;
  
  private final ImageView image;
  
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = null;
  
  public Discouraged(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 3 views by index: the root FrameLayout at 0, the card at 1 and the
    // image at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  
  private Discouraged(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView)bindings[1]);
    // Starts with every bit set until invalidateAll below replaces this with the full-rebind bit.
    mDirtyFlags = -1L;
    bannerCard.setTag(null);
    ((FrameLayout)bindings[0]).setTag(null);
    image = (ImageView)bindings[2];
    image.setTag(null);
    setRootTag(root);
    callback = new ClickCallback(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than ORed, because 0x10 is part of every mask in executeBindings and so
      // the other bits add nothing.
      mDirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id leaves variableSet false, so the caller can tell the variable was not handled
    // here.
    if (54 == variableId) {
      setOfferVm((OfferVm)variable);
    } else if (30 == variableId) {
      setListener((OfferVm.BannerListener)variable);
    } else if (64 == variableId) {
      setPosition((Integer)variable);
    } else if (55 == variableId) {
      setBanner((MyPromotionsQuery.PromotionFeedBanner)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  public void setOfferVm(OfferVm offerVm) {
    this.offerVm = offerVm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  
  public void setListener(OfferVm.BannerListener listener) {
    this.listener = listener;
    synchronized (this) {
      // Bit 0x2 is in no mask in executeBindings, because the listener is only read when a click
      // arrives.
      mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  
  public void setPosition(Integer position) {
    this.position = position;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(64);
    super.requestRebind();
  }
  
  public void setBanner(MyPromotionsQuery.PromotionFeedBanner banner) {
    this.banner = banner;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    String contentDescription = null;
    String offerSource = null;
    int safeUnbox;
    List<MyPromotionsQuery.Artwork> artwork = null;
    boolean enableTracker = false;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a setter running during binding marks a
      // fresh rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    } 
    OfferVm offerVm = this.offerVm;
    Integer position = this.position;
    MyPromotionsQuery.PromotionFeedBanner banner = this.banner;
    String bannerIdFromSrc = null;
    String offerPageId = null;
    String artworkSrc = null;
    // 0x1D covers the offer view model, position, banner and full-rebind bits, which is every
    // input except the listener.
    if ((dirtyFlags & 0x1DL) != 0L) {
      if (offerVm != null) {
        offerSource = offerVm.getSource();
        offerPageId = offerVm.getLoadInstanceId();
      } 
      // A null position unboxes to 0.
      safeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(position);
      if (banner != null)
        artwork = banner.getArtwork(); 
      // 0x15 leaves out the banner bit, because the description depends only on the offer view
      // model and the position.
      if ((dirtyFlags & 0x15L) != 0L && 
        offerVm != null)
        contentDescription = offerVm.getContentDescriptionForBannerImage(safeUnbox); 
      if (offerVm != null) {
        enableTracker = offerVm.enableTracker(safeUnbox);
      } else {
        enableTracker = false;
      } 
      MyPromotionsQuery.Artwork firstArtwork = null;
      // Only the first artwork is used; a null or empty list leaves artworkSrc null.
      if (artwork != null && !artwork.isEmpty())
        firstArtwork = artwork.get(0); 
      if (firstArtwork != null)
        artworkSrc = firstArtwork.getSrc(); 
      bannerIdFromSrc = artworkSrc;
    } 
    // The click listener is attached only on a full rebind, since callback never changes.
    if ((dirtyFlags & 0x10L) != 0L)
      bannerCard.setOnClickListener(callback); 
    if ((dirtyFlags & 0x15L) != 0L && 
      getBuildSdkInt() >= 4)
      image.setContentDescription(contentDescription); 
    if ((dirtyFlags & 0x1DL) != 0L)
      ImageLoader.loadImageWithTags(image, bannerIdFromSrc, null, null, enableTracker, offerPageId, offerSource, null); 
  }
  
  @Override
  public final void onCallbackClick(int sourceId, View callbackView) {
    // Values are read at click time, so the latest listener, position and banner are passed on,
    // and a null listener makes the click do nothing.
    OfferVm.BannerListener listenerInstance = listener;
    Integer positionValue = position;
    MyPromotionsQuery.PromotionFeedBanner bannerValue = banner;
    if (listenerInstance != null) {
      listenerInstance.invoke(bannerValue, positionValue.intValue());
    }
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }
}
