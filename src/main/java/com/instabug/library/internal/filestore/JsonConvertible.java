package com.instabug.library.internal.filestore;

import org.json.JSONObject;

/** What the file store keeps as a JSON object; null when it can't be written as one. */
public interface JsonConvertible {
    JSONObject toJson();
}
