/*
 * Keeps an ordered list of Glide ResourceTranscoders and finds one for a source and result class
 * pair. Lookups first check whether the source already satisfies the result type, and in that case
 * use UnitTranscoder. Otherwise they scan the list in registration order.
 */
package o;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    private final List<Transcoder<?, ?>> transcoders = new ArrayList();

    static final class Transcoder<Z, R> {
        final Class<R> resultClass;
        final Class<Z> sourceClass;
        final ResourceTranscoder<Z, R> transcoder;

        Transcoder(Class<Z> cls, Class<R> cls2, ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = cls;
            this.resultClass = cls2;
            this.transcoder = transcoder;
        }

        /**
         * Matches when the registered source is a supertype of the requested source and the
         * registered result is a subtype of the requested result. For example, a registration from
         * Bitmap to BitmapDrawable matches a request from Bitmap to Drawable.
         */
        public boolean matches(Class<?> cls, Class<?> cls2) {
            return this.sourceClass.isAssignableFrom(cls) && cls2.isAssignableFrom(this.resultClass);
        }
    }

    /**
     * Nothing is replaced or deduplicated, so an earlier registration wins lookups for any pair it
     * matches.
     */
    public synchronized <Z, R> void register(Class<Z> cls, Class<R> cls2, ResourceTranscoder<Z, R> transcoder) {
        this.transcoders.add(new Transcoder<>(cls, cls2, transcoder));
    }

    /**
     * Returns the first match in registration order and throws IllegalArgumentException when
     * nothing matches.
     */
    public synchronized <Z, R> ResourceTranscoder<Z, R> get(Class<Z> cls, Class<R> cls2) {
        if (!cls2.isAssignableFrom(cls)) {
            for (Transcoder<?, ?> transcoder : this.transcoders) {
                if (transcoder.matches(cls, cls2)) {
                    return (ResourceTranscoder<Z, R>) transcoder.transcoder;
                }
            }
            throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
        }
        // The source type already is the requested type: no conversion needed.
        return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
    }

    /**
     * Unlike get, this returns an empty list when nothing matches, and it lists each result class
     * once in registration order.
     */
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> cls, Class<R> cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (!cls2.isAssignableFrom(cls)) {
            for (Transcoder<?, ?> transcoder : this.transcoders) {
                if (transcoder.matches(cls, cls2) && !arrayList.contains(transcoder.resultClass)) {
                    arrayList.add(transcoder.resultClass);
                }
            }
        } else {
            arrayList.add(cls2);
        }
        return arrayList;
    }
}
