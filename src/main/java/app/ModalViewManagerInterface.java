/*
 * Declares setters that each take the view of type T and one value, for visibility, animation,
 * status bar, hardware acceleration, identifier, presentation style, orientations and
 * transparency.
 */
package app;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

/**
 * Property setters of a modal view.
 */
public interface ModalViewManagerInterface<T extends View> {
  void setVisible(T view, boolean value);

  void setStatusBarTranslucent(T view, boolean value);
  void setAnimated(T view, boolean value);
  void setAnimationType(T view, String value);
  void setHardwareAccelerated(T view, boolean value);
  void setIdentifier(T view, int value);
  void setPresentationStyle(T view, String value);
  void setSupportedOrientations(T view, ReadableArray value);
  void setTransparent(T view, boolean value);
}
