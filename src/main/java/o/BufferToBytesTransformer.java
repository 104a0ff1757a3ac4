package o;

import java.nio.ByteBuffer;

/**
 * Transformer implementation for converting buffer to bytes.
 */
public class BufferToBytesTransformer implements Transformer<BufferHolder, byte[]> {
    /**
     * Transforms the task result from buffer to bytes.
     *
     * @param task Task whose result to transform.
     * @param options Options used for the transformation.
     * @return Task with transformed result containing bytes.
     */
    @Override
    public Task<byte[]> transform(Task<BufferHolder> task, Options options) {
        // The task's result is read at once, and the returned ImmediateTask is built already
        // holding the bytes.
        ByteBuffer buffer = task.getResult().getBuffer();
        return new ImmediateTask(ByteBufferUtils.toBytes(buffer));
    }
}
