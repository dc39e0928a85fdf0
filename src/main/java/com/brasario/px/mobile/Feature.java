package com.brasario.px.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Base for features. Every hook except handleEvent and onConfigLoaded is a no-op by default;
 * handlePayload declines and shouldTrack accepts.
 */
abstract class Feature {

  /** A factory to create {@link Feature} instances. */
  interface FeatureFactory {
    Feature create(ProjectSettings settings, BrasarioPX px, ActivityTracker activityTracker);
  }

  enum FeatureCommand {
    Flush, Reset, Shutdown
  }

  /**
   * The lifecycle of a {@link Activity}.
   */
  enum ActivityEvent {
    ActivityCreated,
    ActivityStarted,
    ActivityResumed,
    ActivityPaused,
    ActivityStopped,
    ActivitySaveInstanceState,
    ActivityDestroyed
  }


  protected final ActivityTracker host;
  protected Logger logger;

  Feature(Logger logger, ActivityTracker host) {
    this.logger = logger;
    this.host = host;
  }

  void onActivityEvent(ActivityEvent event, Activity activity, Bundle bundle) {
  }

  void onNewIntent(Intent intent) {
  }

  /** This feature can handle a payload.
   *
   * @param payload the message to handle
   * @return true if the message was handled by this feature, false otherwise
   */
  boolean handlePayload(JSONObject payload) {
    return false;
  }

  /**
   * Intercept a specific event and handle it in this plugin.
   */
  abstract void handleEvent(Event2 event);

  /**
   * This feature can perform some action write log events.
   *
   * @param level The log level
   * @param message The log message
   */
  void onLog(int level, String message) {
  }

  /**
   * This feature can handle screen events.
   *
   * @param data The view screenEventData
   */
  void onScreenEvent(ScreenEventData data) {
  }

  /**
   * Whether this feature is ready to accept {@link #handleEvent(Event2)} and {@link #handlePayload(JSONObject)} calls.
   */
  boolean isReady() {
    // Readiness comes from the host's shared state, not from the feature itself.
    return host.getState().isReady();
  }

  abstract void onConfigLoaded(ProjectSettings settings, BrasarioPX px);

  boolean shouldTrack(Event2 event) {
    // By default every event is accepted.
    return true;
  }

  void onFlush() {
  }
  void onCommand(FeatureCommand cmd) {
  }
  public Activity getActivity() {
    // The activity is read from tracker state each call, so the feature never holds its own
    // reference.
    return host.getState().getCurrentActivity();
  }

  void onReset() {
  }

  void onPropertyChanged(String email, String name) {
  }
}
