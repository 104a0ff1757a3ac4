/*
 * Serializable callback that receives a map of string keys to EventData for dispatch, or a thrown
 * error.
 */
package com.dream.sports.events;

import java.io.Serializable;
import java.util.HashMap;

import common.EventData;

public interface IEventCallback extends Serializable {
    public void sendEventToDestinations(HashMap<String, EventData> eventDataMap);
    public void error(Throwable throwable);

}
