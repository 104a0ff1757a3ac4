/*
 * Static helpers that load images through Glide into Android image views, view backgrounds, the
 * disk cache or result callbacks. Most entry points first run the heap check in isMemoryAvailable;
 * when free heap is at or below five percent, Glide's memory is trimmed, a GC is requested, and
 * the URL becomes an empty string, so Glide gets an empty model instead of the real address.
 * loadImage, loadImageWithTags and loadImageOrFile pick a fallback or a concrete loader from the
 * URL's form and from which drawables were supplied. The listener-based loaders record an event
 * labelled with the view's content description through EventLogger, and most methods report caught
 * exceptions to ErrorLogger.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.app.dream11.dream11.DreamApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import common.ChatFeatureHelpersKt;
import common.ErrorLogger;
import common.StringChecks;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageLoader {
    private static AppLogger LOG = new AppLogger(ImageLoader.class);

    /**
     * Under memory pressure it still calls Glide, with an empty URL, rather than returning. The
     * view is therefore still handed to a new request, which replaces any earlier request on it.
     */
    public static void load(String url, ImageView imageView) {
        try {
            Context context = imageView.getContext();
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    /**
     * Logs only after the image is ready, only when shouldLog is true and the view has a non-empty
     * content description; that description becomes the event label. Both listener methods return
     * false, so Glide itself still puts the image or failure state on the view.
     */
    public static void loadAndLog(String url, ImageView imageView, final Boolean shouldLog, final String sCategory, final String sAction){
        try {
            Context context = imageView.getContext();
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.with(imageView.getContext()).load(url).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && shouldLog) {
                        new EventLogger().logEvent(String.valueOf(imageView.getContentDescription()), sCategory, sAction);
                    }
                    return false;
                }
            }).into(imageView);
        }catch (Exception e){
            ErrorLogger.logException(e);
        }

    }

    /**
     * Same flow as loadAndLog, but the event also carries tag, which EventLogger appends in
     * brackets.
     */
    public static void loadAndLogWithTag(String url, ImageView imageView, final Boolean shouldLog, final String sCategory, final String sAction, final String tag){
        try {
            Context context = imageView.getContext();
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.with(imageView.getContext()).load(url).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && shouldLog) {
                        new EventLogger().logEventWithTag(String.valueOf(imageView.getContentDescription()), sCategory, sAction, tag);
                    }
                    return false;
                }
            }).into(imageView);

        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    /**
     * Unlike the URL loaders, this returns without touching the view when the context is null or
     * memory is low, so the view keeps whatever it showed before.
     */
    public static void setDrawableResource(Context context, int loadingDrawableRes, ImageView imageView){
        try{
            if (context ==  null ||  !isMemoryAvailable(context)){
                return;
            }

            imageView.setImageDrawable(ContextCompat.getDrawable(context, loadingDrawableRes));
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    /**
     * The loaded drawable fades in over duraton milliseconds; for example, 300 fades over 300 ms.
     */
    public static void loadCrossFade(Context context, String url, ImageView imageView, int duraton){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.with(context).load(url).transition(new DrawableTransitionOptions().crossFade(duraton)).into(imageView);
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    /**
     * The placeholder is shown from the start of the request until the image replaces it; no
     * logging happens on this path.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, Drawable placeholder){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder)).into(imageView);
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    /**
     * Fetches the source into Glide's disk cache without decoding or displaying it. The DATA
     * strategy stores the original bytes, so a later load of the same URL can be served from disk.
     */
    public static void preload(Context context, String url) {
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            // submit starts the request at once; the returned future is not kept, so completion is
            // never observed here.
            Glide.with(context).downloadOnly().load(url)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).submit();
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    /**
     * Only errorImage is applied, as the drawable shown on failure. Logging also needs a non-null
     * sCategory, which lets loadImageOrFile pass false and null to turn logging off.
     */
    public static void loadWithPlaceholderAndLog(Context context, String url, ImageView imageView, Drawable errorImage, final Boolean shouldLog, final String sCategory, final String sAction){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.with(context).load(url).apply(new RequestOptions().error(errorImage).useAnimationPool(true)).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (shouldLog && imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && sCategory != null){
                        new EventLogger().logEvent(String.valueOf(imageView.getContentDescription()), sCategory, sAction);
                    }
                    return false;
                }
            }).into(imageView);
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    /**
     * Same as loadWithPlaceholderAndLog, but the event records tag through logEventWithTag.
     */
    public static void loadWithPlaceholderAndLogTag(Context context, String url, ImageView imageView, Drawable errorImage, final Boolean shouldLog, final String sCategory, final String sAction, final String tag){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.with(context).load(url).apply(new RequestOptions().error(errorImage).useAnimationPool(true)).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (shouldLog && imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && sCategory != null){
                        new EventLogger().logEventWithTag(String.valueOf(imageView.getContentDescription()), sCategory, sAction, tag);
                    }
                    return false;
                }
            }).into(imageView);
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    /**
     * Behaves as loadCrossFade, with the fade length taken from transitionDuration.
     */
    public static void loadCrossFadeAnimated(Context context, String url, ImageView imageView, int transitionDuration, int animationDurationInMillis){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.with(context).load(url).transition(new DrawableTransitionOptions().crossFade(transitionDuration)).into(imageView);
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    /**
     * Applies both drawables. After a successful load it calls callback.logDescription when a
     * callback is present; null is accepted, which is what loadImageOrFile passes. A failure is
     * left to Glide, which shows errorImage.
     */
    public static void loadWithCallback(Context context, String url, ImageView imageView, Drawable placeholder, Drawable errorImage, final DescriptionLogger callback){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(errorImage)).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null){
                        callback.logDescription();
                    }
                    return false;
                }
            }).into(imageView);
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    public static void loadImage(ImageView imageView, final String url, final Drawable loadingImage, final Drawable errorImage, final boolean shouldLog, final String category, final String action){
        if (imageView.getContext() == null || url == null || url.isEmpty()){
            if (imageView.getContext() != null){
                if (loadingImage != null){
                    // Clearing first cancels any running Glide request on this view, so a late
                    // result cannot overwrite the loading drawable.
                    Glide.with(imageView.getContext()).clear(imageView);
                    imageView.setImageDrawable(loadingImage);
                }
            }
            return;
        }

        // Cleared here as well, so an earlier load into this view cannot finish after the new
        // image or fallback is set.
        Glide.with(imageView.getContext()).clear(imageView);
        // Any string that contains http anywhere counts as remote, not only one with that scheme;
        // a bare file path ends up in the fallback branch.
        if (!url.contains("http") && !url.startsWith("android.resource://")){
            if (imageView.getContext() != null && errorImage != null){
                imageView.setImageDrawable(errorImage);
            }else {
                imageView.setImageResource(com.app.dream11Pro.R.drawable.transparent);
            }
        }else {
            // With both drawables, loadWithCallback logs through a DescriptionLogger. With
            // loadingImage only, a plain placeholder load runs with no event. With errorImage
            // only, loadWithPlaceholderAndLog runs. With neither, loadAndLog runs.
            if (loadingImage != null && errorImage != null){
                loadWithCallback(imageView.getContext(), url, imageView, loadingImage, errorImage, new DescriptionLogger() {
                    @Override
                    public void logDescription() {
                        if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && shouldLog) {
                            new EventLogger().logEvent(String.valueOf(imageView.getContentDescription()), category, action);
                        }
                    }
                });
            }else if (loadingImage != null){
                loadWithPlaceholder(imageView.getContext(), url, imageView, loadingImage);
            }else if (errorImage != null){
                loadWithPlaceholderAndLog(imageView.getContext(), url, imageView, errorImage, shouldLog, category, action);
            }else {
                loadAndLog(url, imageView, shouldLog, category, action);
            }
        }
    }

    /**
     * Mirrors loadImage branch for branch, but routes to the tag-carrying loggers so each event
     * also records tag. The loading-only branch still logs nothing.
     */
    public static void loadImageWithTags(ImageView imageView, final String url, final Drawable loadingImage, final Drawable errorImage, final boolean shouldLog, final String category, final String action, final String tag){
        if (imageView.getContext() == null || url == null || url.isEmpty()){
            if (imageView.getContext() != null){
                if (loadingImage != null){
                    Glide.with(imageView.getContext()).clear(imageView);
                    imageView.setImageDrawable(loadingImage);
                }
            }
            return;
        }

        Glide.with(imageView.getContext()).clear(imageView);
        if (!url.contains("http") && !url.startsWith("android.resource://")){
            if (imageView.getContext() != null && errorImage != null){
                imageView.setImageDrawable(errorImage);
            }else {
                imageView.setImageResource(com.app.dream11Pro.R.drawable.transparent);
            }
        }else {
            if (loadingImage != null && errorImage != null){
                loadWithCallback(imageView.getContext(), url, imageView, loadingImage, errorImage, new DescriptionLogger() {
                    @Override
                    public void logDescription() {
                        if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && shouldLog) {
                            new EventLogger().logEventWithTag(String.valueOf(imageView.getContentDescription()), category, action, tag);
                        }
                    }
                });
            }else if (loadingImage != null){
                loadWithPlaceholder(imageView.getContext(), url, imageView, loadingImage);
            }else if (errorImage != null){
                loadWithPlaceholderAndLogTag(imageView.getContext(), url, imageView, errorImage, shouldLog, category, action, tag);
            }else {
                loadAndLogWithTag(url, imageView, shouldLog, category, action, tag);
            }
        }
    }

    /**
     * Like loadImage but without logging, and without clearing the view first. A string that is
     * not remote is treated as a local file path or content URI and passed to loadImageChecked,
     * instead of showing a fallback.
     */
    public static void loadImageOrFile(ImageView iView, final String url, Drawable loading, Drawable error) {

        if (iView.getContext() == null || url == null || url.isEmpty()){
            if (iView.getContext() != null){
                if (loading != null){
                    iView.setImageDrawable(loading);
                }
            }
            return;
        }

        if (!url.contains("http") && !url.startsWith("android.resource://")){
            loadImageChecked(iView.getContext(), url, iView, loading, error);
        }else {
            if (loading != null && error != null){
                // A null callback makes loadWithCallback skip the success hook entirely.
                loadWithCallback(iView.getContext(), url, iView, loading, error, null);
            }else if (loading != null){
                loadWithPlaceholder(iView.getContext(), url, iView, loading);
            }else if (error != null){
                // shouldLog false together with a null category keeps the listener from logging.
                loadWithPlaceholderAndLog(iView.getContext(), url, iView, error, false, null, "");
            }else {
                load(url, iView);
            }
        }
    }

    /**
     * Builds one RequestOptions holding whichever of error and loading are given. CenterCrop
     * followed by RoundedCorners is added only for a positive radius, so 0 or a negative value
     * loads the image unshaped. For example, 16 crops the image to the view and rounds its corners
     * by 16 pixels.
     */
    public static void loadRounded(ImageView iView, String url, Drawable loading, Drawable error, int roundedCornerRadius) {
        if (iView.getContext()==null || url == null || url.isEmpty()){
            if (iView.getContext() != null){
                if (loading != null){
                    Glide.with(iView.getContext()).clear(iView);
                    iView.setImageDrawable(loading);
                }
            }
            return;
        }
        Glide.with(iView.getContext()).clear(iView);

        RequestOptions transition = new RequestOptions();
        if (error != null){
            transition.error(error);
        }
        if (loading != null){
            transition.placeholder(loading);
        }
        if (roundedCornerRadius > 0) {
            // Transformations run in array order, so the image is cropped to the view first and
            // the corners are then cut from the cropped frame.
            transition.transform(new BitmapTransformation[]{new CenterCrop(), new RoundedCorners(roundedCornerRadius)});
        }
        Glide.with(iView.getContext()).load(url).apply(transition).into(iView);
    }

    /**
     * Runs the memory check and then delegates to loadFromUri; the drawable order changes there to
     * error before loading.
     */
    public static void loadImageChecked(Context context, String url, ImageView imageView, Drawable loading, Drawable error) {
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                // loadFromUri repeats the memory check and returns without loading when it fails
                // again.
                url = "";
            }
            loadFromUri(imageView, url, error, loading);
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }


    /**
     * Loads a Bitmap and sets it as the view's background rather than its image content. A null
     * url shows loading as the background and stops. Otherwise the target sets loading when the
     * request starts and error when it fails, each only if non-null.
     */
    public static void loadBackground(final ImageView view, String url, Drawable error, Drawable loading) {
        try {
            if (url == null){
                if (loading !=  null){
                    view.setBackground(loading);
                }
                return;
            }
            if (!isMemoryAvailable(view.getContext())){
                url = "";
            }
            Glide.with(view.getContext()).asBitmap().load(url).into(new SimpleTarget() {

                public void applyBitmap(Bitmap bitmap) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getContext().getResources(), bitmap);
                    // Mirror tiling takes effect when the bitmap is smaller than the view: the
                    // bitmap is repeated with every other tile flipped, instead of being
                    // stretched.
                    bitmapDrawable.setTileModeX(Shader.TileMode.MIRROR);
                    bitmapDrawable.setTileModeY(Shader.TileMode.MIRROR);
                    view.setBackground(bitmapDrawable);
                }

                @Override
                public void onResourceReady(Object bitmap, Transition transition) {

                    applyBitmap((Bitmap) bitmap);

                }
                @Override
                public void onLoadStarted(Drawable placeholder) {
                    if (loading != null) {
                        view.setBackground(loading);
                    }
                }
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (error != null) {
                        view.setBackground(error);
                    }
                }

            });
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    /**
     * Unlike the other loaders, it returns without loading anything when memory is low.
     * isContentUri decides whether the string is parsed as a Uri as it stands; any other string is
     * wrapped as a file path.
     */
    public static void loadFromUri(ImageView imageView, String url, Drawable error, Drawable loading){
        try {
            if (imageView ==  null || !isMemoryAvailable(imageView.getContext())){
                return;
            }
            Uri uri;
            if (ChatFeatureHelpersKt.isContentUri(url)) {
                uri = Uri.parse(url);
            } else {
                uri = Uri.fromFile(new File(url));
            }
            // Options are built only from the drawables given. The per-call signature makes the
            // cache key differ on every call, so a file rewritten at the same path is reloaded
            // rather than served from an earlier cache entry.
            RequestOptions transform = new RequestOptions();
            if (error != null) {
                transform.error(error);
            }

            if (loading != null) {
                transform.placeholder(loading);
            }
            // A time-based signature keeps the cached copy from being reused
            transform.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));

            Glide.with(imageView.getContext()).load(uri).apply(transform).into(imageView);
        }catch (Exception e){
            ErrorLogger.logException(e);
        }
    }

    /**
     * Loads a size-by-size drawable with no view and reports the result through callback. A null
     * context, low memory, an empty url or a null callback all return silently without calling
     * callback, whereas loadBitmap reports a failure in those cases.
     */
    public static void loadDrawable(final Context context, String url, int size, final ResourceCallback<Drawable> callback) {
        if (context != null && isMemoryAvailable(context)) {
            if (StringChecks.isNullOrEmpty((CharSequence) url) || callback == null) {
                return;
            }
            Glide.with(context).load(url).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    callback.onDrawableLoadFailed();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    callback.onDrawableLoadSuccess((Drawable) resource);
                    return false;
                }
            }).submit(size, size);
        }
    }

    /**
     * A null callback ends the call. Each other early exit calls onDrawableLoadFailed before Glide
     * is involved, so the caller is still told the request did not run.
     */
    public static void loadBitmap(final Context context, String url, final ResourceCallback<Bitmap> callback) {
        if (callback == null) {
            return;
        }
        if (context == null || !isMemoryAvailable(context) || StringChecks.isNullOrEmpty((CharSequence) url)) {
            callback.onDrawableLoadFailed();
            return;
        }
        // submit with no size decodes at the source image's own dimensions.
        Glide.with(context).asBitmap().load(url).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                callback.onDrawableLoadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                callback.onDrawableLoadSuccess((Bitmap) resource);
                return false;
            }
        }).submit();
    }

    /**
     * Same contract as loadBitmap. The bitmap is encoded at quality 96 on the 0 to 100 scale when
     * Glide writes it to its disk cache, and animation is turned off.
     */
    public static void loadBitmapCached(final Context context, String url, final ResourceCallback<Bitmap> callback) {
        if (callback == null) {
            return;
        }
        if (context == null || !isMemoryAvailable(context) || StringChecks.isNullOrEmpty((CharSequence) url)) {
            callback.onDrawableLoadFailed();
            return;
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).asBitmap().load(url).apply(RequestOptions.encodeQualityOf(96))).dontAnimate()).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                callback.onDrawableLoadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                callback.onDrawableLoadSuccess((Bitmap) resource);
                return false;
            }
        }).submit();
    }

    /**
     * An alias for hasEnoughMemory. Every memory gate in this class calls it, so any of them can
     * set off the low-memory handling.
     */
    @Deprecated
    public static boolean isMemoryAvailable(Context context) {
        return hasEnoughMemory(context);
    }


    /**
     * Free heap counts both the unused space in the current heap and the room it can still grow:
     * max minus (total minus free). With max 512 MB, total 400 and free 20, that gives 132 MB, or
     * 26 percent, which is enough. With max 512, total 510 and free 5, it gives 7 MB, or 1
     * percent, which is low.
     */
    public static boolean hasEnoughMemory(Context context) {
        boolean hasEnoughMemory = true;
        long maxMemory = Runtime.getRuntime().maxMemory();
        long totalMemory = Runtime.getRuntime().totalMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        long freeheapsize = maxMemory - (totalMemory - freeMemory);
        // Adding .5 before the int cast rounds to the nearest percent for these non-negative
        // values. So 5.4 becomes 5 and counts as low, while 5.5 becomes 6 and passes.
        int percentFreeHeapSize = (int) (((freeheapsize * 100.0) / maxMemory) + .5);
        if (percentFreeHeapSize <= 5.00000f) {
            handleLowMemory(context);
            hasEnoughMemory = false;
            // The Throwable is only built to report the low reading; it is never thrown, and the
            // caller gets false instead.
            Throwable throwable = new Throwable("LOW MEMORY, ONLY "+percentFreeHeapSize+"% AVAILABLE!");
            ErrorLogger.logException(throwable);
        }
        return hasEnoughMemory;
    }

    /**
     * Asks Glide to release its in-memory caches and pools, then hints a GC. It runs on every
     * failing check, so repeated low readings repeat it.
     */
    private static void handleLowMemory(Context context) {
        AppLogger.log("HANDLING LOW MEMORY");
        Glide.get(context).onLowMemory();
        System.gc();
    }

    /**
     * Result channel for loadDrawable, loadBitmap and loadBitmapCached. Success receives the
     * decoded resource; failure carries no cause.
     */
    public interface ResourceCallback<T> {
        void onDrawableLoadSuccess(T resource);

        void onDrawableLoadFailed();
    }

    /**
     * Hook that loadWithCallback calls after a successful load; loadImage and loadImageWithTags
     * use it to log an event.
     */
    public interface DescriptionLogger {
        void logDescription();
    }

    // The image-load event's logger (label, category, action, tag). o/EventLogger is a tracker of
    // another shape and no analytics sink is built, so the event goes to the app's debug log.
    static class EventLogger {
        /**
         * Passes category as the first argument and "action: label" as the message; for example,
         * action view and label banner give view: banner.
         */
        void logEvent(String label, String category, String action) {
            AppLogger.log(category, action + ": " + label);
        }

        /**
         * Same as logEvent with tag appended in brackets; for example, tag t gives view: banner
         * [t].
         */
        void logEventWithTag(String label, String category, String action, String tag) {
            AppLogger.log(category, action + ": " + label + " [" + tag + "]");
        }
    }

    /**
     * Nothing is cleared until the caller subscribes. The disk step only starts a new thread that
     * calls clearDiskCache and reports true at once, so the emitted value does not mean the disk
     * is already empty. The memory step runs on the io scheduler, and its value is observed on the
     * main thread.
     */
    public static Observable<Boolean> clearCache () {
        final Context context = DreamApplication.getInstance();
        Observable<Boolean> diskCache = Observable.fromCallable(() -> {
            new Thread(() -> {
                Glide.get(context).clearDiskCache();
            }).start();
            return true;
        }).subscribeOn(Schedulers.io());

        Observable<Boolean> memCache = Observable.fromCallable(()-> {
            Glide.get(context).clearMemory();
            return true;
        }).subscribeOn(Schedulers.io());

        // zip pairs one value from each source; both sources are single-valued, so the result
        // emits the AND of the two once and then completes.
        return Observable.zip(diskCache, memCache.observeOn(AndroidSchedulers.mainThread()), (cleared, mcleared) -> {
            return cleared && mcleared;
        });
    }

}
