package com.dorvero.ng.vasthelper.model;

/** A MediaFile element: the media url and the attributes the media selector chooses by. */
public final class MediaFiles {
    public String url;
    public String delivery;
    public String type;
    public String bitrate;
}
