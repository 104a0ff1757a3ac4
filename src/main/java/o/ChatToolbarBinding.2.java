package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with a bindable visible flag set by subclasses.
 */
public abstract class ChatToolbarBinding extends ViewDataBinding {
	@Bindable
	protected Boolean visible;

	protected ChatToolbarBinding(Object o, View view, int i) {
		super(o, view, i);
	}

	public abstract void setVisible(Boolean bool);
}
