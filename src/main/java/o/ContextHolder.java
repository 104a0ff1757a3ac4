package o;

import android.content.Context;

/** The context the engagement SDK currently works in (the screen it shows flows on). */
public class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    private Context context;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
