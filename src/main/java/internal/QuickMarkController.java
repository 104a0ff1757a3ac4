/*
 * Wraps a QuickMarkClient. The constructor checks its inputs, builds the blob address from the
 * server URL plus the media, stream and optional size parameters, then passes the controller
 * itself (an ErrorListener and ImageUpdater) to the client. start, hide, show, setToken and stop
 * forward to the client. hide and show also flip a flag that updateImage reads, so surfaces
 * arriving while hidden are dropped rather than queued.
 */
package internal;

import com.alneren.video.quickmarkview.BadParameterException;
import com.alneren.video.quickmarkview.Error;
import com.alneren.video.quickmarkview.ForbiddenMethodException;
import com.alneren.video.quickmarkview.StartFailedException;

import okhttp3.HttpUrl;

import o.BackgroundExecutor;
import o.ConnectionContext;
import o.ErrorListener;
import o.ImageUpdater;
import o.QuickMarkClient;
import o.SignatureCalculator;

/**
 * Runs a watermark view's client: blobs for the media and stream, at the view's size, from the
 * parameters' server with the viewer's token; each surface goes to the view while it is shown,
 * each failure to the observer.
 */
public final class QuickMarkController implements ErrorListener, ImageUpdater {
    private final QuickMarkClient client;
    private final QuickMarkObserver observer;
    private final ImageDataListener imageDataListener;
    /**
     * Written by hide and show and read in updateImage; volatile so a change is seen by whichever
     * thread delivers images. It starts true, so surfaces pass before any show call.
     */
    private volatile boolean visible = true;

    public QuickMarkController(String mediaId, String apiKey, String streamId, ViewSize viewSize,
                               QuickMarkParameters parameters, CpsToken cpsToken, QuickMarkObserver observer,
                               ImageDataListener imageDataListener) throws BadParameterException {
        // Checked first so that a null parameters or token fails as BadParameterException instead
        // of a NullPointerException further down.
        if (parameters == null || cpsToken == null) {
            throw new BadParameterException("parameters and token cannot be null");
        }
        this.observer = observer;
        this.imageDataListener = imageDataListener;
        // HttpUrl.parse returns null for text that is not an http or https URL, so a missing
        // address and a malformed one both end in the same exception.
        HttpUrl server = parameters.getServerUrl() == null ? null : HttpUrl.parse(parameters.getServerUrl());
        if (server == null) {
            throw new BadParameterException("bad watermark server url");
        }
        // The builder encodes the values; for example, media m1, stream s1 and a 320x180 view
        // append ?mediaId=m1&streamId=s1&width=320&height=180 to the server's address.
        HttpUrl.Builder address = server.newBuilder().addQueryParameter("mediaId", mediaId).addQueryParameter("streamId", streamId);
        // With no view size, the width and height parameters are left out entirely.
        if (viewSize != null) {
            address.addQueryParameter("width", String.valueOf(viewSize.width)).addQueryParameter("height", String.valueOf(viewSize.height));
        }
        String url = address.build().toString();
        client = new QuickMarkClient(cpsToken.getValue(), apiKey, url,
                new SignatureCalculator(parameters.getSignatureKey()), BackgroundExecutor.INSTANCE, this,
                new ConnectionContext(), this);
    }

    public void start() throws ForbiddenMethodException, StartFailedException {
        client.start();
    }

    public void hide() {
        // The flag is cleared before pausing, so a surface delivered while the pause takes effect
        // is already dropped.
        visible = false;
        client.pause();
    }

    public void show() {
        visible = true;
        client.resume();
    }

    public void setToken(String cpsToken) throws BadParameterException, ForbiddenMethodException, StartFailedException {
        client.setToken(cpsToken);
    }

    public void stop() {
        client.close();
    }

    @Override
    public void onError(Error error, String msg) {
        if (observer != null) observer.onError(error, msg);
    }

    @Override
    public void updateImage(byte[] png) {
        // Frames that arrive while hidden are discarded, not stored; after show, the view waits
        // for the next one.
        if (visible) imageDataListener.onImageData(png);
    }
}
