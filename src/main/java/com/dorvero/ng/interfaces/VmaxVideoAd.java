package com.dorvero.ng.interfaces;

/** A video ad: its media events go to the app's listener, its media loads within a timeout. */
public interface VmaxVideoAd {
    void setMediaAdEventListener(VmaxMediaAdEventListener mediaAdEventListener);

    /** Seconds the media may take to load; a format that loads no media of its own ignores it. */
    default void setMediaLoadTimeout(Integer timeout) {
    }

    void setOutStreamVideoAdElementCustomLayout(int layout);

    /** Told once a video has played through, after which its ad may be refreshed. */
    interface VmaxVideoRefreshListener {
        void enableRefresh();
    }
}
