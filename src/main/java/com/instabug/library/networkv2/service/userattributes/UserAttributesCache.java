package com.instabug.library.networkv2.service.userattributes;

import java.util.List;

/** The user attributes kept on the device. */
interface UserAttributesCache {
    void deleteAll();

    void insertAll(List userAttributes);
}
