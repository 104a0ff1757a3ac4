/*
 * Forwards a chosen UpiApp to a Kotlin callback supplied at construction, and the constructor and
 * invoke each reject null through Kotlin's parameter checks before anything is stored or called.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import com.alralin.commons.upi.UpiApp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppSelectionHandler {
    private final Function1<UpiApp, Unit> listener;

    public AppSelectionHandler(Function1<? super UpiApp, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        listener = (Function1<UpiApp, Unit>) clickListener;
    }

    public final void invoke(UpiApp appInfo) {
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        listener.invoke(appInfo);
    }

}
