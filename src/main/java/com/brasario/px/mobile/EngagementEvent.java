/*
 * Builds engagement-category events whose payload carries engagement tracking values gathered from
 * an execution JSON object and caller-supplied properties. The builder fills a value map once at
 * construction, and create hands that map to the event constructor, which wraps it in a payload.
 */
package com.brasario.px.mobile;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

class EngagementEvent extends TapGestureListener {
	private EngagementEvent(String eventName, Date eventTimestamp, Map<String, Object> properties, String eventProperty, String eventAction, String eventLabel, ValueMap engagementProperties, boolean trusted) {
		super(EventCategory.ENGAGEMENT, eventName, eventTimestamp, properties, eventProperty, eventAction, eventLabel, trusted);
		// Without engagement properties the event keeps whatever payload the base class set.
		if(engagementProperties != null) {
			EventPayload payload = new EventPayload();
			payload.setEngagementTracking(engagementProperties);
			setPayload(payload);
		}
	}

	static class EngagementEventBuilder extends EventBuilder<EngagementEvent, EngagementEventBuilder> {
		private final ValueMap values = new ValueMap();

		EngagementEventBuilder(JSONObject executionPayload, Map<String, Object> engagementProperties)  {
			// Any exception is swallowed, leaving the values added before it.
			try {
				if(engagementProperties != null) {
					values.putAll(engagementProperties);
				}
				// Execution fields are written after the caller's properties, so matching keys are
				// overwritten. Missing keys still get entries: executionDate becomes 0 and
				// executionId an empty string.
				if(executionPayload != null) {
					values.put("executionDate", executionPayload.optLong("executionTimestamp"));
					values.put("executionId", executionPayload.optString("executionId"));
					values.put("contentLocale", executionPayload.optString("contentLocale"));
					if(executionPayload.has("accountId")) {
						// accountId should be defined in engagementTracking only if it is defined at execution
						values.put("accountId", executionPayload.optString("accountId"));
					}
					JSONObject payload = executionPayload.optJSONObject("engagementPayload");
					if(payload != null) {
						values.put("engagementId", payload.optString("engagementId"));
						JSONObject content = payload.optJSONObject("content");
						if ( content != null ) {
							values.put("contentId", content.optString("id"));
							String contentType = content.optString("contentType");
							if( contentType != null )
								values.put("contentType", contentType);
						}
					}
				}
			} catch (Throwable t) {
			}
		}

		@Override
		protected EngagementEvent create(String eventName, Date eventTimestamp, Map<String, Object> properties, String eventProperty, String eventAction, String eventLabel, boolean trusted) {
			// The same map instance is passed to every event this builder creates.
			return new EngagementEvent(eventName, eventTimestamp, properties, eventProperty, eventAction, eventLabel, values, trusted);
		}

		@Override
		EngagementEventBuilder self() {
			return this;
		}
	}
}
