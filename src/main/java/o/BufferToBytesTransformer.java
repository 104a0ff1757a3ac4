package o;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

/**
 * Transformer implementation for converting buffer to bytes.
 */
public class BufferToBytesTransformer implements ResourceTranscoder<GifDrawable, byte[]> {
    /**
     * Transforms the task result from buffer to bytes.
     *
     * @param task Task whose result to transform.
     * @param options Options used for the transformation.
     * @return Task with transformed result containing bytes.
     */
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> task, Options options) {
        // The task's result is read at once, and the returned BytesResource is built already
        // holding the bytes.
        ByteBuffer buffer = task.get().getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }
}
