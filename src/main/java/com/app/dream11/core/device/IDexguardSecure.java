package com.app.dream11.core.device;

/**
 * Marks the app's string ciphers (the AES cipher of the chat data, and the secure cipher the
 * device info creates by reflection); each is used as a common.StringCipher.
 */
public interface IDexguardSecure {
}
