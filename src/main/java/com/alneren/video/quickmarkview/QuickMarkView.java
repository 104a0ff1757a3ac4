/*
 * Shows images produced by an internal controller in a custom view. The public constructor builds
 * a QuickMarkController and passes itself as the ImageDataListener. The controller sends encoded
 * image bytes to onImageData, which decodes them into a bitmap and schedules a redraw. onDraw then
 * stretches that bitmap over the whole view. start, stop, show, hide and setToken forward to the
 * controller, and show and hide also change the view's visibility.
 */
package com.alneren.video.quickmarkview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import internal.CpsToken;
import internal.ImageDataListener;
import internal.QuickMarkController;
import internal.QuickMarkObserver;
import internal.QuickMarkParameters;
import internal.ViewSize;

public class QuickMarkView
        extends View implements
            ImageDataListener {

    QuickMarkController controller;
    private Bitmap bitmap;
    private Rect bounds;

    public QuickMarkView(@NonNull Context context,
                         @NonNull String streamId,
                         @NonNull String mediaId,
                         @NonNull String apiKey,
                         ViewSize viewSize,
                         QuickMarkParameters parameters,
                         @Nullable CpsToken cpsToken,
                         @Nullable QuickMarkObserver observer) throws BadParameterException {

        super(context);
        // Sets up the drawing state before the controller is created and given this view as its
        // listener.
        initState();
        controller = new QuickMarkController(
                mediaId, apiKey, streamId,viewSize,parameters,
                cpsToken,observer, this);
    }

    public QuickMarkView(@NonNull Context context,
                         @NonNull AttributeSet attrs) throws BadParameterException {
        super(context,attrs);

        // Layout inflation calls this constructor, so a view declared in XML always fails; it has
        // to be built in code with the stream, media and key arguments.
        throw new BadParameterException("Not Implemented: Create the view dynamically");
    }
    public QuickMarkView(@NonNull Context context,
                         @NonNull AttributeSet attrs,
                         int defStyleAttr) throws BadParameterException {

        super(context,attrs,defStyleAttr);

        throw new BadParameterException("Not Implemented: Create the view dynamically");
    }


    private void initState() {
        bitmap = null;
        bounds = new Rect(0,0,0,0);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        measure(0, 0);

        // The target rectangle is rebuilt on each draw from the current size, so the image fills
        // the view after any resize; the null source rect draws the whole bitmap without keeping
        // its aspect ratio.
        bounds.left = 0;
        bounds.top = 0;
        bounds.bottom = getHeight();
        bounds.right = getWidth();



        // Nothing is drawn before the first image arrives, or when decodeByteArray could not
        // decode the bytes and returned null.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bounds, null);
        }
    }

    public void start() throws ForbiddenMethodException, StartFailedException {
        controller.start();
    }

    public void hide() {
        controller.hide();
        // INVISIBLE keeps the view's layout space, unlike GONE.
        setVisibility(INVISIBLE);
    }

    public void show() {
        controller.show();
        setVisibility(VISIBLE);
    }

    public void setToken(@NonNull String cpsToken) throws BadParameterException, ForbiddenMethodException, StartFailedException {
        controller.setToken(cpsToken);
    }

    public void stop() {
        controller.stop();
    }

    public static String getVersion() {
        return "2.1.2";
    }

    @Override
    public void onImageData(byte[] responseBData) {
        // Each callback replaces the previous bitmap; postInvalidate works from any thread, so the
        // redraw is queued whichever thread delivers the data.
        bitmap = BitmapFactory.decodeByteArray(responseBData, 0, responseBData.length);
        postInvalidate();
    }

}
