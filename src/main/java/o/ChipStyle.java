/*
 * Abstract style with two apply variants, one driven by a JSON settings object and one taking no
 * input.
 */
package o;

import org.json.JSONObject;

public abstract class ChipStyle {
    public abstract void apply(JSONObject settings);

    public abstract void apply();
}
