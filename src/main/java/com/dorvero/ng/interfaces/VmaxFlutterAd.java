package com.dorvero.ng.interfaces;

/** An ad rendered by a Flutter host: its fill is reported once it has rendered. */
public interface VmaxFlutterAd {
}
