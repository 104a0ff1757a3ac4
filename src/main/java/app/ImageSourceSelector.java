/*
 * Chooses, among several candidate image sources, the one whose size best matches a target view
 * area. It also separately finds the best-matching source that the Fresco pipeline already holds
 * in memory or disk cache. Results come back as a Selection pair, and either member may be null.
 */
package app;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import com.facebook.react.views.imagehelper.ImageSource;
import java.util.List;

public class ImageSourceSelector {

  public static class Selection {
    private final ImageSource closest;
    private final ImageSource cached;

    private Selection(ImageSource closest, ImageSource cached) {
      this.closest = closest;
      this.cached = cached;
    }

    public ImageSource closest() {
      return this.closest;
    }

    public ImageSource cached() {
      return this.cached;
    }

    Selection(ImageSource closest, ImageSource cached, byte unused) {
      this(closest, cached);
    }
  }

  public static ImageSourceSelector.Selection pickBest(int width, int height, List<ImageSource> sources) {
    return pickBestScaled(width, height, sources, 1.0D);
  }

  public static ImageSourceSelector.Selection pickBestScaled(int width, int height, List<ImageSource> sources, double multiplier) {
    if (sources.isEmpty()) {
      return new ImageSourceSelector.Selection(null, null, (byte) 0);
    } else if (sources.size() == 1) {
      // A single candidate is returned as is, without looking at width, height or the caches.
      return new ImageSourceSelector.Selection(sources.get(0), null, (byte) 0);
    } else if (width > 0 && height > 0) {
      ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
      double targetArea = (double) (width * height);
      double bestFit = Double.MAX_VALUE;
      double bestCachedFit = Double.MAX_VALUE;
      ImageSource best = null;
      ImageSource bestCached = null;

      for (ImageSource source : sources) {
        // Fit is the relative distance from the scaled target area. For a 100x100 view at
        // multiplier 1.0, a size of 5000 scores 0.5 and a size of 20000 scores 1.0, so the first
        // wins.
        double fit = Math.abs(1.0D - source.getSize() / (targetArea * multiplier));
        // Strict comparison keeps the earlier source when two fits tie.
        if (fit < bestFit) {
          best = source;
          bestFit = fit;
        }
        // The cached pick is scored the same way, but only among sources found in the bitmap
        // memory cache or, checked synchronously, in the disk cache.
        if (fit < bestCachedFit && (imagePipeline.isInBitmapMemoryCache(source.getUri())
            || imagePipeline.isInDiskCacheSync(source.getUri()))) {
          bestCached = source;
          bestCachedFit = fit;
        }
      }

      // A cached source is only reported when it differs from the best match.
      ImageSource cached = bestCached == null || best == null
          || !bestCached.getSource().equals(best.getSource()) ? bestCached : null;
      return new ImageSourceSelector.Selection(best, cached, (byte) 0);
    } else {
      return new ImageSourceSelector.Selection(null, null, (byte) 0);
    }
  }
}
