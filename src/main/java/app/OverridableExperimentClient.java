/*
 * Experiment client that checks ExperimentOverrides before asking the base client. Every lookup
 * first asks isOverridden whether the experiment name is held in the overrides. If it is, the
 * answer comes only from ExperimentOverrides. If not, the call goes to BaseExperimentClient
 * unchanged. subscribeToBundle initialises the overrides with an OverrideSession built from this
 * client's http client, device and base info, then starts the base subscription. activate differs
 * from the lookups: for an overridden experiment it notifies the overrides and then still runs the
 * base activation.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class OverridableExperimentClient extends BaseExperimentClient {
    private final ExperimentHttpClient httpClient;

    public OverridableExperimentClient(DeviceInfo device, ExperimentHttpClient httpClient) {
        super(device, httpClient);
        // Java requires super(...) first, so the base constructor receives device and httpClient
        // before these null checks run.
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        this.httpClient = httpClient;
    }

    @Override
    public ExperimentHttpClient getHttpClient() {
        return this.httpClient;
    }

    @Override
    public boolean isEnabled(String experimentName) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        if (isOverridden(experimentName)) {
            ExperimentOverrides overrides = ExperimentOverrides.INSTANCE;
            // The override lookup falls back to false here, while isEnabledOrDefault passes the
            // caller's default through.
            return ExperimentOverrides.isEnabled(experimentName, false);
        }
        return super.isEnabled(experimentName);
    }

    @Override
    public boolean isEnabledOrDefault(String experimentName, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        if (isOverridden(experimentName)) {
            ExperimentOverrides overrides = ExperimentOverrides.INSTANCE;
            return ExperimentOverrides.isEnabled(experimentName, defaultValue);
        }
        return super.isEnabledOrDefault(experimentName, defaultValue);
    }

    @Override
    public boolean getBooleanVariable(String experimentName, String variableName, boolean trackExposure) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        Intrinsics.checkNotNullParameter(variableName, "variableName");
        if (isOverridden(experimentName)) {
            ExperimentOverrides overrides = ExperimentOverrides.INSTANCE;
            // trackExposure goes into getBoolean as its third argument. The string, long and
            // double overrides put a fixed fallback ("", 0, 0.0) in that slot instead.
            return ExperimentOverrides.getBoolean(experimentName, variableName, trackExposure);
        }
        return super.getBooleanVariable(experimentName, variableName, trackExposure);
    }

    @Override
    public String getStringVariable(String experimentName, String variableName, boolean trackExposure) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        Intrinsics.checkNotNullParameter(variableName, "variableName");
        if (isOverridden(experimentName)) {
            ExperimentOverrides overrides = ExperimentOverrides.INSTANCE;
            // On the override path trackExposure is not used, and "" is the fallback when the
            // variable has no override value.
            return ExperimentOverrides.getString(experimentName, variableName, "");
        }
        return super.getStringVariable(experimentName, variableName, trackExposure);
    }

    @Override
    public long getLongVariable(String experimentName, String variableName, boolean trackExposure) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        Intrinsics.checkNotNullParameter(variableName, "variableName");
        if (isOverridden(experimentName)) {
            ExperimentOverrides overrides = ExperimentOverrides.INSTANCE;
            // On the override path the fallback is 0 and trackExposure is not used.
            return ExperimentOverrides.getLong(experimentName, variableName, 0);
        }
        return super.getLongVariable(experimentName, variableName, trackExposure);
    }

    @Override
    public double getDoubleVariable(String experimentName, String variableName, boolean trackExposure) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        Intrinsics.checkNotNullParameter(variableName, "variableName");
        if (isOverridden(experimentName)) {
            ExperimentOverrides overrides = ExperimentOverrides.INSTANCE;
            // On the override path the fallback is 0.0 and trackExposure is not used.
            return ExperimentOverrides.getDouble(experimentName, variableName, 0.0d);
        }
        return super.getDoubleVariable(experimentName, variableName, trackExposure);
    }

    @Override
    public Map<String, Object> getVariables(String experimentName) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        if (isOverridden(experimentName)) {
            ExperimentOverrides overrides = ExperimentOverrides.INSTANCE;
            // For an overridden experiment the whole variable map comes from the overrides, not
            // from a mix of override and base values.
            return ExperimentOverrides.getVariables(experimentName);
        }
        return super.getVariables(experimentName);
    }

    @Override
    public Map<String, Object> getJsonVariable(String experimentName, String variableName) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        Intrinsics.checkNotNullParameter(variableName, "variableName");
        if (isOverridden(experimentName)) {
            ExperimentOverrides overrides = ExperimentOverrides.INSTANCE;
            return ExperimentOverrides.getJson(experimentName, variableName);
        }
        return super.getJsonVariable(experimentName, variableName);
    }

    @Override
    public void subscribeToBundle() {
        ExperimentOverrides overrides = ExperimentOverrides.INSTANCE;
        // The overrides are initialised before the base subscription starts. The session shares
        // the same http client and device that the base client uses.
        ExperimentOverrides.init((OverrideSource) new OverrideSession(getHttpClient(), getDevice(), super.getInfo()));
        super.subscribeToBundle();
    }

    @Override
    public ExperimentVariant activate(String experimentName, boolean trackExposure, boolean refresh) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        if (isOverridden(experimentName)) {
            ExperimentOverrides overrides = ExperimentOverrides.INSTANCE;
            // For an overridden experiment the overrides are notified with a null second argument.
            // Execution then falls through, so super.activate runs and supplies the return value
            // in both cases.
            ExperimentOverrides.activate(experimentName, null);
        }
        return super.activate(experimentName, trackExposure, refresh);
    }

    /**
     * Shared gate for every override branch: membership is decided by experiment name alone.
     */
    private static boolean isOverridden(String experimentName) {
        ExperimentOverrides overrides = ExperimentOverrides.INSTANCE;
        return ExperimentOverrides.contains(experimentName);
    }
}
