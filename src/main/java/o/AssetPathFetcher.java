/*
 * Glide DataFetcher base that opens one asset path through a subclass hook, keeps what it opened,
 * and closes it in cleanup. loadData must run before cleanup for anything to be released. The
 * AssetManager and the path are fixed at construction.
 */
package o;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;

import java.io.IOException;

/**
 * 从应用程序asset路径加载数据的抽象获取类,具体的加载与关闭交给子类实现。<p>
 * 泛型，代表加载得到的数据类型
 * */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
    private final AssetManager assetManager;
    private final String assetPath;
    /**
     * Set by loadData and read by cleanup; it stays null if the first load failed, so cleanup then
     * does nothing.
     */
    private T data;
    public AssetPathFetcher(AssetManager assetManager,String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }
    /**
     * 加载数据,成功时回调onDataReady,失败时回调onLoadFailed。
     * */
    @Override
    public void loadData(Priority priority, DataCallback<? super T> callback) {
        try {
            data = loadResource(assetManager, assetPath);//交给子类实现类加载资源
            callback.onDataReady(data);
        } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", Log.DEBUG);
            // Only IOException is caught; any other exception from loadResource reaches the caller
            // without a callback.
            callback.onLoadFailed(e);
        }
    }
    //关闭已加载的数据(如果有),关闭时的异常被忽略。
    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            close(data);//交给子类实现类去实现具体操作
        } catch (IOException e) {
            // Ignored.
        }
    }
    /**
     * 数据来源为本地。
     */
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;//本地加载资源
    }

    /**
     * 无操作。
     */
    @Override
    public void cancel() {
        // Do nothing.
    }
    /**
     * 子类实现类必须实现的方法,用于实现具体的资源加载
     * 参数:
     * assets – 用于打开asset的AssetManager。assetPath—asset中文件的路径。
     * 回报:
     * 加载得到的数据，之后由close(T)关闭。
     * */
    protected abstract T loadResource(AssetManager assets, String assetPath) throws IOException;
    /** 一个子类实现类必须重写的资源关闭/回收方法 */
    protected abstract void close(T data) throws IOException;
}
