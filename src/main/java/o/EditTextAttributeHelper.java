/*
 * Runs one HTTP request off the main thread and passes the outcome to a callback. The constructor
 * only stores the request description. doInBackground packs it into a parameter map obtained from
 * the helper's factory, builds an EmojiButton from that map through the same factory, and executes
 * it. onPostExecute then sends the data to onMessage on success, or to onMessageWithCode together
 * with the status code otherwise.
 */
package o;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import jmjou.jmjou_2;

public final class EditTextAttributeHelper extends AsyncTask {
   public final boolean useCache;
   public final String url;
   public final ResponseCallback listener;
   public final boolean isPost;
   public final core.AsyncTextLoader helper;
   public final Map headers;
   public final String body;

   @Override
   public final Object doInBackground(Object[] params) {
      jmjou_2 factory = this.helper.factory;
      // A null header map is replaced with an empty one, so the request always receives a map.
      Map requestHeaders = this.headers == null ? new HashMap<>() : this.headers;
      jmjou_2.chmha requestParams = factory.invoke(jmjou_2.chmha.class);
      requestParams.put("url", this.url);
      requestParams.put("isPost", this.isPost);
      requestParams.put("useCache", this.useCache);
      // defaultCache is always sent as false, independent of useCache.
      requestParams.put("defaultCache", Boolean.FALSE);
      requestParams.put("headers", requestHeaders);
      requestParams.put("body", this.body);
      return factory.invoke(EmojiButton.class, requestParams).execute();
   }

   @Override
   public final void onPostExecute(Object result) {
      EmojiButton.Response response = (EmojiButton.Response) result;
      ResponseCallback callback = this.listener;
      // With no listener, the response is discarded after the cast.
      if (callback != null) {
         if (response.success) {
            callback.onMessage(response.data);
         } else {
            int statusCode = response.statusCode;
            callback.onMessageWithCode(response.data, statusCode);
         }
      }
   }

   public EditTextAttributeHelper(core.AsyncTextLoader helper, String url, boolean isPost, boolean useCache, Map headers, String body, ResponseCallback listener) {
      super();
      this.helper = helper;
      this.url = url;
      this.isPost = isPost;
      this.useCache = useCache;
      this.headers = headers;
      this.body = body;
      this.listener = listener;
   }
}
