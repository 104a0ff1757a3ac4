/*
 * Drives the per-trace side effects of a UI trace held in a UiTraceComponents bundle.
 * handleUiTraceInit registers the bundle's power callback with the battery and power-save
 * broadcasts, starts hang monitoring and fills the cache model from the init params and the
 * current session. handleUiTraceUpdate writes end values into that same cache model, finishes the
 * web view listener and then runs handleUiTraceWrapper. handleUiTraceWrapper undoes init by
 * unregistering the power callback, stopping and resetting the hang monitor and detaching the web
 * view listener. The broadcasts and the web view controller are fetched through AppStateProvider
 * instances on each call, and a null result skips that step.
 */
package com.instabug.apm.uitrace.handler;

import com.instabug.apm.cache.model.UiTraceModel;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.handler.session.SessionHandler2;
import com.instabug.apm.uitrace.UiTraceComponents;
import com.instabug.apm.uitrace.model.UiTraceEndParams;
import com.instabug.apm.uitrace.model.UiTraceInitParams;
import com.instabug.apm.uitrace.uihangs.UiHangMonitor;
import com.instabug.apm.util.powermanagement.BatteryLevelChangeBroadcast;
import com.instabug.apm.util.powermanagement.PowerManagementCallback;
import com.instabug.apm.util.powermanagement.PowerSaveModeBroadcast;
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener;
import com.instabug.apm.webview.webview_trace.manager.WebViewTraceController;
import com.instabug.library.BuildFieldsProvider;
import com.instabug.library.model.common.Session;
import kotlin.jvm.internal.Intrinsics;


public final class DefaultUiTraceEventHandler implements UiTraceEventHandler {
    /**
     * Each provider is invoked anew on every register or unregister call rather than cached in a
     * field.
     */
    private final AppStateProvider batteryLevelChangeBroadcastProvider;
    private final AppStateProvider powerSaveModeBroadcastProvider;
    private final SessionHandler2 sessionHandler;
    private final AppStateProvider webViewTraceManagerProvider;

    public DefaultUiTraceEventHandler(final AppStateProvider batteryLevelChangeBroadcastProvider, final AppStateProvider powerSaveModeBroadcastProvider, final AppStateProvider webViewTraceManagerProvider, final SessionHandler2 sessionHandler) {
        Intrinsics.checkNotNullParameter(batteryLevelChangeBroadcastProvider, "batteryLevelChangeBroadcastProvider");
        Intrinsics.checkNotNullParameter(powerSaveModeBroadcastProvider, "powerSaveModeBroadcastProvider");
        Intrinsics.checkNotNullParameter(webViewTraceManagerProvider, "webViewTraceManagerProvider");
        Intrinsics.checkNotNullParameter(sessionHandler, "sessionHandler");
        this.batteryLevelChangeBroadcastProvider = batteryLevelChangeBroadcastProvider;
        this.powerSaveModeBroadcastProvider = powerSaveModeBroadcastProvider;
        this.webViewTraceManagerProvider = webViewTraceManagerProvider;
        this.sessionHandler = sessionHandler;
    }

    @Override
    public void handleUiTraceWrapper(final UiTraceComponents wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        unregisterPowerListener(wrapper.getPowerManagementCallback());
        resetUiHangsMonitor(wrapper.getUiHangsHandler());

        final WebViewTraceController webViewTraceManager;
        final WebViewEventListener webViewEventListener = wrapper.getWebViewTraceHandler();

        // The web view controller is looked up only when the bundle has a listener to detach, so a
        // trace without one never invokes that provider.
        if (webViewEventListener != null) {
            webViewTraceManager = (WebViewTraceController) webViewTraceManagerProvider.invoke();
        } else {
            webViewTraceManager = null;
        }

        if (webViewTraceManager != null) {
            webViewTraceManager.unregisterListener(webViewEventListener);
        }
    }

    @Override
    public void handleUiTraceUpdate(final UiTraceComponents wrapper, final UiTraceEndParams params) {

        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        Intrinsics.checkNotNullParameter(params, "params");

        // End values are applied before teardown, so the hang frame model is read from the monitor
        // before handleUiTraceWrapper stops and resets it.
        applyUpdateParams(wrapper, params);

        final WebViewEventListener webViewListener = wrapper.getWebViewTraceHandler();
        if (webViewListener != null) {
            webViewListener.finish();
        }
        handleUiTraceWrapper(wrapper);
    }



