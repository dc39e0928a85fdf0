package com.brasario.px.mobile;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import com.brasario.px.mobile.internal.PxUtils;

/**
 * Represents a custom BrasarioPX event.
 *
 * This should be sent everytime a User performs an action in your App.
 * This action could be anything from clicking a "Complete Order" button to browsing the screens
 * with in your App.
 */

class CustomEvent extends Event2
{
  /**
   * Builder for {@link CustomEvent}.
   */
  public static class CustomEventBuilder extends EventBuilder<CustomEvent, CustomEventBuilder> {
    private String eventName;

    private Map<String, Object> properties;

    public CustomEventBuilder(String eventName) {
      // The name is checked here and again in createEvent, so an empty name fails early.
      this.eventName = PxUtils.assertNotNullOrEmpty(eventName, "event");
    }

    @Override
    protected CustomEvent createEvent(String id, Date timestamp, Map<String, Object> context, String anonId, String userId, String accountId, boolean trackingEnabled) {
      PxUtils.assertNotNullOrEmpty(this.eventName, "event");
      return new CustomEvent(id, timestamp, context, anonId, userId, accountId, eventName, properties, trackingEnabled);
    }

    @Override
    CustomEventBuilder self() {
      return this;
    }

    /**
     * Adds a dictionary of properties for the event.
     *
     * These properties can be full of whatever custom properties you want to explicitly specify.
     *
     * @param properties the properties for the event, must not be null.
     * @return the builder, for chaining.
     */
    public CustomEventBuilder setProperties(Map<String, ?> properties) {
      PxUtils.assertNotNull(properties, "properties");
      // Copied in insertion order and made read-only, so later changes to the caller's map are not
      // seen.
      this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
      return this;
    }

  }

  CustomEvent(String messageId, Date timestamp, Map<String, Object> context, String anonId,
                 String userId, String accountId, String eventName, Map<String, Object> properties, boolean enabled) {
    super(EventCategory.CUSTOM, messageId, timestamp, context, anonId, userId, accountId, enabled);
    // A payload is set only when there is a name or non-empty properties. With neither, getPayload
    // stays null.
    EventPayload.CustomEventData intermediate = null;
    if (!PxUtils.isNullOrEmpty(eventName)) {
      intermediate = new EventPayload.CustomEventData();
      intermediate.setName(eventName);
    }
    // Empty properties are treated the same as null and add nothing.
    if (!PxUtils.isEmpty(properties)) {
      if (intermediate == null)
        intermediate = new EventPayload.CustomEventData();
      intermediate.setProperties(properties);
    }
    if (intermediate != null) {
      EventPayload payload = new EventPayload();
      payload.setCustomEventData(intermediate);
      setPayload(payload);
    }
  }

  /**
   * @return The event name for this event.
   */
  public String getEventName() {
    // When this constructor sets a payload it always includes custom data, so the only null case
    // is a missing payload.
    return getPayload() == null ? null : getPayload().getCustomEventData().name();
  }

  @Override
  public String toString() {
    return "CustomPayload{" +
      "event=\"" + getEventName() + '\"' +
      '}';
  }
}
