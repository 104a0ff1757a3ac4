package com.app.dream11.model;

/** The split APKs of an update, one per processor architecture the app is built for. */
public class SplitApkConfig {
    private ArchitectureSplitAppInfo armV8SplitInfo;
    private ArchitectureSplitAppInfo armV7SplitInfo;
    private ArchitectureSplitAppInfo x86SplitInfo;

    public ArchitectureSplitAppInfo getArmV8SplitInfo() {
        return armV8SplitInfo;
    }

    public ArchitectureSplitAppInfo getArmV7SplitInfo() {
        return armV7SplitInfo;
    }

    public ArchitectureSplitAppInfo getX86SplitInfo() {
        return x86SplitInfo;
    }
}
