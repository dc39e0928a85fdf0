package app.common.ids;

/**
 * The servers the app can be pointed at. CUSTOM takes its URL from the configuration screen.
 */
public enum EnvironmentType {
    DEV, QA, HOT_FIX, OPERATION, OPERATION2, BETA, STAGE, STAGE_PST, PROD, CUSTOM
}
