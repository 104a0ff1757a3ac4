package o;

import androidx.databinding.BaseObservable;

/**
 * The item an avatar row (AvatarItemBinding, ItemBinding) is bound to. No caller reads a member of
 * it yet.
 */
public class AvatarItem extends BaseObservable {
}
