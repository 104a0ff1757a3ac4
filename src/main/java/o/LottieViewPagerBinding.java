/*
 * Abstract binding base for a layout holding an animation view, an image view and a ViewPager,
 * plus one bindable view-model field. The static inflate methods build the binding from a fixed
 * layout resource through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.app.dream11.ui.lottieview.Dream11LottieAnimationView;

public abstract class LottieViewPagerBinding extends ViewDataBinding {

    public final Dream11LottieAnimationView lottieView;

    public final ImageView imageView;

    @Bindable
    protected LottieViewPagerModel viewModel;
    public final ViewPager viewPager;

    protected LottieViewPagerBinding(Object obj, View view, int i, Dream11LottieAnimationView dream11LottieAnimationView,
                                     ImageView imageView, ViewPager viewPager) {
        super(obj, view, i);
        this.lottieView = dream11LottieAnimationView;
        this.imageView = imageView;
        this.viewPager = viewPager;
    }

    /**
     * z is passed to inflateInternal as the attach-to-parent flag and obj as the binding
     * component.
     */
    @Deprecated
    public static LottieViewPagerBinding inflate(LayoutInflater layoutInflater,
                                                 ViewGroup viewGroup, boolean z, Object obj) {
        return (LottieViewPagerBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558905, viewGroup
                , z, obj);
    }

    public static LottieViewPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                 boolean z) {
        // Supplies DataBindingUtil's default component as obj, so callers need not pass one.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
