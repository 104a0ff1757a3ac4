/*
 * Declares the views of the PDF viewer layout and its bindable items view model; a generated
 * subclass supplies the views through the constructor and binds the model.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.pdfviewer.ZoomView;

public abstract class PdfViewerBinding extends ViewDataBinding {
    public final LinearLayout coordinatorLayout;
    public final ProgressBar progressBar;
    public final ZoomView recyclerView;
    public final ZoomView pdfView;
    public final LinearLayout pageContainer;
    @Bindable
    protected PdfViewerViewModel items;

    protected PdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout coordinatorLayout, ZoomView recyclerView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        // pdfView and recyclerView hold the same ZoomView, and pageContainer the same LinearLayout
        // as coordinatorLayout.
        this.pdfView = recyclerView;
        this.pageContainer = coordinatorLayout;
    }
}
