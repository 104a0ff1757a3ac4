package o;

import com.airbnb.lottie.LottieComposition;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

import so.plotline.insights.FlowViews.ReferenceImageView;
import so.plotline.insights.FlowViews.ReferenceLottieView;

/**
 * Static helpers for sizes, media loading, cache paths and user-variable templates. Screen sizes
 * come from system resources, so they ignore the window and configuration of any one activity.
 */
public final class ViewUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp() {
        return pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    public static RectF getRectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        // Measured sizes are used, so the rect is empty until the view has been measured.
        return new RectF(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
    }

    public static RectF getRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return new RectF(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
    }

    public static String sha256Hex(String text) {
        try {
            // Uses the platform default charset, so non-ASCII input can hash differently on
            // devices with different defaults.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 makes negative bytes positive, and single digits get a leading
                // zero. This keeps the output at exactly 64 lowercase hex characters; for example,
                // byte -1 becomes "ff" and 10 becomes "0a".
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Callers receive null only if the runtime has no SHA-256 provider.
            return null;
        }
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Truncates the width to whole pixels. Without existing params, the current height is kept,
     * which is 0 before layout.
     */
    public static void setViewWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams((int) width, view.getHeight());
        } else {
            layoutParams.width = (int) width;
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setViewY(View view, int y) {
        view.setY((float) y);
    }

    public static float getScreenHeightDp() {
        return pxToDp(Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    // Retries once with the current context while the root view has no size yet.
    public static int getRootViewWidth(Context context, int attempt) {
        try {
            // A context that is not an Activity is resolved to its activity. The decor's root view
            // gives the full window width rather than only the content area.
            int width = (context instanceof Activity ? (Activity) context : ActivityFinder.findActivity(context)).getWindow().getDecorView().findViewById(android.R.id.content).getRootView().getWidth();
            // Recursion is bounded: with attempt 0 it retries once, and any result from attempt 1
            // is returned as is, even 0.
            return (width <= 0 && attempt <= 0) ? getRootViewWidth(ContextHolder.getInstance().getContext(), attempt + 1) : width;
        } catch (Exception unused) {
            // Any failure, such as no activity being found, falls back to the full screen width.
            return getScreenWidth();
        }
    }

    public static ImageView.ScaleType toScaleType(MediaConfig config) {
        // Unknown values and "CENTER_CROP" map to CENTER_CROP. A null scaleType throws
        // NullPointerException from the switch.
        switch (config.scaleType) {
            case "FIT_XY":
                return ImageView.ScaleType.FIT_XY;
            case "CENTER_INSIDE":
                return ImageView.ScaleType.CENTER_INSIDE;
            case "CENTER":
                return ImageView.ScaleType.CENTER;
            case "FIT_CENTER":
                return ImageView.ScaleType.FIT_CENTER;
            case "FIT_END":
                return ImageView.ScaleType.FIT_END;
            case "FIT_START":
                return ImageView.ScaleType.FIT_START;
            default:
                return ImageView.ScaleType.CENTER_CROP;
        }
    }

    // Retries once with the current context while the root view has no size yet.
    public static int getRootViewHeight(Context context, int attempt) {
        try {
            // Same lookup as the width variant, reading the root view height instead.
            int height = (context instanceof Activity ? (Activity) context : ActivityFinder.findActivity(context)).getWindow().getDecorView().findViewById(android.R.id.content).getRootView().getHeight();
            return (height <= 0 && attempt <= 0) ? getRootViewHeight(ContextHolder.getInstance().getContext(), attempt + 1) : height;
        } catch (Exception unused) {
            return getScreenHeight();
        }
    }

    public static Pair<String, String> getCacheKeyAndExtension(String url) {
        // The key comes from the second-to-last dot segment and the extension from the last. For
        // "a/b.c/img.png", the hashed part is "c/img" and the extension is "png".
        String[] split = url.split("\\.");
        if (split.length < 2) {
            return null;
        }
        String sha256Hex = sha256Hex(split[split.length - 2]);
        // A hex digest never exceeds 64 characters or contains '/', '-' or ':', so the trim and
        // replace leave it unchanged.
        return Pair.create((sha256Hex.length() > 64 ? sha256Hex.substring(sha256Hex.length() - 64) : sha256Hex).trim().replaceAll("[/\\-:]", ""), split[split.length - 1]);
    }

    public static String getVideoCachePath(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "storyVideos");
        // The directory is created on first use. Returns null only if it is missing and cannot be
        // made.
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        // Hashing the whole URL gives one stable file name per URL. The extension is "null" when
        // the URL has no dot.
        return filesDir + "/storyVideos/" + sha256Hex(url) + "." + getFileExtension(url);
    }

    public static void loadMediaIntoLayout(Context context, FrameLayout frameLayout, String url, ImageView.ScaleType scaleType, String mediaType) {
        if (frameLayout != null && context != null && url != null && scaleType != null) {
            try {
                int type = -1;
                // Compares the string's hash before equals, so only "IMAGE" and "LOTTIE" are
                // recognized. Other types add nothing, and a null mediaType throws and is
                // swallowed below.
                int hashCode = mediaType.hashCode();
                if (hashCode != -2043608161) {
                    if (hashCode == 69775675 && mediaType.equals("IMAGE")) {
                        type = 0;
                    }
                } else if (mediaType.equals("LOTTIE")) {
                    type = 1;
                }
                if (type != 0) {
                    if (type == 1) {
                        ReferenceLottieView referenceLottieView = new ReferenceLottieView(context);
                        referenceLottieView.setReferenceView(frameLayout);
                        // A cached composition is applied directly. Otherwise it is loaded
                        // asynchronously into the same view.
                        LottieComposition cachedComposition = CompositionCache.getInstance().get(url);
                        referenceLottieView.setAdjustViewBounds(true);
                        if (cachedComposition != null) {
                            referenceLottieView.setComposition(cachedComposition);
                        } else {
                            CompositionCache.load(context, referenceLottieView, url);
                        }
                        // A repeat count of -1 loops the animation forever. The view fills the
                        // parent (MATCH_PARENT is -1).
                        referenceLottieView.setRepeatCount(-1);
                        referenceLottieView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        referenceLottieView.setScaleType(scaleType);
                        frameLayout.addView(referenceLottieView);
                        referenceLottieView.startPlayback();
                    }
                } else {
                    ReferenceImageView referenceImageView = new ReferenceImageView(context);
                    referenceImageView.setReferenceView(frameLayout);
                    referenceImageView.setScaleType(scaleType);
                    referenceImageView.setAdjustViewBounds(false);
                    referenceImageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    // TRUE loads without the size override, so the image is fitted by the scale
                    // type set above.
                    loadImage(url, context, referenceImageView, Boolean.TRUE);
                    frameLayout.addView(referenceImageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getFileExtension(String path) {
        // Returns the text after the last dot, or null when there is none. Query strings and
        // fragments are not stripped.
        String[] split = path.split("\\.");
        if (split.length < 2) {
            return null;
        }
        return path.split("\\.")[split.length - 1];
    }

    public static int gravityToIndex(int gravity) {
        // Values 17 and 80 map to 1, 8388611 to 2, 8388613 to 0, and 48 to 3. Any other value is
        // reported and also treated as 1.
        if (gravity == 17 || gravity == 80) {
            return 1;
        }
        if (gravity == 8388611) {
            return 2;
        }
        if (gravity == 8388613) {
            return 0;
        }
        if (gravity != 48) {
            GravityWarnings.reportUnsupported();
            return 1;
        }
        return 3;
    }

    public static void setViewX(View view, int x) {
        view.setX((float) x);
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public static int getColorCompat(Context context, int colorRes) {
        // Context.getColor exists from API 23. Older versions use the Resources variant.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(colorRes);
        }
        return context.getResources().getColor(colorRes);
    }

    // Insets are given in dp as [top, right, bottom, left]; values after a parse error stay 0.
    public static boolean isRectVisible(Activity activity, RectF rect, JSONArray insets) {
        int topInset = 0;
        int rightInset = 0;
        int bottomInset = 0;
        int leftInset = 0;
        // Insets are applied only when exactly four are given; otherwise all stay 0. Each inset is
        // converted to pixels and truncated.
        if (insets != null && insets.length() == 4) {
            try {
                topInset = (int) dpToPx((float) insets.getInt(0));
                rightInset = (int) dpToPx((float) insets.getInt(1));
                bottomInset = (int) dpToPx((float) insets.getInt(2));
                leftInset = (int) dpToPx((float) insets.getInt(3));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The rect counts as visible if any part overlaps the window area inside the insets.
        // Touching an edge still counts.
        if (rect.right < leftInset) {
            return false;
        }
        if (rect.bottom < topInset) {
            return false;
        }
        // The root view size is used here, not the screen size, so system bars and multi-window
        // bounds are respected when known.
        if (rect.left > getRootViewWidth(activity, 0) - rightInset) {
            return false;
        }
        return !(rect.top > getRootViewHeight(activity, 0) - bottomInset);
    }

    public static String getTempVideoPath(Context context, String url) {
        if (url == null) {
            return null;
        }
        String[] split = url.split("\\.");
        if (split.length < 2) {
            return null;
        }
        String[] parts = url.split("\\.");
        String extension = parts[split.length - 1];
        // Every URL with the same extension shares one temp file, so concurrent downloads of that
        // type overwrite each other.
        return context.getFilesDir() + "/FCD9AHG11." + extension;
    }

    public static Pair<Integer, Integer> getMaxVideoResolution() {
        // Starts from 1280x720, so the result is never below it, even when no decoder reports
        // larger or the query fails.
        int maxWidth = 1280;
        int maxHeight = 720;
        try {
            // List kind 1 includes all codecs. Only decoders for video/avc are considered.
            MediaCodecInfo[] codecInfos = new MediaCodecList(1).getCodecInfos();
            int length = codecInfos.length;
            for (int index = 0; index < length; index++) {
                MediaCodecInfo mediaCodecInfo = codecInfos[index];
                if (!mediaCodecInfo.isEncoder()) {
                    String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                    for (String type : supportedTypes) {
                        if (type.equalsIgnoreCase("video/avc")) {
                            MediaCodecInfo.VideoCapabilities videoCapabilities = mediaCodecInfo.getCapabilitiesForType(type).getVideoCapabilities();
                            // The largest width and the largest height may come from different
                            // decoders, so the pair may not be a size any single decoder supports.
                            if (((Integer) videoCapabilities.getSupportedWidths().getUpper()).intValue() > maxWidth) {
                                maxWidth = ((Integer) videoCapabilities.getSupportedWidths().getUpper()).intValue();
                            }
                            if (((Integer) videoCapabilities.getSupportedHeights().getUpper()).intValue() > maxHeight) {
                                maxHeight = ((Integer) videoCapabilities.getSupportedHeights().getUpper()).intValue();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Pair<>(Integer.valueOf(maxWidth), Integer.valueOf(maxHeight));
    }

    public static void loadImage(String url, Context context, ImageView imageView) {
        loadImage(url, context, imageView, Boolean.FALSE);
    }

    public static void loadImage(String url, Context context, ImageView imageView, Boolean withoutOptions) {
        try {
            if (withoutOptions.booleanValue()) {
                Glide.with(context).load(url).into(imageView);
                return;
            }
            // Passing Integer.MIN_VALUE for both dimensions asks for the image at its original
            // size, not scaled to the view.
            Glide.with(context).load(url).apply(new ImageRequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).build()).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithCallback(String url, Context context, final LoadCallback loadCallback) {
        try {
            ImageRequestOptions options = new ImageRequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).build();
            ((ImageRequestBuilder) Glide.with(context).load(url).apply(options).priority(Priority.HIGH)).listener(new ImageLoadListener() {
                public static void notifySuccess(LoadCallback loadCallback) {
                    loadCallback.onSuccess();
                }

                @Override
                public boolean onLoadFailed(GlideException glideException, LoadTarget loadTarget) {
                    if (loadCallback != null) {
                        // Glide may call back off the main thread, so callbacks are posted to the
                        // main looper. A null callback is allowed.
                        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onFailure());
                    }
                    // Returning false lets Glide continue its default handling after this
                    // listener.
                    return false;
                }

                public boolean notifyReady() {
                    if (loadCallback != null) {
                        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onSuccess());
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, LoadTarget loadTarget, boolean isFirstResource) {
                    return notifyReady();
                }
            }).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty URL. The size is used for both dimensions, and margins are given
     * in top, right, bottom, left order.
     */
    public static ImageView createImageView(Context context, String url, int size, int gravity, int marginTop, int marginRight, int marginBottom, int marginLeft) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = gravity;
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        imageView.setLayoutParams(layoutParams);
        loadImage(url, context, imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    public static void setSquareSize(View view, int size, int marginTop, int marginRight, int marginBottom, int marginLeft) {
        // Requires the view to already have FrameLayout params; otherwise the cast throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        view.setLayoutParams(layoutParams);
    }

    public static List<String> extractUserVariables(String template) {
        List<String> variables = new ArrayList<>();
        try {
            // Matches "{{ user.name }}" with an optional "| default: value", where the value is a
            // quoted string or a number. Group 1 is the name and group 3 is the default.
            Matcher matcher = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}").matcher(template);
            while (matcher.find()) {
                variables.add(matcher.group(1).trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return variables;
    }

    public static String replaceUserVariables(String template, Map<String, String> map) {
        String replacement;
        try {
            Matcher matcher = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}").matcher(template);
            StringBuffer stringBuffer = new StringBuffer();
            while (matcher.find()) {
                String name = matcher.group(1).trim();
                String defaultValue = matcher.group(3);
                // Quotes are removed only when they wrap the whole default. For example,
                // "\"Guest\"" becomes Guest, and 5 stays 5.
                if (defaultValue != null && defaultValue.startsWith("\"") && defaultValue.endsWith("\"")) {
                    defaultValue = defaultValue.substring(1, defaultValue.length() - 1);
                }
                // A variable with neither a value nor a default makes the whole template unusable.
                if (!(defaultValue != null || (map.containsKey(name) && map.get(name) != null))) {
                    return null;
                }
                // A key present in the map wins over the default, but a null value from the map
                // falls through to the default.
                if (map.containsKey(name)) {
                    replacement = map.get(name);
                } else {
                    replacement = defaultValue;
                }
                if (replacement != null) {
                    matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(replacement));
                } else if (!map.containsKey(name) || map.get(name) == null) {
                    if (defaultValue != null) {
                        matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(defaultValue));
                    }
                } else {
                    // Appends nothing, so the matched text also stays out of the result.
                    matcher.appendReplacement(stringBuffer, "");
                }
            }
            // Appends the text after the last match. With no matches, the template is returned
            // unchanged.
            matcher.appendTail(stringBuffer);
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null on any exception, including a null template or map.
            return null;
        }
    }

    public interface LoadCallback {
        void onFailure();

        void onSuccess();
    }
}
