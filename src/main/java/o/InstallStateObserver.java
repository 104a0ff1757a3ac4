/*
 * Names Play Core's StateUpdatedListener specialized to InstallState, adding no methods.
 */
package o;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;

public interface InstallStateObserver extends StateUpdatedListener<InstallState>
{
}
