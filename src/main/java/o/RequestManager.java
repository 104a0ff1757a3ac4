/*
 * Ties Glide requests to one lifecycle. It creates RequestBuilders for several result types and
 * records each started request with its target. It pauses, resumes, restarts or clears those
 * requests as the lifecycle, connectivity and memory level change. The manager registers as a
 * lifecycle listener on the main thread, posting the call there when built on another thread, and
 * onDestroy undoes the registration and clears all targets and requests. Every use of
 * requestTracker and targetTracker happens while synchronized on this manager, including the one
 * in the connectivity listener.
 */
package o;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.RequestTracker;
import com.bumptech.glide.manager.TargetTracker;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RequestManager implements ComponentCallbacks2, LifecycleListener {
    /**
     * Shared locked option sets; asBitmap and asGif apply them to fix the decoded type, and
     * locking keeps the shared instances unchanged.
     */
    private static final RequestOptions bitmapOptions = RequestOptions.decodeTypeOf(Bitmap.class).lock();
    private static final RequestOptions gifOptions = RequestOptions.decodeTypeOf(GifDrawable.class).lock();
    /**
     * asFile applies these options: cache the source data on disk, use low priority and skip the
     * memory cache.
     */
    private static final RequestOptions fileRequestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)
                                                                .priority(Priority.LOW)
                                                                .skipMemoryCache(true);
    protected final Glide glide;//Glide实例
    protected final Context context;//上下文
    private RequestOptions requestOptions;//请求选项配置类
    final Lifecycle lifecycle;//生命周期,用于注册/移除监听
    private final RequestTracker requestTracker;//管理跟踪请求Request
    private final TargetTracker targetTracker = new TargetTracker();//管理活动目标
    private final RequestManagerTreeNode treeNode;//管理树节点
    private final ConnectivityMonitor connectivityMonitor;//用于监听设备网络连接状态变化
    /**
     * Copy-on-write list, so iteration works on a snapshot and needs no lock.
     */
    private final CopyOnWriteArrayList<RequestListener<Object>> requestListeners;//写时复制的List列表
    /**
     * Deferred registration of this manager as a lifecycle listener; onDestroy removes it if it is
     * still pending.
     */
    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            lifecycle.addListener(RequestManager.this);
        }
    };
    private boolean pauseOnTrim;
    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Uses a new RequestTracker and the ConnectivityMonitorFactory returned by
        // glide.valueOf().
        this(glide, lifecycle, treeNode, new RequestTracker(), glide.valueOf(), context);
    }
    RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, RequestTracker requestTracker, ConnectivityMonitorFactory factory, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.requestTracker = requestTracker;
        this.context = context;
        // The monitor uses the application context, and its listener restarts requests on this
        // manager's tracker when connectivity returns.
        connectivityMonitor =
                factory.build(
                        context.getApplicationContext(),
                        new InflateListener(requestTracker));
        //根据所在线程,投递到主线程注册或直接注册生命周期监听
        if (!Util.isOnMainThread()) {
            // Off the main thread, registering this manager is deferred through a post of
            // updateRunnable, while the connectivity monitor below is still added at once.
            Util.postOnUiThread(updateRunnable);
        } else {
            lifecycle.addListener(this);
        }
        lifecycle.addListener(connectivityMonitor);
        // Listeners and default options come from glide.InstrumentAction(); glide.$values(this) is
        // called last, after every field is set.
        requestListeners =  new CopyOnWriteArrayList<RequestListener<Object>>(glide.InstrumentAction().Instrument());
        setRequestOptions(glide.InstrumentAction().$values());
        glide.$values(this);
    }
    protected void setRequestOptions(RequestOptions toSet) {
        synchronized (this) {
            // Cloned so that later changes to the caller's options do not reach this manager;
            // autoClone makes any further change to the stored options act on a copy.
            requestOptions = toSet.clone().autoClone();
        }
    }
    /** 暂停所有正在运行的请求，转到RequestTracker#pauseRequests() */
    public void pauseRequests() {
        synchronized (this) {
            requestTracker.pauseRequests();
        }
    }
    //暂停所有正在运行的或将在以后的请求
    public void pauseAllRequests() {
        synchronized (this) {
            requestTracker.pauseAllRequests();
        }
    }
    //暂停所有正在运行的或将来的请求，递归到子请求管理器。
    public void pauseAllRequestsRecursive() {
        synchronized (this) {
            pauseAllRequests();
            // This manager's lock stays held while each descendant takes its own lock in turn.
            for (RequestManager requestManager : treeNode.getDescendants()) {
                requestManager.pauseAllRequests();
            }
        }
    }
    //恢复请求，转到RequestTracker#resumeRequests()
    public void resumeRequests() {
        synchronized (this) {
            requestTracker.resumeRequests();
        }
    }
    @Override
    public void  onStart() {
        synchronized (this) {
            resumeRequests();
            targetTracker.onStart();
        }
    }
    @Override
    public void onStop() {
        synchronized (this) {
            pauseRequests();
            targetTracker.onStop();
        }
    }
    @Override
    public void onDestroy() {
        synchronized (this) {
            // Targets are notified first, then each one is cleared, the trackers are emptied, and
            // finally both listeners and any pending updateRunnable post are removed so the
            // lifecycle no longer calls this manager.
            targetTracker.onDestroy();
            for (Target<?> target : targetTracker.getTargets()) {
                clear(target);
            }
            targetTracker.clear();
            requestTracker.clearRequests();
            lifecycle.removeListener(this);
            lifecycle.removeListener(connectivityMonitor);
            Util.removeCallbacksOnUiThread(updateRunnable);
            glide.valueOf(this);
        }
    }
    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class).apply(bitmapOptions);
    }
    public RequestBuilder<GifDrawable> asGif() {
        return as(GifDrawable.class).apply(gifOptions);
    }
    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }
    /**
     * Each load overload is asDrawable() plus the model, so results decode to Drawable unless the
     * builder changes that.
     */
    public RequestBuilder<Drawable> load(String string) {
        return asDrawable().load(string);
    }
    public RequestBuilder<Drawable> load(Uri uri) {
        return asDrawable().load(uri);
    }
    public RequestBuilder<Drawable> load(File file) {
        return asDrawable().load(file);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }
    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }
    public RequestBuilder<File> asFile() {
        return as(File.class).apply(fileRequestOptions);
    }
    /** 创建加载指定资源类型的RequestBuilder */
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }
    /**
     * 清除给定视图的加载。
     */
    public void clear(final View view) {
        // Wraps the view in a no-op ViewRequestTarget so that the request stored on the view can
        // be reached and cleared.
        clear(new ViewRequestTarget(view));
    }
    /**
     * 清除给定目标的请求,目标为null时不做处理
     * @param target
     */
    public void clear(final Target<?> target) {
        if (target == null) {
            return;
        }
        clearInternal(target);
    }
    private void clearInternal(Target<?> target) {
        // A request this manager tracks is handled by untrackRequest; an untracked one is cleared
        // here only when glide.invoke(target) returns false.
        boolean isOwnedByUs = untrackRequest(target);
        Request request = target.getRequest();
        if (!isOwnedByUs && !glide.invoke(target) && request != null) {
            target.setRequest(null);
            request.clear();
        }
    }
    /**
     * 从请求管理器中删除对指定目标请求的跟踪。
     * @param target
     * @return 目标没有请求或请求已被移除时返回true
     */
    public boolean untrackRequest(Target<?> target) {
        synchronized (this) {
            Request request = target.getRequest();
            // A target without a request counts as untracked, so clearInternal does nothing more.
            if (request == null) {
                return true;
            }
            // The target is forgotten and its request reference reset only when the tracker held
            // this request; a false result leaves the target untouched.
            if (requestTracker.removeRequest(request)) {
                targetTracker.untrack(target);
                target.setRequest(null);
                return true;
            }
        }
        return false;
    }
    /**
     * Records the target and hands the request to the tracker under one lock, so untrackRequest
     * never sees one step without the other.
     */
    void track(Target<?> target, Request request) {
        synchronized (this) {
            targetTracker.track(target);
            requestTracker.runRequest(request);
        }
    }
    List<RequestListener<Object>> getRequestListeners() {
        // Returns the live copy-on-write list itself, not a copy.
        return requestListeners;
    }
    RequestOptions getRequestOptions() {
        synchronized (this) {
            // Returns the stored autoClone options, so a caller that changes them acts on a copy.
            return requestOptions;
        }
    }
    <T> ResourceTranscoder<?, T> getTranscoder(Class<T> transcodeClass) {
        return glide.InstrumentAction().$values(transcodeClass);
    }
    @Override
    public String toString() {
        synchronized (this) {
            return super.toString() + "{tracker=" + requestTracker + ", treeNode=" + treeNode + "}";
        }
    }
    @Override
    public void  onTrimMemory(int level) {
        // Only TRIM_MEMORY_MODERATE with pauseOnTrim set pauses requests, including those of
        // descendant managers; other levels are ignored.
        if ((level == TRIM_MEMORY_MODERATE) && pauseOnTrim) {
            pauseAllRequestsRecursive();
        }
    }
    @Override
    public void  onConfigurationChanged(Configuration newConfig) {
        // Do nothing.不用处理
    }
    @Override
    public void onLowMemory() {
        // Do nothing.不用处理
    }

    /**
     * Target with empty callbacks, used only so clear(View) can reach the request on the view.
     */
    static class ViewRequestTarget extends CustomViewTarget<View, Object> {
        ViewRequestTarget(View view) {
            super(view);
        }
        @Override
        public void onResourceReady(Object resource, Transition<? super Object> transition) {
        }
        @Override
        protected void onLoadStarted(Drawable placeholder) {
        }
        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }

    /**
     * Connectivity callback that holds the same tracker the manager was built with.
     */
    class InflateListener implements ConnectivityMonitor.ConnectivityListener {
        private final RequestTracker requestTracker;
        InflateListener(RequestTracker requestTracker) {
            this.requestTracker = requestTracker;
        }
        /**
         * 网络连接恢复时重新启动请求。
         * @param isConnected
         */
        @Override
        public void onConnectivityChanged(boolean isConnected) {
            // Losing connectivity does nothing; regaining it restarts requests under the manager's
            // lock, like the other tracker calls.
            if (isConnected) {
                synchronized (RequestManager.this) {
                    requestTracker.restartRequests();
                }
            }
        }
    }

}
