/*
 * Callback interface that receives touch events, one method also taking an int action.
 */
package o;

public interface TouchEventHandler {

  void onTouch(TouchEvent event);

  void onTouchEvent(TouchEvent event, int action);
}
