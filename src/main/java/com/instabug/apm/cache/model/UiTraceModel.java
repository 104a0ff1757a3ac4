package com.instabug.apm.cache.model;

import java.util.List;

/**
 * A UI trace (one screen shown) as recorded and cached until it is reported.
 */
public class UiTraceModel {
    private long id;
    private long startTime;
    private long startTimeMicro;
    private long timeStampMicro;
    private long duration;
    private long slowFramesDuration;
    private long frozenFramesDuration;
    private int refreshRate = -1;
    private Boolean powerSaveModeEnabled;
    private Boolean endPowerSaveModeEnabled;
    private int batteryLevel;
    private int endBatteryLevel;
    private String screenTitle;
    private String screenOrientation;
    private String sessionId;
    private boolean userDefined;

    /**
     * The trace's id: the start it is made with (the screen's time stamp, which the callers call
     * the trace id), under which it is cached and its web view traces find it; a trace made
     * without one gets its row id once cached, 0 before that.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        if (id == 0) {
            id = startTime;
        }
    }

    public long getStartTimeMicro() {
        return startTimeMicro;
    }

    public void setStartTimeMicro(long startTimeMicro) {
        this.startTimeMicro = startTimeMicro;
    }

    public long getTimeStampMicro() {
        return timeStampMicro;
    }

    public void setTimeStampMicro(long timeStampMicro) {
        this.timeStampMicro = timeStampMicro;
    }

    /**
     * Microseconds from the trace start to its end.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Microseconds spent in slow frames.
     */
    public long getSlowFramesDuration() {
        return slowFramesDuration;
    }

    public void setSlowFramesDuration(long slowFramesDuration) {
        this.slowFramesDuration = slowFramesDuration;
    }

    /**
     * Microseconds spent in frozen frames.
     */
    public long getFrozenFramesDuration() {
        return frozenFramesDuration;
    }

    public void setFrozenFramesDuration(long frozenFramesDuration) {
        this.frozenFramesDuration = frozenFramesDuration;
    }

    /**
     * Lowest display refresh rate seen during the trace; -1 until one is reported.
     */
    public int getRefreshRate() {
        return refreshRate;
    }

    public void setRefreshRate(int refreshRate) {
        this.refreshRate = refreshRate;
    }

    /**
     * Whether power save mode was on at the start or turned on during the trace.
     */
    public Boolean getPowerSaveModeEnabled() {
        return powerSaveModeEnabled;
    }

    public void setPowerSaveModeEnabled(Boolean powerSaveModeEnabled) {
        this.powerSaveModeEnabled = powerSaveModeEnabled;
    }

    public Boolean getEndPowerSaveModeEnabled() {
        return endPowerSaveModeEnabled;
    }

    public void setEndPowerSaveModeEnabled(Boolean endPowerSaveModeEnabled) {
        this.endPowerSaveModeEnabled = endPowerSaveModeEnabled;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public int getEndBatteryLevel() {
        return endBatteryLevel;
    }

    public void setEndBatteryLevel(int endBatteryLevel) {
        this.endBatteryLevel = endBatteryLevel;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public String getScreenOrientation() {
        return screenOrientation;
    }

    public void setScreenOrientation(String screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isUserDefined() {
        return userDefined;
    }

    public void setUserDefined(boolean userDefined) {
        this.userDefined = userDefined;
    }

    /**
     * Bits of what has been stored of this trace (see UiTraceCacheManager).
     */
    private byte flags;
    private long screenIndex;

    public void addFlag(byte flag) {
        flags |= flag;
    }

    public boolean hasFlag(byte flag) {
        return (flags & flag) == flag;
    }

    /**
     * The index the trace's screen was started under (the start time in microseconds).
     */
    public long getScreenIndex() {
        return screenIndex;
    }

    public void setScreenIndex(long screenIndex) {
        this.screenIndex = screenIndex;
    }

    /**
     * Takes the slow and frozen frame time the hang monitor recorded; none recorded is zero.
     */
    public void setUiHangs(FrameHangRecord uiHangs) {
        this.slowFramesDuration = uiHangs == null ? 0 : uiHangs.getSlowFramesDuration();
        this.frozenFramesDuration = uiHangs == null ? 0 : uiHangs.getFrozenFramesDuration();
    }
    /**
     * The name the trace was started with (the screen's name) and the module name it ended with
     * (the screen's full class name).
     */
    private String name;
    private String moduleName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * What the report adds to a trace read back for sending: its container, its loading and
     * completion durations (-1 when not measured), the screen's loading and its web views. This
     * tree records none of them on the trace, so they stay unset.
     */
    private String containerName;
    private long loadingDuration = -1;
    private long completionDuration = -1;
    private UiLoadingData uiLoadingData;
    private List webViewTraces;

    public String getContainerName() {
        return containerName;
    }

    public long getLoadingDuration() {
        return loadingDuration;
    }

    public long getCompletionDuration() {
        return completionDuration;
    }

    public UiLoadingData getUiLoadingData() {
        return uiLoadingData;
    }

    public List getWebViewTraces() {
        return webViewTraces;
    }
}
