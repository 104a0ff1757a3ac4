/*
 * Builds a widget campaign entity from JSON. Defaults are set first, optional keys are read where
 * present, and then either a step or a content object is parsed depending on widgetType.
 */
package common;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Widget extends CampaignEntity {
	public WidgetContent content;
	public WidgetStep widgetStep;
	public String clientElementId;
	public String widgetType;
	public Long ttl;
	public Boolean inTargetGroup;
	public Double preloadHeight;

	public Widget(JSONObject json) {
		super(json);
		this.content = new WidgetContent();
		this.widgetType = "DEFAULT";
		this.ttl = Long.valueOf(86400000L);
		this.inTargetGroup = Boolean.valueOf(true);
		this.preloadHeight = Double.valueOf(0.0D);

		// The defaults above are assigned before the try block, so a swallowed JSONException still
		// leaves usable values. One example is a missing clientElementId, which makes getString
		// throw and skips every read after it.
		try {
			this.campaignId = "WIDGET";
			if (json.has("widgetId")) {
				this.entityId = json.getString("widgetId");
			}

			this.clientElementId = json.getString("clientElementId");
			// A missing userFilters key gives an empty list rather than null.
			if (json.has("userFilters")) {
				this.userFilters = UserFilterParser.fromJson(json.getJSONArray("userFilters"));
			} else {
				this.userFilters = new ArrayList();
			}

			if (json.has("widgetType")) {
				this.widgetType = json.getString("widgetType");
			}

			if (json.has("ttl")) {
				this.ttl = Long.valueOf(json.getLong("ttl"));
			}

			// optDouble and optBoolean fall back to 0.0 and true instead of throwing.
			this.preloadHeight = Double.valueOf(json.optDouble("preloadHeight", 0.0D));
			this.inTargetGroup = Boolean.valueOf(json.optBoolean("inTargetGroup", true));
			// switch on the widget type: 0 for DEFAULT, 1 for STORIES
			String type = this.widgetType;
			int hash = type.hashCode();
			int index;
			// A matching hash only narrows the choice, and the equals check confirms it. Any other
			// type string, or a hash collision, results in -1.
			if (hash != -2032180703) {
				if (hash == -1166283725 && type.equals("STORIES")) {
					index = 1;
				} else {
					index = -1;
				}
			} else if (type.equals("DEFAULT")) {
				index = 0;
			} else {
				index = -1;
			}

			// DEFAULT parses widgetStep and keeps the empty WidgetContent. STORIES replaces
			// content and leaves widgetStep null. Any other type parses neither.
			if (index != 0) {
				if (index == 1) {
					this.content = new WidgetContent(json.getJSONObject("content"));
				}
			} else {
				this.widgetStep = new WidgetStep(json.getJSONObject("widgetStep"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