    @Override
    public void handleUiTraceInit(final UiTraceComponents wrapper, final UiTraceInitParams initModel) {

        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        Intrinsics.checkNotNullParameter(initModel, "initModel");

        // Registration happens before the cache model is filled, and handleUiTraceWrapper removes
        // it with the same callback object from the bundle.
        registerPowerListener(wrapper.getPowerManagementCallback());
        wrapper.getUiHangsHandler().start();

        final UiTraceModel cacheModel = wrapper.getCacheModel();
        cacheModel.setTimeStampMicro(initModel.getTimeStampMicros());
        cacheModel.setScreenOrientation(initModel.getScreenOrientation());
        Session session = sessionHandler.getCurrentSession();

        // With no current session the session id stays null, and UiTraceCacheManager's
        // syncUiTraceSession never inserts a model without one.
        cacheModel.setSessionId(session != null ? session.getId() : null);
        cacheModel.setBatteryLevel(initModel.getBatteryLevel());
        cacheModel.setScreenTitle(initModel.getScreenTitle());
        cacheModel.setName(initModel.getName());

        cacheModel.setStartTimeMicro(initModel.getStartTimeMicro());
        // The trace id from the init params becomes the screen index; NativeUiTraceHandler fills
        // it with the resume timestamp.
        cacheModel.setScreenIndex(initModel.getTraceId());
        cacheModel.setPowerSaveModeEnabled(initModel.getPowerSaveModeEnabled());
        cacheModel.setUserDefined(initModel.isUserDefined());
    }
    private void applyUpdateParams(final UiTraceComponents wrapper, final UiTraceEndParams params) {
        final UiTraceModel cacheModel = wrapper.getCacheModel();
        cacheModel.setEndBatteryLevel(params.getBatteryLevel());
        // Duration is the end elapsed time minus the stored start, both in microseconds; for
        // example, a start of 1,000,000 and an end of 1,250,000 give 250,000. This relies on
        // handleUiTraceInit having set the start first.
        cacheModel.setDuration(params.getElapsedTimeMicro() - cacheModel.getStartTimeMicro());

        String currentScreen = cacheModel.getScreenTitle();
        // A null title counts as empty, so an empty class name leaves a null title unchanged;
        // otherwise the title is replaced only when it differs from the class name.
        if (!Intrinsics.areEqual(currentScreen == null ? "" : currentScreen, params.getActivityClassName())) {
            cacheModel.setScreenTitle(params.getActivityClassName());
        }
        cacheModel.setEndPowerSaveModeEnabled(params.isPowerSaveModeEnabled());
        cacheModel.setModuleName(params.getModuleName());
        cacheModel.setUiHangs(wrapper.getUiHangsHandler().getFrameModel());
    }

    private boolean isLollipopOrAbove() {
        // API level 21 check; the power-save broadcast is registered and unregistered only at or
        // above it, while the battery broadcast is used on every level.
        return BuildFieldsProvider.INSTANCE.provideBuildVersion() >= 21;
    }

    private void registerPowerListener(final PowerManagementCallback callback) {
        BatteryLevelChangeBroadcast batteryListener = (BatteryLevelChangeBroadcast) this.batteryLevelChangeBroadcastProvider.invoke();
        if (batteryListener != null) {
            batteryListener.register(callback);
        }
        if (isLollipopOrAbove()) {
            PowerSaveModeBroadcast powerSaveMode = (PowerSaveModeBroadcast) powerSaveModeBroadcastProvider.invoke();
            if (powerSaveMode != null) {
                powerSaveMode.register(callback);
            }
        }
    }

    private void resetUiHangsMonitor(final UiHangMonitor monitor) {
        monitor.stop();
        monitor.reset();
    }



    private void unregisterPowerListener(final PowerManagementCallback callback) {
        BatteryLevelChangeBroadcast batteryListener = (BatteryLevelChangeBroadcast) this.batteryLevelChangeBroadcastProvider.invoke();
        if (batteryListener != null) {
            batteryListener.unregister(callback);
        }
        if (isLollipopOrAbove()) {
            PowerSaveModeBroadcast powerSaveMode = (PowerSaveModeBroadcast) powerSaveModeBroadcastProvider.invoke();
            if (powerSaveMode != null) {
                powerSaveMode.unregister(callback);
            }
        }
    }


}
