// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
// The integration partner (name and version) sessions are created for.
package com.iab.omid.library.vmax.adsession;

public final class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        if (name == null || name.isEmpty()) throw new IllegalArgumentException("Name is null or empty");
        if (version == null || version.isEmpty()) throw new IllegalArgumentException("Version is null or empty");
        return new Partner(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
