/*
 * Declares four CustomTextView fields and two bindable string pairs, titlePair and subtitlePair,
 * for a data-binding layout; a generated subclass passes the views to the constructor and binds
 * the pairs.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

import kotlin.Pair;

public abstract class TitlePairBinding extends ViewDataBinding {
    public final CustomTextView extraTextView;
    public final CustomTextView footerTextView;
    public final CustomTextView headerTextView;
    public final CustomTextView rightTextView;
    @Bindable
    protected Pair<String, String> subtitlePair;
    @Bindable
    protected Pair<String, String> titlePair;

    protected TitlePairBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView extraTextView, CustomTextView footerTextView, CustomTextView headerTextView, CustomTextView rightTextView) {
        // Only stores the four views; both pairs stay null until set.
        super(_bindingComponent, _root, _localFieldCount);
        this.extraTextView = extraTextView;
        this.footerTextView = footerTextView;
        this.headerTextView = headerTextView;
        this.rightTextView = rightTextView;
    }

}
