/*
 * Extends Glide's Encoder for Resource values with a method that picks the EncodeStrategy for
 * given Options.
 */
package o;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface EncodeStrategyProvider<T> extends Encoder<Resource<T>> {
    EncodeStrategy getEncodeStrategy(Options options);
}
