package com.app.dream11.model

import shared.Device

/** Ends the user's sessions on every device. */
class LogoutRequest(device: Device, eventsData: IEventDataProvider) : BaseDeviceRequest(device, eventsData)
