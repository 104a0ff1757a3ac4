// Stand-in for react-native-netinfo's connection types (an npm package, not served as a Maven
// artifact): the kinds of connection the app's receivers report, each with the label a script reads.
package com.reactnativecommunity.netinfo.types;

public enum ConnectionType {
    BLUETOOTH("bluetooth"),
    CELLULAR("cellular"),
    ETHERNET("ethernet"),
    NONE("none"),
    UNKNOWN("unknown"),
    WIFI("wifi"),
    WIMAX("wimax"),
    VPN("vpn"),
    OTHER("other");

    public final String label;

    ConnectionType(String label) {
        this.label = label;
    }
}
