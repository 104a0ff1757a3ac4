package o;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/** A story group's thumbnail is drawn as a circle. */
public final class ThumbnailTransformation extends CircleCrop {
}
