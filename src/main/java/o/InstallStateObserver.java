package o;

import com.google.android.play.core.install.InstallState;

public interface InstallStateObserver extends StateListener<InstallState>
{
}
