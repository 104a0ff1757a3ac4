// Stand-in for Login with Amazon's Region (the SDK is not served): the regions the app names.
package com.amazon.identity.auth.device.api.authorization;

/** The Amazon region an authorization goes to; AUTO lets the SDK choose. */
public enum Region {
    AUTO, NA, EU, FE
}
