/*
 * Serializes cached APM sessions into JSON for upload, in two shapes: toJsonArray builds one
 * object per session holding its identity fields plus nested blocks, while toSessionMap keeps only
 * the nested blocks and groups them by session id. Both paths share the private put helpers, which
 * read a CachedSession and its metadata and each add at most one key to the given JSONObject. App
 * launches, network logs, experiments and fragment spans go through mappers taken from
 * ServiceLocator when the instance is created, and experiments join only the array form. Enrichers
 * from the provider passed to the constructor run last on every session.
 */
package com.instabug.apm.networking.mapping.sessions;

import com.instabug.apm.cache.model.CachedSession;
import com.instabug.apm.di.AppStateProvider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.networking.mapping.applaunch.AppLaunchMapper;
import com.instabug.apm.networking.mapping.experiment.ExperimentMapper;
import com.instabug.apm.networking.mapping.fragment_span.FragmentSpanMapper;
import com.instabug.apm.networking.mapping.networklog.NetworkLogMapper;
import com.instabug.library.model.v3Session.IBGSessionData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionsJsonMapper implements SessionMapper {

    /**
     * Resolved from ServiceLocator as field initializers, so they are fetched once per instance,
     * before the constructor body assigns the enricher provider.
     */
    private AppLaunchMapper appLaunchMapper = ServiceLocator.getAppLaunchMapper();
    private NetworkLogMapper networkLogMapper = ServiceLocator.getNetworkLogMapper();
    private ExperimentMapper experimentMapper = ServiceLocator.getExperimentMapper();
    private FragmentSpanMapper fragmentSpanMapper = ServiceLocator.getFragmentSpanMapper();
    /**
     * Supplies the SessionJsonEnricher array consulted for every session; assigned only in the
     * constructor.
     */
    private AppStateProvider extensionsProvider;

    /**
     * Adds an "ls" object when the session holds launches or its metadata reports at least one
     * launch; otherwise out is left untouched.
     */
    private void putAppLaunchData(CachedSession session, JSONObject out) throws JSONException {
        JSONArray allAppLaunches = null;

        if (session.getAppLaunches() != null && !session.getAppLaunches().isEmpty()) {
            allAppLaunches = appLaunchMapper.toJsonArray(session.getAppLaunches());
        }

        // A session with no cached launches can still produce a block that carries only the
        // dropped counts, as long as metadata says launches happened.
        if (allAppLaunches != null || (session.getMetaData() != null && session.getMetaData().getTotalAppLaunchesCount() > 0)) {
            JSONObject appLaunchJson = new JSONObject();

            if (allAppLaunches != null) {
                appLaunchJson.put("ll", allAppLaunches);
            }

            if (session.getMetaData() != null) {
                // Launches already dropped according to metadata; written as "dcrl" only when
                // non-zero.
                int cDropped = session.getMetaData().getDroppedAppLaunchesCount();
                if (cDropped != 0) {
                    appLaunchJson.put("dcrl", cDropped);
                }

                if (session.getMetaData() != null && session.getAppLaunches() != null) {
                    // Launches unaccounted for: total 10, dropped 3 and 5 cached gives 2 under
                    // "dcsl". The result can be negative, as with total 0, dropped 0 and 2 cached
                    // giving -2, and any non-zero result is written.
                    int sDropped = session.getMetaData().getTotalAppLaunchesCount() - session.getMetaData().getDroppedAppLaunchesCount() - session.getAppLaunches().size();
                    if (sDropped != 0) {
                        appLaunchJson.put("dcsl", sDropped);
                    }
                }
            }
            out.put("ls", appLaunchJson);
        }
    }

    /**
     * Same shape as the launch block, under "nts": the mapped list as "nl" plus the "dcrl" and
     * "dcsl" counts derived from metadata.
     */
    private void putNetworkLogs(CachedSession session, JSONObject out) throws JSONException {
        JSONArray allNetworkLogs = null;

        if (session.getNetworkLogs() != null && !session.getNetworkLogs().isEmpty()) {
            allNetworkLogs = networkLogMapper.toJsonArray(session.getNetworkLogs());
        }

        if (allNetworkLogs != null || (session.getMetaData() != null && session.getMetaData().getTotalNetworkLogsCount() > 0)) {

            JSONObject networkLogJson = new JSONObject();

            if (allNetworkLogs != null) {
                networkLogJson.put("nl", allNetworkLogs);
            }

            if (session.getMetaData() != null) {
                int cDropped = session.getMetaData().getDroppedNetworkLogsCount();
                if (cDropped != 0) {
                    networkLogJson.put("dcrl", cDropped);
                }

                if (session.getNetworkLogs() != null) {
                    // Example: total 20, dropped 4 and 16 cached logs gives 0, so no "dcsl" key is
                    // added.
                    int sDropped = session.getMetaData().getTotalNetworkLogsCount() - session.getMetaData().getDroppedNetworkLogsCount() - session.getNetworkLogs().size();
                    if (sDropped != 0) {
                        networkLogJson.put("dcsl", sDropped);
                    }
                }
            }
            out.put("nts", networkLogJson);
        }
    }

    /**
     * The experiment mapper decides from the list and metadata whether there is anything to send;
     * a null result leaves "exp" absent.
     */
    private void putExperiments(CachedSession session, JSONObject out) throws JSONException {
        if (experimentMapper != null && session != null && out != null) {
            JSONObject experimentsJson = experimentMapper.toJson(
                    session.getExperiments()
                    , session.getMetaData()
            );
            if (experimentsJson != null) {
                out.put("exp", experimentsJson);
            }
        }
    }

    /**
     * Mirrors putExperiments for fragment spans, stored under "frs" only when the mapper returns
     * an object.
     */
    private void putFragmentSpans(CachedSession session, JSONObject out) throws JSONException {
        if (fragmentSpanMapper != null && session != null && out != null) {
            JSONObject fragmentSpansJson = fragmentSpanMapper.toJson(
                    session.getFragmentSpans(),
                    session.getMetaData());
            if (fragmentSpansJson != null) {
                out.put("frs", fragmentSpansJson);
            }
        }
    }

    private void putAdditionalData(
            CachedSession session,
            JSONObject out
    ) throws JSONException {
        // The provider is invoked on every call, so the enricher array is read anew for each
        // session; enrichers run in array order and write straight into out.
        SessionJsonEnricher[] enrichers = (SessionJsonEnricher[]) extensionsProvider.invoke();
        for (SessionJsonEnricher sessionJsonEnricher : enrichers) {
            sessionJsonEnricher.serializeSpans(session, out);
        }
    }

    @Override
    public JSONArray toJsonArray(List input) throws JSONException {
        JSONArray jsonArray = new JSONArray();

        for (Object obj : input) {
            CachedSession cachedSession = (CachedSession) obj;
            JSONObject out = new JSONObject();

            out.put("sid", cachedSession.getId());
            out.put("os", cachedSession.getOs());
            out.put("uid", cachedSession.getUuid());
            out.put("av", cachedSession.getAppVersion());
            out.put("st", cachedSession.getStartTimestampMicros());
            out.put("sec", cachedSession.getSec());
            // Duration is omitted unless positive, so zero or negative durations never appear as
            // "sd".
            if (cachedSession.getDuration() > 0)
                out.put("sd", cachedSession.getDuration());
            putAppLaunchData(cachedSession, out);
            putNetworkLogs(cachedSession, out);
            putExperiments(cachedSession, out);
            putFragmentSpans(cachedSession, out);
            // Enrichers run after the built-in blocks, so a key they put under an existing name
            // replaces the value written above.
            putAdditionalData(cachedSession, out);

            jsonArray.put(out);
        }
        return jsonArray;
    }

    @Override
    public Map toSessionMap(List input) throws JSONException {
        Map<String, IBGSessionData> map = new HashMap<>();

        for (Object item : input) {
            CachedSession session = (CachedSession) item;
            JSONObject additionalData = new JSONObject();

            putAppLaunchData(session, additionalData);
            putNetworkLogs(session, additionalData);
            putFragmentSpans(session, additionalData);
            putAdditionalData(session, additionalData);
            // Sessions that produced no keys at all are left out of the map rather than being sent
            // as empty data.
            if (!additionalData.keys().hasNext())
                continue;

            IBGSessionData sessionData =
                    new IBGSessionData("ad", additionalData);
            map.put(session.getId(), sessionData);
        }

        return map;
    }

    /**
     * The provider is stored here but not invoked until a session is serialized.
     */
    public SessionsJsonMapper(AppStateProvider extensionsProvider) {
        this.extensionsProvider = extensionsProvider;
    }
}
