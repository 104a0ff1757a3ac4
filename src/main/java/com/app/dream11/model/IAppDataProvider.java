package com.app.dream11.model;

import shared.Device;

/** The app's data of this process: its on-device stores and its event data. */
public interface IAppDataProvider {
    Device getDevice();

    IEventDataProvider getEventData();
}
