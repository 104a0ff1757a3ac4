/*
 * Static helpers for Open Measurement viewability. fetchPurpose maps the app's own obstruction
 * purpose model onto the OMID library's FriendlyObstructionPurpose. injectJsOmidJavascript places
 * a script into ad HTML through the library's ScriptInjector. readOmidJsContent loads the script
 * text from the app's assets. The methods do not call each other and keep no shared state.
 */
package com.dorvero.viewability.util;

import android.content.Context;

import com.iab.omid.library.vmax.ScriptInjector;
import com.iab.omid.library.vmax.adsession.FriendlyObstructionPurpose;
import com.dorvero.ng.utilities.VmaxLogger;
import com.dorvero.viewability.model.FriendlyObstructionModel;
import com.dorvero.viewability.model.ObstructionPurpose;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class OMUtil {
    public static final OMUtil INSTANCE = new OMUtil();

    /**
     * The private constructor keeps INSTANCE as the only instance; every method is static, so none
     * needs it.
     */
    private OMUtil() {}

    /**
     * Returns null when the model is null, when its purpose is null, or for any purpose outside
     * the four listed cases, which fall to default. For example, CLOSE_AD maps to
     * FriendlyObstructionPurpose.CLOSE_AD.
     */
    public static final FriendlyObstructionPurpose fetchPurpose(FriendlyObstructionModel friendlyObstructionModel) {

        FriendlyObstructionPurpose friendlyObstructionPurpose = null;

        if (friendlyObstructionModel != null) {
            ObstructionPurpose purpose = friendlyObstructionModel.getPurpose();
            // switching on a null enum would throw, so a missing purpose maps to null
            if (purpose != null) {
                switch (purpose) {
                    case VIDEO_CONTROLS:
                        friendlyObstructionPurpose = FriendlyObstructionPurpose.VIDEO_CONTROLS;
                        break;
                    case CLOSE_AD:
                        friendlyObstructionPurpose = FriendlyObstructionPurpose.CLOSE_AD;
                        break;
                    case NOT_VISIBLE:
                        friendlyObstructionPurpose = FriendlyObstructionPurpose.NOT_VISIBLE;
                        break;
                    case OTHER:
                        friendlyObstructionPurpose = FriendlyObstructionPurpose.OTHER;
                        break;
                    default:
                        break;
                }
            }
        }

        return friendlyObstructionPurpose;
    }

    public static final String injectJsOmidJavascript(String data, String omidJavascript) {
        try {
            // ScriptInjector takes the script first and the HTML second.
            return ScriptInjector.injectScriptContentIntoHtml(omidJavascript, data);
        } catch (Exception e) {
            // On any exception the markup comes back as it was, with no script injected.
            return data;
        }
    }

    /**
     * Joins the asset's lines with "\n", so every line ends with a newline, including the last,
     * and CRLF endings become LF. Returns null only if the asset cannot be opened. An IOException
     * during reading is printed, and the text read so far is returned.
     */
    public static final String readOmidJsContent(Context context) {
        try {
            StringBuilder total = new StringBuilder();
            InputStream inputStream = context.getAssets().open("vmax_omid.js");
            try {
                BufferedReader r = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line;
                while (true) {
                    line = r.readLine();
                    if (line == null) break;
                    total.append(line).append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the asset stream even when reading fails; a failure
                // to close is ignored.
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            return total.toString();
        } catch (Exception e) {
            VmaxLogger.Companion.showErrorLog("Error while reading vmax_omid.js");
            e.printStackTrace();
            return null;
        }
    }

}
