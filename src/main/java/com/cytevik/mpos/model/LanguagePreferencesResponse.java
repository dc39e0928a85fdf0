package com.cytevik.mpos.model;

/**
 * The answer of GET v1/guests/{guest_id}/language_preferences (ApiService.getGuestLanguagePreferences), which no caller reads yet.
 */
public class LanguagePreferencesResponse {
}
