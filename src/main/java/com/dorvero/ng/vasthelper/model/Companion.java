package com.dorvero.ng.vasthelper.model;

import java.util.ArrayList;
import java.util.List;

/** A companion ad: the slot it is meant for, its size, its resource and its tracking events. */
public final class Companion {
    public String adSlotID;
    public int width = -1;
    public int height = -1;
    public String staticResourceURL;
    public String hTMLResource;
    public String iFrameResourceURL;
    public String companionClickThrough;
    public List<TrackingEvent> trackingEvents = new ArrayList<>();
}
