package o;

import com.bumptech.glide.request.RequestOptions;

/** Glide request options for the SDK's images, set up in a chain that ends with build(). */
public class ImageRequestOptions extends RequestOptions {
    @Override
    public ImageRequestOptions override(int width, int height) {
        super.override(width, height);
        return this;
    }

    public ImageRequestOptions build() {
        return this;
    }
}
