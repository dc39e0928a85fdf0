/*
 * Request body for creating a note, filled field by field through setters and sent with snake_case
 * keys such as is_private and note_type.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class NoteRequest {

	@SerializedName("alert")
	private boolean alert;

	@SerializedName("center")
	private NamedEntry center;

	@SerializedName("is_private")
	private boolean isPrivate;

	/**
	 * Sent as 0 if never set; privacy_type behaves the same way.
	 */
	@SerializedName("note_type")
	private int noteType;

	@SerializedName("notes")
	private String notes;

	@SerializedName("privacy_type")
	private int privacyType;

	public void setAlert(boolean alert) {
		this.alert = alert;
	}

	public void setCenter(NamedEntry center) {
		this.center = center;
	}

	/**
	 * Sets the isPrivate field, which Gson writes out as is_private.
	 */
	public void setPrivate(boolean aPrivate) {
		isPrivate = aPrivate;
	}

	public void setNoteType(int noteType) {
		this.noteType = noteType;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setPrivacyType(int privacyType) {
		this.privacyType = privacyType;
	}

}
