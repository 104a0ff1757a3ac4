package com.app.dream11.model;

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;

import shared.Device;

/**
 * Base of the requests sent for this device: the app info each of them carries. The base request
 * sets none of the app info's values; a campaign request adds whether it comes from login.
 */
public class BaseDeviceRequest {

    public BaseDeviceRequest(Device device, IEventDataProvider eventsData) {
    }

    public AppInfoRequest getAppInfoBuilder() {
        return new AppInfoRequest();
    }
}
