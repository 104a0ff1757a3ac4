package o;

/**
 * Binds a view holder's views.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static void bind(ViewHolder viewHolder) {
        viewHolder.bind();
    }
}
