/*
 * Declares a chained builder that takes a Uri and an ImageRequest and produces an ImageRequest.
 */
package o;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;

public interface RequestBuilder {

    ImageRequest build();

    RequestBuilder withAnimatable(ImageRequest animatable);

    RequestBuilder withUri(Uri uri);
}
