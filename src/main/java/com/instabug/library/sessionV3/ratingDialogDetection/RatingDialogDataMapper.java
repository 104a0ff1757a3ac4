/*
 * Serializes a RatingDialogData into a JSON string under three short keys, adding the keyboard key
 * only when that duration is present.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.map.Mapper;

import org.json.JSONObject;

public final class RatingDialogDataMapper implements Mapper {

    /**
     * The untyped entry point casts its argument, so anything other than a RatingDialogData throws
     * ClassCastException.
     */
    @Override
    public Object map(Object from) {
        return map((RatingDialogData) from);
    }

    public String map(RatingDialogData from) {
        try {
            JSONObject json = new JSONObject();

            json.put("etmus", from.getEndTimeStampMicros());

            json.put("dmus", from.getDialogDurationMicros());

            Number keyboardDuration = from.getKeyboardDurationMicros();

            if (keyboardDuration != null) {
                json.put("kdmus", keyboardDuration.longValue());

            }

            return json.toString();
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException, is rethrown as is rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
