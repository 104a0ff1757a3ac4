package o;

import kotlin.jvm.internal.Intrinsics;
import com.alralin.commons.upi.UpiApp;

public final class AppSelectionHandler {
    private final SingleArgFunction<UpiApp, UnitResult> listener;

    public AppSelectionHandler(SingleArgFunction<? super UpiApp, UnitResult> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // The cast narrows the wildcard type; invoke only ever passes a UpiApp to the listener.
        listener = (SingleArgFunction<UpiApp, UnitResult>) clickListener;
    }

    public final void invoke(UpiApp appInfo) {
        // appInfo is null-checked before it reaches the listener.
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        listener.invoke(appInfo);
    }

}
