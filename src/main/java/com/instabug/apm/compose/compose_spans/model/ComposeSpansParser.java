package com.instabug.apm.compose.compose_spans.model;

import android.database.Cursor;

import com.instabug.library.parse.Parser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored spans of a query of apm_compose_spans, one per row; no rows give an empty list.
 */
public final class ComposeSpansParser implements Parser<Cursor, List<ComposeSpansCacheModel>> {

    @Override
    public List<ComposeSpansCacheModel> parse(Cursor cursor) {
        List<ComposeSpansCacheModel> spans = new ArrayList<>();
        int nameIndex = cursor.getColumnIndexOrThrow("composable_name");
        int spansIndex = cursor.getColumnIndexOrThrow("spans");
        while (cursor.moveToNext()) {
            spans.add(new ComposeSpansCacheModel(cursor.getString(nameIndex), cursor.getString(spansIndex)));
        }
        return spans;
    }
}
