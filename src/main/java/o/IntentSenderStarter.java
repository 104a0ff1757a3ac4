/*
 * Declares one method that launches an IntentSender with a request code, fill-in intent, flag mask
 * and values, extra flags and options, and may throw SendIntentException.
 */
package o;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public interface IntentSenderStarter {
    void startIntentSender
    (
        IntentSender intentSender,
        int requestCode,
        Intent fillInIntent,
        int flagsMask,
        int flagsValues,
        int extraFlags,
        Bundle options
    ) throws IntentSender.SendIntentException;
}
