package o;

/**
 * A view holder that binds its views when an item is bound to it.
 */
public interface ViewHolder {
    void bind();
}
