/*
 * Wraps the notes list from a reply; the list is null when the notes key is missing.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotesResponse {
	@SerializedName("notes")
	private List<ClinicNote> notes = null;

	@SerializedName("notes")
	public List<ClinicNote> getNotes() {
		return notes;
	}
}
