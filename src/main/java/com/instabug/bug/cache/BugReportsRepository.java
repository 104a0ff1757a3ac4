package com.instabug.bug.cache;

import com.instabug.bug.model.BugReport;
import com.instabug.commons.caching.IncidentsFileStore;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The bug reports kept until they are sent, one file a report, named by its id. */
public class BugReportsRepository {
    private final IncidentsFileStore store = new IncidentsFileStore("bugs", () -> CoreServiceLocator.sdkDirectory("incidents"));

    public boolean insert(BugReport report) {
        try {
            return store.save(String.valueOf(report.getId()), report.toJson());
        } catch (JSONException e) {
            return false;
        }
    }

    public List<BugReport> getAll() {
        List<BugReport> reports = new ArrayList<>();
        for (JSONObject json : store.all()) {
            try {
                reports.add(BugReport.fromJson(json));
            } catch (JSONException ignored) {
                // an unreadable file is left for the next read
            }
        }
        return reports;
    }

    public void delete(long id) {
        store.delete(String.valueOf(id));
    }

    /** Sets the external id on the kept report of the internal id; false when no such report is kept. */
    public synchronized boolean updateExternalId(Long internalId, String externalId) {
        for (BugReport report : getAll()) {
            if (report.getId() == internalId) {
                report.setExternalId(externalId);
                return insert(report);
            }
        }
        return false;
    }
}
