// Stand-in for the chat SDK's base of a message's create parameters (SDK not served): what a
// pending or failed message keeps to be sent again.
package com.sendbird.android.params

abstract class BaseMessageCreateParams
