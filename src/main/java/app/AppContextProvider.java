package app;

import android.content.Context;

import o.ContextSource;

/** Hands the engagement SDK the application's context, kept from the SDK's start. */
public class AppContextProvider implements ContextSource {
    private final Context context;

    public AppContextProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Context currentContext() {
        return context;
    }
}
