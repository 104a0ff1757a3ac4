/*
 * Carries out the app's platform requests on Android: strings, sharing, the clipboard, package
 * checks, toasts, runtime permissions, image compression, file deletion and the current screen's
 * name. Calls that need a context read it from the device's info when made. Calls that open UI ask
 * the UI listener for the current activity, which may be null. With an activity, intents start
 * over it and permission prompts show on it. Without one, intents start from the context as a new
 * task and no prompt is shown.
 */
package shared;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.dream11.core.service.PermissionEnum;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;

import o.FullyDrawnReporter;
import o.PlatformService;

/** The platform service over the device and the current activity that the UI listener gives. */
public final class PlatformServiceImpl implements PlatformService {
    /**
     * getInfo() is read on each call rather than stored, and its result is used as a Context.
     */
    private final Device device;
    /**
     * Gives the activity on screen, or null; the methods that open UI read it at call time.
     */
    private final FullyDrawnReporter uiListener;

    public PlatformServiceImpl(Device device, FullyDrawnReporter uiListener) {
        this.device = device;
        this.uiListener = uiListener;
    }

    @Override
    public String getString(int resId) {
        return device.getInfo().getString(resId);
    }

    @Override
    public String getFormattedString(int resId, Object... args) {
        return device.getInfo().getString(resId, args);
    }

    /** The share sheet opens over the current activity, or as a task of its own when none is shown. */
    @Override
    public void shareText(String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The plain-text intent goes into a chooser titled title, so the user picks the target app
        // each time.
        Intent chooser = Intent.createChooser(send, title);
        Activity activity = uiListener.getActivity();
        if (activity != null) {
            activity.startActivity(chooser);
        } else {
            // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or Android
            // throws.
            device.getInfo().startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) device.getInfo().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label and replaces whatever is on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    @Override
    public boolean isAppInstalled(String packageName) {
        try {
            device.getInfo().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void shareOnWhatsApp(String text) {
        // setPackage limits the intent to that one package, so no chooser is shown. If no activity
        // there takes the intent, startActivity throws ActivityNotFoundException; callers can
        // check isAppInstalled first.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                .setPackage("com.whatsapp");
        Activity activity = uiListener.getActivity();
        if (activity != null) {
            activity.startActivity(send);
        } else {
            device.getInfo().startActivity(send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void showToastAtCenter(String message) {
        // Posting to the main looper lets callers on any thread show the toast, which needs a
        // looper thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast toast = Toast.makeText(device.getInfo(), message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    /**
     * Writing shared media needs no permission from Android 10 on. Before that, a refused
     * permission is asked for over the current activity; the user's answer goes to that activity,
     * so this call still answers DENIED.
     */
    @Override
    public Observable<PermissionEnum> askForStorageWritePermission() {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(device.getInfo(), permission) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(PermissionEnum.SUCCESS);
        }
        Activity activity = uiListener.getActivity();
        if (activity != null) {
            // With request code 0, the answer arrives in that activity's permission callback. With
            // no activity, nothing is asked.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
        }
        return Observable.just(PermissionEnum.DENIED);
    }

    /**
     * A refused camera permission is asked for over the current activity; the user's answer goes
     * to that activity, so this call still answers DENIED.
     */
    @Override
    public Observable<PermissionEnum> askForCameraPermission() {
        String permission = Manifest.permission.CAMERA;
        if (ContextCompat.checkSelfPermission(device.getInfo(), permission) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(PermissionEnum.SUCCESS);
        }
        Activity activity = uiListener.getActivity();
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 0);
        }
        return Observable.just(PermissionEnum.DENIED);
    }

    @Override
    public Observable<File> compressImage(String filePath, int maxHeight, int maxWidth, int quality) {
        // fromCallable does the work only on subscription and reports any exception, including
        // file errors, through onError.
        return Observable.fromCallable(() -> {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This first pass reads only the image's size, without loading pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size while halving again keeps both sides at or above the limits.
            // For example, a 4000-high by 3000-wide image with limits of 1000 and 1000 stops at 2,
            // since 3000/4 is below 1000.
            while (bounds.outHeight / (options.inSampleSize * 2) >= maxHeight
                    && bounds.outWidth / (options.inSampleSize * 2) >= maxWidth) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + filePath);
            }
            // Shrinks the decoded bitmap to fit both limits, keeping the aspect ratio and never
            // enlarging. The 2000 by 1500 decode above gets scale min(0.5, 0.67) = 0.5 and becomes
            // 1000 by 750.
            float scale = Math.min(1f, Math.min((float) maxHeight / bitmap.getHeight(), (float) maxWidth / bitmap.getWidth()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            }
            // The name carries the current time in milliseconds, so calls at different moments get
            // different files in the cache directory.
            File out = new File(device.getInfo().getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // quality is the JPEG quality, from 0 to 100. try-with-resources closes the stream
                // even when compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }
            return out;
        });
    }

    @Override
    public boolean deleteFile(File file) {
        return file.delete();
    }

    @Override
    public String getActiveScreenName() {
        Activity activity = uiListener.getActivity();
        // An empty string when no activity is shown, else the activity's simple class name.
        return activity == null ? "" : activity.getClass().getSimpleName();
    }
}
