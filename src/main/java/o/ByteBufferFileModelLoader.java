/*
 * Glide model loader that turns any File into a ByteBuffer by reading the file in a fetcher. The
 * Factory builds a new loader. Each load request becomes load data keyed by the file, with a
 * ByteBufferFetcher that reads the file when Glide calls loadData and hands the buffer or the
 * error to Glide's callback. The fetcher keeps no open resources, so cleanup and cancel do
 * nothing.
 */
package o;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A ModelLoader for translating {@link java.io.File} models into {@link java.nio.ByteBuffer}
 * data.
 */
public class ByteBufferFileModelLoader implements ModelLoader<File, ByteBuffer> {

  @Override
  public boolean handles(File file) {
    return handlesAnyFile();
  }

  public LoadData<ByteBuffer> buildFileLoadData(File file) {
    // The cache key wraps the File itself, so two File objects with equal paths share a key.
    return new LoadData<>(new ObjectKey(file), new ByteBufferFetcher(file));
  }

  @Override
  public LoadData<ByteBuffer> buildLoadData(File model, int width, int height, Options options) {
    // Width, height and options are ignored, so every request for one file gets the same load
    // data.
    return buildFileLoadData(model);
  }

  // Every file is accepted.
  public boolean handlesAnyFile() {
    return true;
  }

  static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
    private final File file;
    ByteBufferFetcher(File file) {
      this.file = file;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super ByteBuffer> callback) {
      try {
        // The whole file is read before delivery; on an IOException the callback gets onLoadFailed
        // instead of onDataReady.
        ByteBuffer result = ByteBufferUtil.fromFile(file);
        callback.onDataReady(result);
      } catch (IOException e) {
        Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    public DataSource getDataSource() {
      // Reported as LOCAL because the bytes come from a file on the device.
      return DataSource.LOCAL;
    }
  }

  public static class Factory implements ModelLoaderFactory<File, ByteBuffer> {
    @Override
    public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
      return new ByteBufferFileModelLoader();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
