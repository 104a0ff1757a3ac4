/*
 * Abstract binding with no view references of its own, exposing only a bindable suggested-people
 * view model for a subclass to bind.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;

public abstract class ChatListSuggestedPeopleBinding extends ViewDataBinding {
    @Bindable
    protected ChatListSuggestedPeopleVM suggestedPeopleVM;

    protected ChatListSuggestedPeopleBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
