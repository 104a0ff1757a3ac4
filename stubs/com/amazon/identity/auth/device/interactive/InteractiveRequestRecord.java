// Stand-in for the Amazon login SDK's record of a pending interactive (browser) request; the SDK
// is not served by any registry. The app's code only passes it on, so it has no members here.
package com.amazon.identity.auth.device.interactive;

public class InteractiveRequestRecord {
}
