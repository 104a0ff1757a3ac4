/*
 * Observer contract combining onNext and onError delivery with enabled, visible and icon queries.
 */
package o;

public interface ViewStateObserver<M> {
   SystemIcon fetchSystemIcon();

   boolean isEnabled();

   boolean isVisible();

   void onError(Throwable error);

   void onNext(M value);
}
