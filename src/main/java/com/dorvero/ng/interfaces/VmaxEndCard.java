package com.dorvero.ng.interfaces;

/** An ad that can show an end card after its video. */
public interface VmaxEndCard {
    void setEndCardListener(VmaxEndCardListener endCardListener);

    /** The end card's events, for the app. */
    interface VmaxEndCardListener {
        void onEndcardReady();

        void onEndcardRender();

        void onEndcardClick();

        void onEndcardSkip();

        void onEndcardComplete();

        void onEndcardClose();

        void onEndcardError();
    }
}
