/*
 * Deprecated callback that is handed an Android Context and a GlideBuilder.
 */
package o;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface ArchTaskExecutorCallback {
  void apply(Context context, GlideBuilder data);
}
