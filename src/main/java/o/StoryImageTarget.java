package o;

import com.bumptech.glide.request.target.Target;

/**
 * The Glide target that a story layer loads its image into.
 */
public interface StoryImageTarget extends Target<Object> {
}
