/*
 * Callback contract reporting a Facebook-operation result, error or cancellation.
 */
package o;

import com.facebook.FacebookException;

public interface FacebookResultCallback<RESULT> {
  void onError(FacebookException error);
  void onSuccess(RESULT result);
  void onCancel();
}
