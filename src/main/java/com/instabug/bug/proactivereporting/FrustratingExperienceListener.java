package com.instabug.bug.proactivereporting;

import com.instabug.library.frustratingexperience.FrustratingExperienceEvent;

/** Told of each frustrating experience event. */
public interface FrustratingExperienceListener {
    void onFrustratingExperienceEvent(FrustratingExperienceEvent event);
}
