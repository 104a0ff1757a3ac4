/*
 * Abstract data-binding base for a chat message layout that holds the bindable ChatMessageVM;
 * subclasses assign messageVM and push its values into their views.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;

public abstract class ChatMessageVMBinding extends ViewDataBinding {
   @Bindable
   protected ChatMessageVM messageVM;

   protected ChatMessageVMBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }
}
