package com.dorvero.ng.interfaces.viewability;

/** What a viewability session is started with; each kind of ad gives its own. */
public interface VmaxViewabilityMeta {
}
