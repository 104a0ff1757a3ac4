package o;

/**
 * Creates the bitmaps a BitmapDecoder decodes into.
 */
public interface BitmapAllocator {
}
