/*
 * Holds a backend value and an SDK value, both 0 by default, and round-trips them through a JSON
 * object keyed be_value and sdk_value. fromJson never throws: null or malformed input resets both
 * values to 0.
 */
package com.instabug.library.percentagefeatures;

import org.json.JSONException;
import org.json.JSONObject;

public class PercentageFeature {
    private double beValue = 0;
    private double sdkValue = 0;

    public PercentageFeature() {
    }

    public double getBeValue() {
        return beValue;
    }

    public double getSdkValue() {
        return sdkValue;
    }

    public boolean isSdkValueBelowBeValue() {
        // Strict comparison, so equal values give false: sdk 0.3 and be 0.3 yields false, sdk 0.29
        // and be 0.3 yields true.
        return sdkValue < beValue;
    }

    public String toJson() {
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("be_value", beValue);
            jsonObject.put("sdk_value", sdkValue);
            json = jsonObject.toString();
        } catch (JSONException ignored) {
        }
        return json;
    }

    public void setBeValue(double beValue) {
        this.beValue = beValue;
    }

    public void setSdkValue(double sdkValue) {
        this.sdkValue = sdkValue;
    }

    public void fromJson(String jsonString) {
        if (jsonString == null) {
            setBeValue(0);
            setSdkValue(0);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optDouble falls back to 0 for a missing or non-numeric key, so a partial object such
            // as one holding only be_value still loads.
            setBeValue(jsonObject.optDouble("be_value", 0));
            setSdkValue(jsonObject.optDouble("sdk_value", 0));
        } catch (JSONException e) {
            setBeValue(0);
            setSdkValue(0);
        }
    }
}
