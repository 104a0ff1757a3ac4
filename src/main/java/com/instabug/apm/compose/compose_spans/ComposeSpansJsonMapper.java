/*
 * Adds a compose spans block under the "cps" key of a session's JSON, but only when the session
 * has limits with a positive total compose span count.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.CachedSession;
import com.instabug.apm.cache.model.SessionAppFlowLimits;
import com.instabug.apm.networking.mapping.sessions.SessionJsonEnricher;
import com.instabug.library.map.Mapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ComposeSpansJsonMapper implements SessionJsonEnricher {
	private final Mapper mapper;

	public ComposeSpansJsonMapper(Mapper mapper) {
		this.mapper = mapper;
	}

	@Override
	public void serializeSpans(CachedSession model, JSONObject sessionJsonObject) throws JSONException {
		Number value;
		SessionAppFlowLimits limits = model.getLimits();
		// Sessions without limits, or with a total of zero, get no "cps" key at all.
		if (limits != null && limits.getComposeSpansTotalCount() > 0) {
			JSONObject json = new JSONObject();

			// Only positive counts are written.
			List spans = model.getComposeSpans();
			int capCount = spans != null ? spans.size() : 0;
			// The dropped-by-store count is computed from how many spans the session actually
			// holds, 0 when the list is null; a result of 0 or less omits "dcsl".
			value = limits.getComposeSpansDroppedByStoreLimit(capCount);
			Number dcsl = value.intValue() > 0 ? value : null;
			if (dcsl != null) {
				json.put("dcsl", dcsl.intValue());
			}

			value = limits.getComposeSpansDroppedByRequestLimit();
			Number dcrl = value.intValue() > 0 ? value : null;
			if (dcrl != null) {
				json.put("dcrl", dcrl.intValue());
			}

			// When the mapper returns null, the "cps" object is still written, just without "cl".
			JSONArray base = (JSONArray) this.mapper.map(spans);
			if (base != null) {
				json.put("cl", base);
			}

			sessionJsonObject.put("cps", json);
		}
	}
}
