/*
 * Builds the ContentValues for a newly started flow from an AppFlowSession. Its keys are the
 * column names that AppFlowCursorParser later reads back, plus app_launch_id and apm_session_id,
 * which that parser does not read. No end time, end reason or attributes are written here.
 */
package com.instabug.apm.appflow.map;

import android.content.ContentValues;

import com.instabug.apm.appflow.model.AppFlowSession;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class AppFlowMapper implements Mapper {
    public ContentValues toContentValues(AppFlowSession from) {
        Intrinsics.checkNotNullParameter(from, "from");
        ContentValues values = new ContentValues();
        values.put("name", from.getName());
        values.put("start_time_stamp_mu", Long.valueOf(from.getStartTimeStampMu()));
        values.put("start_time_mu", Long.valueOf(from.getStartTimeMu()));
        values.put("app_launch_id", from.getAppLaunchId());
        values.put("apm_session_id", from.getApmSessionId());
        values.put("first_core_session_id", from.getFirstCoreSessionId());
        values.put("is_background", Boolean.valueOf(from.isBackground()));
        return values;
    }

    @Override
    public Object map(Object from) {
        return toContentValues((AppFlowSession) from);
    }
}
