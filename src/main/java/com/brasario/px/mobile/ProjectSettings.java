/*
 * Wraps the cached project configuration as read-only nested maps and exposes its sections and
 * switches, each missing switch defaulting to true. Enablement cascades downward: the client
 * enabled flag gates tracking, and tracking gates auto-track, so turning the client off makes
 * every auto-track getter return false whatever its own key says. ProjectSettingsStore loads and
 * saves instances under a key built from the tag.
 */
package com.brasario.px.mobile;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

/**
 * The project settings, cached per tag under {@code project-settings-plan-<tag>}.
 */
class ProjectSettings extends ValueMap {

  public static class AutoTrackSettings extends ValueMap {

    private boolean trackingEnabled = true;

    AutoTrackSettings(Map<String, Object> map) {
      super(Collections.unmodifiableMap(map));
    }

    public boolean isApp() {
      return isEnabled() && getBoolean("app", true);
    }

    public boolean isClicks() {
      return isEnabled() && getBoolean("clicks", true);
    }

    /**
     * Combines the flag copied from the parent tracking settings with this map's own enabled key.
     */
    public boolean isEnabled() {
      return trackingEnabled && getBoolean("enabled", true);
    }

    public boolean isPages() {
      return isEnabled() && getBoolean("pages", true);
    }
  }

  static class ProjectSettingsStore extends ValueMap.Loader<ProjectSettings> {

    ProjectSettingsStore(Context context, JsonSerializer serializer, String tag) {
      super(context, serializer, "project-settings-plan-" + tag, tag, ProjectSettings.class);
    }

    @Override
    public ProjectSettings parse(Map<String, Object> in) {
      return new ProjectSettings(in);
    }
  }

  public static class TrackingSettings extends ValueMap {

    private boolean trackingEnabled = true;

    TrackingSettings(Map<String, Object> map) {
      super(Collections.unmodifiableMap(map));
    }

    public AutoTrackSettings getAutoTrack() {
      AutoTrackSettings autoTrackSettings = getTypedValueMap(this, "autoTrack", true, AutoTrackSettings.class);
      // Copies the tracking switch into the returned section so isApp, isClicks and isPages honour
      // it.
      autoTrackSettings.trackingEnabled = isEnabled();
      return autoTrackSettings;
    }

    public boolean isEnabled() {
      return trackingEnabled && getBoolean("enabled", true);
    }

    public ValueMap getFlush() {
      return getValueMap(this, "flush", true);
    }
  }

  ProjectSettings(Map<String, Object> map) {
    super(Collections.unmodifiableMap(map));
  }

  /**
   * Writes the current time into the caller's map before wrapping it, so the map passed in must be
   * mutable; getTimestamp reads it back, or 0 if absent.
   */
  static ProjectSettings create(Map<String, Object> settings) {
    settings.put("timestamp", System.currentTimeMillis());
    return new ProjectSettings(settings);
  }

  public ValueMap getClient() {
    return getValueMap(this, "client", true);
  }

  public ValueMap getConnection() {
    return getValueMap(this, "connection", true);
  }

  public boolean isEnabled() {
    return getClient().getBoolean("enabled", true);
  }

  public ValueMap getEngagement() {
    return getValueMap(this, "engagement", true);
  }

  public ValueMap getSession() {
    return getValueMap(this, "session", true);
  }

  long getTimestamp() {
    return getLong("timestamp", 0);
  }

  public TrackingSettings getTracking() {
    TrackingSettings trackingSettings = getTypedValueMap(this, "tracking", true, TrackingSettings.class);
    // Example: client enabled set to false makes this false, and then getAutoTrack().isPages() is
    // false even if pages is true.
    trackingSettings.trackingEnabled = isEnabled();
    return trackingSettings;
  }
}
