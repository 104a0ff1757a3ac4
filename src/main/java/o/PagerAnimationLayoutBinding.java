package o;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;
import com.app.dream11Pro.BR;

/**
 * The Lottie view-pager layout (layout pager_animation_layout, which LottieViewPagerBinding.inflate
 * names): its animation, image and pager. Its view model is held for the layout's readers; the
 * layout binds none of its members, so there is nothing to write to the views.
 */
public class PagerAnimationLayoutBinding extends LottieViewPagerBinding {

    public PagerAnimationLayoutBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private PagerAnimationLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Dream11LottieAnimationView) bindings[1], (ImageView) bindings[2],
                (ViewPager) bindings[3]);
        ((View) bindings[0]).setTag(null);
        lottieView.setTag(null);
        imageView.setTag(null);
        viewPager.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((LottieViewPagerModel) variable);
        return true;
    }

    public void setViewModel(LottieViewPagerModel viewModel) {
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    public LottieViewPagerModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
