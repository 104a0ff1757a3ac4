/*
 * Turns a Handler and four collaborators into a Component array.
 */
package o;

import android.os.Handler;

public interface RenderersFactory {

  Component[] resolve(Handler handler, ComponentListener someFunction, ComponentCallback f, ComponentOutput encoder, ComponentObserver vm);
}
