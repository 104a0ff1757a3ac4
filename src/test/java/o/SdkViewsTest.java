/*
 * Checks several views and drawables under Robolectric. ThumbTintDrawable's frame callback moves
 * its particles upward, drops those above the top and stops animating once none remain. Its
 * drawParticle is checked through a Canvas that records calls. The share sheet and
 * UserProfileInfoDialogBinding are inflated and their bound views read. Binding the dialog to a
 * bare layout shows the error naming a view it lacks.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkViewsTest {
    @Test
    public void sliderParticlesRiseEachFrameAndLeaveOnceAboveTheTop() {
        ThumbTintDrawable drawable = new ThumbTintDrawable(RuntimeEnvironment.getApplication());
        drawable.setBounds(0, 0, 400, 800);
        // Inside the 400 by 800 bounds, so this particle should survive the frame.
        ThumbTintDrawable.Particle rising = new ThumbTintDrawable.Particle("\uD83D\uDD25");
        rising.y = 500f;
        rising.size = 10f;
        // Already above the top edge, so the frame should remove it.
        ThumbTintDrawable.Particle gone = new ThumbTintDrawable.Particle("\uD83D\uDD25");
        gone.y = -100f;
        gone.size = 10f;
        drawable.particles.add(rising);
        drawable.particles.add(gone);
        // Sets the last frame 100 ms back, giving the frame elapsed time to move particles by.
        drawable.lastFrameTime = System.currentTimeMillis() - 100;

        drawable.doFrame(0);

        assertTrue(rising.y < 500f);
        // Only the particle above the top is removed.
        assertEquals(1, drawable.particles.size());
        drawable.particles.clear();
        // With no particles left, the next frame switches animation off even though it was on.
        drawable.isAnimating = true;
        drawable.doFrame(0);
        assertFalse(drawable.isAnimating);
    }

    @Test
    public void aSteepSliderParticleIsDrawnOnTheRotatedCanvasLikeAnUprightOne() {
        ThumbTintDrawable drawable = new ThumbTintDrawable(RuntimeEnvironment.getApplication());
        drawable.setBounds(0, 0, 400, 800);
        List<String> calls = new ArrayList<>();
        // Records rotate and drawText calls instead of performing them, so the order of the calls
        // is the result being checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void rotate(float degrees) {
                calls.add("rotate " + degrees);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                calls.add("draw");
            }
        };
        ThumbTintDrawable.Particle upright = new ThumbTintDrawable.Particle("\uD83D\uDD25");
        upright.angle = 20f;
        upright.y = 500f;
        upright.size = 10f;
        ThumbTintDrawable.Particle steep = new ThumbTintDrawable.Particle("\uD83D\uDD25");
        steep.angle = 60f;
        steep.y = 500f;
        steep.size = 10f;

        drawable.drawParticle(canvas, upright);
        // The 60-degree particle is expected to give the same call pattern as the 20-degree one,
        // two rotations and one draw.
        drawable.drawParticle(canvas, steep);

        // The canvas turns by the particle's angle before its emoji, tilted in turn, is drawn.
        assertEquals(Arrays.asList("rotate 20.0", "rotate 20.0", "draw", "rotate 60.0", "rotate 60.0", "draw"), calls);
    }

    @Test
    public void theShareSheetBindsItsRows() {
        // Reads the cancel and copy-link texts that the inflated layout itself supplies.
        initForMenu sheet = initForMenu.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

        assertEquals("Cancel", sheet.cancelText.getText().toString());
        assertEquals("Copy link", sheet.copyLinkText.getText().toString());
    }

    @Test
    public void theGiphyProfileDialogBindsItsViewsAndNamesAMissingOne() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        UserProfileInfoDialogBinding dialog = UserProfileInfoDialogBinding.inflate(inflater, null, false);
        assertTrue(dialog.getRoot() instanceof FrameLayout);

        try {
            // A childless FrameLayout lacks the views the binding needs, and the thrown message
            // ends with the missing view's id.
            UserProfileInfoDialogBinding.bind(new FrameLayout(RuntimeEnvironment.getApplication()));
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().endsWith("id/body"));
        }
    }
}
