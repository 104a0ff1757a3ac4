/*
 * Draws a SlantView into a 100 x 20 bitmap with red paint and a 45 degree angle, then samples
 * pixels inside and outside the slanted shape. Native graphics mode makes Robolectric rasterise
 * the canvas, so getPixel returns what was actually drawn.
 */
package com.app.dream11.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlantViewTest {

    @Test
    public void drawsItsShapeWithBothSidesSlantedByTheAngle() {
        SlantView view = new SlantView(RuntimeEnvironment.getApplication(), null);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        view.setPaint(paint);
        view.setAngle(45);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 20);
        Bitmap bitmap = Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // At 45 degrees each side leans by the height, 20 px: top edge 20..100, bottom edge 0..80.
        assertEquals(Color.RED, bitmap.getPixel(50, 10));
        // The left side runs from (20,0) to (0,20), so at y=18 the edge is at x=2 and x=6 lies
        // inside.
        assertEquals(Color.RED, bitmap.getPixel(6, 18));
        // The right side runs from (100,0) to (80,20), so at y=2 the edge is at x=98 and x=94 lies
        // inside.
        assertEquals(Color.RED, bitmap.getPixel(94, 2));
        // At y=2 the left edge is at x=18, so x=2 lies outside the shape.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(2, 2));
        // At y=18 the right edge is at x=82, so x=97 lies outside the shape.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(97, 18));
    }
}
