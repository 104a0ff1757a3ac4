package o;

import com.bumptech.glide.load.EncodeStrategy;

public interface EncodeStrategyProvider<T> extends DataEncoder<EncodedResource<T>> {
    EncodeStrategy getEncodeStrategy(EncodeOptions options);
}
