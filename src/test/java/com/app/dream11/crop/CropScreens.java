package com.app.dream11.crop;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.app.dream11.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Shadows;

/** What the crop screens' tests share: a real image file, and waiting as a user waits. */
final class CropScreens {
    private CropScreens() {
    }

    /** A PNG of the given size, written in the folder. */
    static File image(File dir, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, x < width / 2 ? 0xff2060c0 : 0xffe0a020);
            }
        }
        File file = new File(dir, "picked.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Runs the main thread's work while the cropper works in the background, until done. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main thread's work for a moment, as a user waits for something that may come. */
    static void pause() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Until the screen's cropper shows the image. */
    static void waitForImage(Activity screen) throws InterruptedException {
        ViewGroup view = screen.findViewById(R.id.crop_image_view);
        com.canhub.cropper.CropImageView cropper = (com.canhub.cropper.CropImageView) view.getChildAt(0);
        waitFor(() -> cropper.getWholeImageRect() != null);
    }

    /** Drags the crop frame's top-left corner half way to its bottom-right one, as a finger would. */
    static void halveCropFrame(Activity screen) {
        ViewGroup view = screen.findViewById(R.id.crop_image_view);
        RectF frame = new RectF(((com.canhub.cropper.CropImageView) view.getChildAt(0)).getCropWindowRect());
        long time = SystemClock.uptimeMillis();
        touch(view, time, MotionEvent.ACTION_DOWN, frame.left + 1, frame.top + 1);
        for (int step = 1; step <= 10; step++) {
            touch(view, time, MotionEvent.ACTION_MOVE, frame.left + 1 + frame.width() / 20 * step,
                    frame.top + 1 + frame.height() / 20 * step);
        }
        touch(view, time, MotionEvent.ACTION_UP, frame.centerX() + 1, frame.centerY() + 1);
    }

    private static void touch(ViewGroup view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The width and height of the image in the file. */
    static int[] size(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return new int[] {options.outWidth, options.outHeight};
    }
}
