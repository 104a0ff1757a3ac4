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
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageLoader {
    private static Logger LOG = new Logger(ImageLoader.class);

    public static void load(String url, ImageView imageView) {
        try {
            Context context = imageView.getContext();
            // When memory is low, the URL becomes empty instead of the method returning early. The
            // request still goes to the same view, so it replaces whatever image that view was
            // showing.
            if (!isMemoryAvailable(context)){
                url = "";
            }
            // Any exception from the view or the request chain is reported and swallowed, so a
            // failed image never crashes the caller.
            Glide.invoke(imageView.getContext()).$values(url).Instrument(imageView);
        }catch (Exception e){
            CrashReporter.logException(e);
        }
    }

    public static void loadAndLog(String url, ImageView imageView, final Boolean shouldLog, final String sCategory, final String sAction){
        try {
            Context context = imageView.getContext();
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.invoke(imageView.getContext()).$values(url).CampaignStorageManager$storage$2(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Target target) {
                    // Returning false leaves the failure to the normal request handling, so any
                    // error drawable still shows.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Target target, boolean isFirstResource) {
                    // The event is logged only for a view with a non-empty content description,
                    // and it uses that description as the label. Because shouldLog is a Boolean
                    // unboxed last, a null flag throws only after the description checks have
                    // passed.
                    if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && shouldLog) {
                        new EventLogger().logEvent(String.valueOf(imageView.getContentDescription()), sCategory, sAction);
                    }
                    // Returning false lets the request set the resource on the view itself; this
                    // listener only logs.
                    return false;
                }
            }).Instrument(imageView);
        }catch (Exception e){
            CrashReporter.logException(e);
        }

    }

    public static void loadAndLogWithTag(String url, ImageView imageView, final Boolean shouldLog, final String sCategory, final String sAction, final String tag){
        try {
            Context context = imageView.getContext();
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.invoke(imageView.getContext()).$values(url).CampaignStorageManager$storage$2(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Target target) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Target target, boolean isFirstResource) {
                    if (imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && shouldLog) {
                        new EventLogger().logEventWithTag(String.valueOf(imageView.getContentDescription()), sCategory, sAction, tag);
                    }
                    return false;
                }
            }).Instrument(imageView);

        }catch (Exception e){
            CrashReporter.logException(e);
        }
    }

    public static void setDrawableResource(Context context, int loadingDrawableRes, ImageView imageView){
        try{
            if (context ==  null ||  !isMemoryAvailable(context)){
                return;
            }

            imageView.setImageDrawable(ContextCompat.getDrawable(context, loadingDrawableRes));
        }catch (Exception e){
            CrashReporter.logException(e);
        }
    }

    public static void loadCrossFade(Context context, String url, ImageView imageView, int duraton){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.invoke(context).$values(url).invoke(new DrawableTransition().crossFade(duraton)).Instrument(imageView);
        }catch (Exception e){
            CrashReporter.logException(e);
        }
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, Drawable placeholder){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.invoke(context).$values(url).invoke(new DrawableTransition().placeholder(placeholder)).Instrument(imageView);
        }catch (Exception e){
            CrashReporter.logException(e);
        }
    }

    public static void preload(Context context, String url) {
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.invoke(context).InstrumentAction().$values(url)
                    .invoke(new DrawableTransition().cacheStrategy(CacheStrategy.PRELOAD)).OnnxMap();
        }catch (Exception e){
            CrashReporter.logException(e);
        }
    }

    public static void loadWithPlaceholderAndLog(Context context, String url, ImageView imageView, Drawable errorImage, final Boolean shouldLog, final String sCategory, final String sAction){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.invoke(context).$values(url).invoke(new DrawableTransition().error(errorImage).setTransitionEnabled(true)).$values(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Target target) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Target target, boolean isFirstResource) {
                    // Unlike loadAndLog, this also requires a category, so callers that pass a
                    // null category, as loadImageOrFile does, never log.
                    if (shouldLog && imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && sCategory != null){
                        new EventLogger().logEvent(String.valueOf(imageView.getContentDescription()), sCategory, sAction);
                    }
                    return false;
                }
            }).Instrument(imageView);
        }catch (Exception e){
            CrashReporter.logException(e);
        }
    }

    public static void loadWithPlaceholderAndLogTag(Context context, String url, ImageView imageView, Drawable errorImage, final Boolean shouldLog, final String sCategory, final String sAction, final String tag){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.invoke(context).$values(url).invoke(new DrawableTransition().error(errorImage).setTransitionEnabled(true)).$values(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Target target) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Target target, boolean isFirstResource) {
                    if (shouldLog && imageView.getContentDescription() != null && !imageView.getContentDescription().toString().isEmpty() && sCategory != null){
                        new EventLogger().logEventWithTag(String.valueOf(imageView.getContentDescription()), sCategory, sAction, tag);
                    }
                    return false;
                }
            }).Instrument(imageView);
        }catch (Exception e){
            CrashReporter.logException(e);
        }
    }

    public static void loadCrossFadeAnimated(Context context, String url, ImageView imageView, int transitionDuration, int animationDurationInMillis){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.invoke(context).$values(url).invoke(new DrawableTransition().crossFade(transitionDuration).setDuration(animationDurationInMillis)).Instrument(imageView);
        }catch (Exception e){
            CrashReporter.logException(e);
        }
    }

    public static void loadWithCallback(Context context, String url, ImageView imageView, Drawable placeholder, Drawable errorImage, final DescriptionLogger callback){
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            Glide.invoke(context).$values(url).invoke(new DrawableTransition().placeholder(placeholder).error(errorImage)).CampaignStorageManager$storage$2(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Target target) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Target target, boolean isFirstResource) {
                    // The callback runs only after a successful load and may be null.
                    if (callback != null){
                        callback.logDescription();
                    }
                    return false;
                }
            }).Instrument(imageView);
        }catch (Exception e){
            CrashReporter.logException(e);
        }
    }

    public static void loadImage(ImageView imageView, final String url, final Drawable loadingImage, final Drawable errorImage, final boolean shouldLog, final String category, final String action){
        // A missing context or an empty URL makes no request. Only when a loading drawable exists
        // is the pending request on the view cleared and that drawable shown. Otherwise the view
        // keeps its current image.
        if (imageView.getContext() == null || url == null || url.isEmpty()){
            if (imageView.getContext() != null){
                if (loadingImage != null){
                    Glide.invoke(imageView.getContext()).valueOf(imageView);
                    imageView.setImageDrawable(loadingImage);
                }
            }
            return;
        }

        // Any earlier request on this view is cleared before a new one starts, so a late result
        // cannot overwrite the image chosen here.
        Glide.invoke(imageView.getContext()).valueOf(imageView);
        // A value with neither "http" anywhere in it nor an android.resource scheme is not loaded
        // at all. It shows the error drawable if one is given, and a transparent drawable if not.
        if (!url.contains("http") && !url.startsWith("android.resource://")){
            if (imageView.getContext() != null && errorImage != null){
                imageView.setImageDrawable(errorImage);
            }else {
                imageView.setImageResource(com.app.dream11Pro.R.drawable.transparent);
            }
        }else {
            // The drawables decide the path. Both given: load with both, and log through the
            // callback. Only loading: load without logging. Only error: load with the error
            // drawable and log. Neither: load plain and log.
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

    public static void loadImageWithTags(ImageView imageView, final String url, final Drawable loadingImage, final Drawable errorImage, final boolean shouldLog, final String category, final String action, final String tag){
        if (imageView.getContext() == null || url == null || url.isEmpty()){
            if (imageView.getContext() != null){
                if (loadingImage != null){
                    Glide.invoke(imageView.getContext()).valueOf(imageView);
                    imageView.setImageDrawable(loadingImage);
                }
            }
            return;
        }

        Glide.invoke(imageView.getContext()).valueOf(imageView);
        // Same routing as loadImage, but every logging path passes the tag through.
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

    public static void loadImageOrFile(ImageView iView, final String url, Drawable loading, Drawable error) {

        if (iView.getContext() == null || url == null || url.isEmpty()){
            if (iView.getContext() != null){
                if (loading != null){
                    iView.setImageDrawable(loading);
                }
            }
            return;
        }

        // Values that are not remote or resource URIs are treated as a content URI or a file path
        // and go through the memory-checked local loader.
        if (!url.contains("http") && !url.startsWith("android.resource://")){
            loadImageChecked(iView.getContext(), url, iView, loading, error);
        }else {
            if (loading != null && error != null){
                loadWithCallback(iView.getContext(), url, iView, loading, error, null);
            }else if (loading != null){
                loadWithPlaceholder(iView.getContext(), url, iView, loading);
            }else if (error != null){
                // A null category turns off logging in the error-only path.
                loadWithPlaceholderAndLog(iView.getContext(), url, iView, error, false, null, "");
            }else {
                load(url, iView);
            }
        }
    }

    public static void loadRounded(ImageView iView, String url, Drawable loading, Drawable error, int roundedCornerRadius) {
        if (iView.getContext()==null || url == null || url.isEmpty()){
            if (iView.getContext() != null){
                if (loading != null){
                    Glide.invoke(iView.getContext()).valueOf(iView);
                    iView.setImageDrawable(loading);
                }
            }
            return;
        }
        Glide.invoke(iView.getContext()).valueOf(iView);

        DrawableTransition transition = new DrawableTransition();
        if (error != null){
            transition.error(error);
        }
        if (loading != null){
            transition.placeholder(loading);
        }
        // Centre crop comes before rounding, so the corners are cut on the cropped image. A radius
        // of zero or less skips both transforms.
        if (roundedCornerRadius > 0) {
            transition.apply(new BitmapTransform[]{new CenterCropTransform(), new RoundedCornersTransform(roundedCornerRadius)});
        }
        // Unlike the other loaders, this one has no memory check and no catch, so exceptions reach
        // the caller.
        Glide.invoke(iView.getContext()).$values(url).invoke(transition).Instrument(iView);
    }

    public static void loadImageChecked(Context context, String url, ImageView imageView, Drawable loading, Drawable error) {
        try {
            if (context ==  null){
                return;
            }
            if (!isMemoryAvailable(context)){
                url = "";
            }
            loadFromUri(imageView, url, error, loading);
        }catch (Exception e){
            CrashReporter.logException(e);
        }
    }


    public static void loadBackground(final ImageView view, String url, Drawable error, Drawable loading) {
        try {
            // Only a null URL short-circuits here. An empty URL still makes a request, which can
            // end in the error drawable.
            if (url == null){
                if (loading !=  null){
                    view.setBackground(loading);
                }
                return;
            }
            if (!isMemoryAvailable(view.getContext())){
                url = "";
            }
            Glide.invoke(view.getContext()).invoke().$values(url).invoke(new ResourceTarget() {

                public void applyBitmap(Bitmap bitmap) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(view.getContext().getResources(), bitmap);
                    // Mirror tiling fills a view larger than the bitmap without showing a hard
                    // seam.
                    bitmapDrawable.setTileModeX(Shader.TileMode.MIRROR);
                    bitmapDrawable.setTileModeY(Shader.TileMode.MIRROR);
                    view.setBackground(bitmapDrawable);
                }

                @Override
                public void onResourceReady(Object bitmap, ResourceTransition transition) {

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
            CrashReporter.logException(e);
        }
    }

    public static void loadFromUri(ImageView imageView, String url, Drawable error, Drawable loading){
        try {
            // A null view or low memory leaves the view unchanged. No placeholder is shown in
            // either case.
            if (imageView ==  null || !isMemoryAvailable(imageView.getContext())){
                return;
            }
            Uri uri;
            // Content URIs are parsed as they stand. Anything else is treated as a file path, so a
            // remote URL reaching here would become a file URI.
            if (StringUtils.isContentUri(url)) {
                uri = Uri.parse(url);
            } else {
                uri = Uri.fromFile(new File(url));
            }
            DrawableTransition transform = new DrawableTransition();
            if (error != null) {
                transform.error(error);
            }

            if (loading != null) {
                transform.placeholder(loading);
            }
            // A time-based signature keeps the cached copy from being reused
            transform.signature(new CacheSignature(String.valueOf(System.currentTimeMillis())));

            Glide.invoke(imageView.getContext()).$values(uri).invoke(transform).Instrument(imageView);
        }catch (Exception e){

        }
    }

    public static void loadDrawable(final Context context, String url, int size, final ResourceCallback<Drawable> callback) {
        if (context != null && isMemoryAvailable(context)) {
            // Without a URL or a callback nothing is requested, and the callback is never told. A
            // missing context or low memory also stays silent.
            if (StringUtils.isNullOrEmpty((CharSequence) url) || callback == null) {
                return;
            }
            Glide.invoke(context).$values(url).CampaignStorageManager$storage$2(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Target target) {
                    callback.onDrawableLoadFailed();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Target target, boolean isFirstResource) {
                    callback.onDrawableLoadSuccess((Drawable) resource);
                    return false;
                }
            }).valueOf(size, size);
        }
    }

    public static void loadBitmap(final Context context, String url, final ResourceCallback<Bitmap> callback) {
        if (callback == null) {
            return;
        }
        // Unlike loadDrawable, every early exit here reports failure, provided a callback exists.
        if (context == null || !isMemoryAvailable(context) || StringUtils.isNullOrEmpty((CharSequence) url)) {
            callback.onDrawableLoadFailed();
            return;
        }
        Glide.invoke(context).invoke().$values(url).CampaignStorageManager$storage$2(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Target target) {
                callback.onDrawableLoadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Target target, boolean isFirstResource) {
                callback.onDrawableLoadSuccess((Bitmap) resource);
                return false;
            }
        }).OnnxMap();
    }

    public static void loadBitmapCached(final Context context, String url, final ResourceCallback<Bitmap> callback) {
        if (callback == null) {
            return;
        }
        if (context == null || !isMemoryAvailable(context) || StringUtils.isNullOrEmpty((CharSequence) url)) {
            callback.onDrawableLoadFailed();
            return;
        }
        ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.invoke(context).invoke().$values(url).CampaignStorageManager$storage$2(BitmapOptions.of(96))).ag$a()).CampaignStorageManager$storage$2(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Target target) {
                callback.onDrawableLoadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Target target, boolean isFirstResource) {
                callback.onDrawableLoadSuccess((Bitmap) resource);
                return false;
            }
        }).OnnxMap();
    }

    /**
     * Kept as a thin alias, so callers of either name get the same memory check and the same
     * low-memory side effects.
     */
    @Deprecated
    public static boolean isMemoryAvailable(Context context) {
        return hasEnoughMemory(context);
    }


    /**
     * Returns false when 5 percent or less of the maximum heap is free, after rounding to the
     * nearest whole percent. Each call reads the runtime counters again, so two calls in a row can
     * disagree.
     */
    public static boolean hasEnoughMemory(Context context) {
        boolean hasEnoughMemory = true;
        long maxMemory = Runtime.getRuntime().maxMemory();
        long totalMemory = Runtime.getRuntime().totalMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        long freeheapsize = maxMemory - (totalMemory - freeMemory);
        // Free heap is what the runtime may still grow into plus what is free inside the current
        // heap, so used memory is total minus free. For example, max 256 MB, total 200 MB and free
        // 20 MB give 76 MB free, and 76 * 100 / 256 = 29.69, which the added .5 rounds to 30.
        int percentFreeHeapSize = (int) (((freeheapsize * 100.0) / maxMemory) + .5);
        // The threshold is 5 percent after rounding. With max 256 MB, total 256 MB and free 12 MB,
        // 12 * 100 / 256 = 4.69 rounds to 5, so this branch runs. At 13 MB free, 5.08 rounds to 5
        // and still counts as low.
        if (percentFreeHeapSize <= 5.00000f) {
            // Clearing happens before the false result is returned. Every caller that checks
            // memory therefore also empties the image memory cache and asks the runtime to
            // collect, as a side effect.
            handleLowMemory(context);
            hasEnoughMemory = false;
            // A Throwable is built only so the crash reporter gets a stack trace of the caller
            // that hit low memory. It is never thrown.
            Throwable throwable = new Throwable("LOW MEMORY, ONLY "+percentFreeHeapSize+"% AVAILABLE!");
            CrashReporter.logError(throwable);
        }
        return hasEnoughMemory;
    }

    private static void handleLowMemory(Context context) {
        Logger.info("HANDLING LOW MEMORY");
        Glide.$values(context).onLowMemory();
        System.gc();
    }

    public interface ResourceCallback<T> {
        void onDrawableLoadSuccess(T resource);

        void onDrawableLoadFailed();
    }

    public interface DescriptionLogger {
        void logDescription();
    }

    public static Deferred<Boolean> clearCache () {
        // Uses the application context, so no activity is held while clearing.
        final Context context = DreamApplication.getInstance();
        Deferred<Boolean> diskCache = Deferred.fromCallable(() -> {
            // Clearing the disk cache runs on a new thread, so true is returned before that
            // clearing has finished.
            new Thread(() -> {
                Glide.$values(context).$values();
            }).start();
            return true;
        }).subscribeOn(Schedulers.io());

        Deferred<Boolean> memCache = Deferred.fromCallable(()-> {
            // The memory cache is cleared inside the callable itself, so this result reflects a
            // finished clear.
            Glide.$values(context).CampaignStorageManager$storage$2();
            return true;
        }).subscribeOn(Schedulers.io());

        // Emits once both parts have emitted, on the main thread, and is true only if both report
        // true.
        return Deferred.zip(diskCache, memCache.observeOn(AndroidSchedulers.mainThread()), (cleared, mcleared) -> {
            return cleared && mcleared;
        });
    }

}
