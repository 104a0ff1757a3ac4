/*
 * Applies the proactive-reporting section of a remote config JSON to the config provider supplied
 * by DependencyContainer. Each field is read under its key from ProactiveReportingDefaults. If the
 * key is missing or holds an incompatible value, that pair's default is used instead. The result
 * goes to the matching setter. A null object leaves the current settings unchanged.
 */
package com.instabug.bug.proactivereporting.configs;

import com.instabug.bug.di.DependencyContainer;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ProactiveConfigsParser implements ProactiveConfigsListener {

    public static final ProactiveConfigsParser instance = new ProactiveConfigsParser();

    private ProactiveConfigsParser() {
    }

    /**
     * The provider is fetched from DependencyContainer on every call rather than cached, so each
     * setter acts on whatever the container returns at that moment.
     */
    private final ProactiveReportingConfig getConfigsProvider() {
        ProactiveReportingConfig l = DependencyContainer.getProactiveReportingConfigProvider();
        Intrinsics.checkNotNullExpressionValue(l, "getProactiveReportingConfigProvider()");
        return l;
    }

    @Override
    public void handle(JSONObject jsonObject) {
        if (jsonObject != null) {
            ProactiveConfigsParser proactiveConfigsParser = instance;
            proactiveConfigsParser.getConfigsProvider().setProactiveReportingBEAvailability(jsonObject.optBoolean(ProactiveReportingDefaults.getEnabledPair().getFirst(), ProactiveReportingDefaults.getEnabledPair().getSecond().booleanValue()));
            proactiveConfigsParser.getConfigsProvider().setShouldDropLogs(jsonObject.optBoolean(ProactiveReportingDefaults.getDropStateLogsPair().getFirst(), ProactiveReportingDefaults.getDropStateLogsPair().getSecond().booleanValue()));
            // The gap and the delay are both read in seconds. If the gap key is absent, 86400 is
            // stored; if the delay key is absent, 2 is stored.
            proactiveConfigsParser.getConfigsProvider().setModalsGapBEValue(jsonObject.optLong(ProactiveReportingDefaults.getGapBetweenModalsPair().getFirst(), ProactiveReportingDefaults.getGapBetweenModalsPair().getSecond().longValue()));
            proactiveConfigsParser.getConfigsProvider().setDetectionGapBEValue(jsonObject.optLong(ProactiveReportingDefaults.getModalDelayPair().getFirst(), ProactiveReportingDefaults.getModalDelayPair().getSecond().longValue()));
        }
    }
}
