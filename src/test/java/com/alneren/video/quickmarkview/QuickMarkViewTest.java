/*
 * Checks that QuickMarkView draws its decoded image over its whole own area. After onImageData
 * receives a 4×4 PNG and the view is laid out at 30,40 to 130,90 in its parent, the bitmap's
 * destination must be 0,0 to 100,50. A Canvas subclass captures that destination by recording
 * drawBitmap's dst.
 */
package com.alneren.video.quickmarkview;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import internal.CpsToken;
import internal.QuickMarkParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class QuickMarkViewTest {
    @Test
    public void theMarkFillsTheViewWhereverItSitsInItsParent() throws Exception {
        QuickMarkView view = new QuickMarkView(RuntimeEnvironment.getApplication(), "s1", "m1", "key", null,
                new QuickMarkParameters("https://mark.test/", "sig"), new CpsToken("t"), null);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real PNG is encoded so onImageData gets decodable bytes; its 4×4 size differs from the
        // view's 100×50, so the result shows the mark stretched to the view.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        view.onImageData(png.toByteArray());
        view.layout(30, 40, 130, 90);
        Rect[] drawnAt = new Rect[1];

        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                // dst is copied so that a later change to the Rect passed in cannot alter the
                // recorded value.
                drawnAt[0] = new Rect(dst);
            }
        });

        // The canvas is the view's own: the mark covers it from 0,0.
        assertEquals(new Rect(0, 0, 100, 50), drawnAt[0]);
    }
}
