package o;

import com.app.dream11Pro.R;

/** The view ids of a payment app row (see prepareFontData). */
public final class Id {
    public static final int app_image_view = R.id.app_image_view;
    public static final int app_text_view = R.id.app_text_view;
    public static final int separator = R.id.separator;
    public static final int viewDisablePayment = R.id.viewDisablePayment;
    public static final int viewHealth = R.id.viewHealth;

    private Id() {
    }
}
