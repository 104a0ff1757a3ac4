/*
 * Glide Key that maps a Resource to one of the same type at a given size.
 */
package o;

import android.content.Context;

import com.bumptech.glide.load.Key;

//资源转换接口
public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
