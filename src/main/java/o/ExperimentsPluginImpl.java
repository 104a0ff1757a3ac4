package o;

import android.content.Context;

/**
 * The experiments plugin the plugger registers: started with its client, which it starts with the
 * app's context; a cleared session drops the client's fetched values.
 */
public final class ExperimentsPluginImpl implements ExperimentsPlugin, PluginInstance {
    private ExperimentsClient client;

    @Override
    public void init(Context context, Object config) {
        client = (ExperimentsClient) config;
        client.start(context);
    }

    @Override
    public ExperimentsClient getClient() {
        return client;
    }

    @Override
    public void clearSession() {
        client.clearSession();
    }
}
