/*
 * Abstract data-binding base for a URL preview layout. It holds the title, image, description,
 * domain and container views, plus a bindable UrlPreviewVM field. A concrete subclass supplies
 * setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public abstract class codename extends ViewDataBinding {

    public final CustomTextView descriptionText;

    public final CustomTextView domainText;

    public final LinearLayout previewContainer;

    public final CustomTextView titleText;


    @Bindable
    protected UrlPreviewVM viewModel;

    public final ImageView urlImage;

    protected codename(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView titleText, ImageView linkImage, CustomTextView descriptionText
        , CustomTextView domainText, LinearLayout previewContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        // The constructor parameter named linkImage is stored in the field urlImage.
        this.urlImage = linkImage;
        this.descriptionText = descriptionText;
        this.domainText = domainText;
        this.previewContainer = previewContainer;
    }

    /**
     * viewModel is protected and Bindable, so the subclass implementing this method is where a
     * newly bound model is handled.
     */
    public abstract void setViewModel(UrlPreviewVM viewModel);

}
