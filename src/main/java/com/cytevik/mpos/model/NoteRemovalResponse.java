/*
 * Reply to a note removal: a removed flag, false when absent, and an error typed as ServiceError
 * rather than ApiError.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class NoteRemovalResponse {

	@SerializedName("IsNoteRemoved")
	private boolean isNoteRemoved;

	@SerializedName("Error")
	private ServiceError error;

	@SerializedName("Error")
	public ServiceError getError() {
		return error;
	}

	@SerializedName("IsNoteRemoved")
	public boolean isNoteRemoved() {
		return isNoteRemoved;
	}
}
