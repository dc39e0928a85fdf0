/*
 * Holds a parsed JSON reply with a success flag and an ApiError, using lowercase keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import app.network.ApiError;

public class StatusResponse {
  @SerializedName("success")
  private boolean success;

  @SerializedName("error")
  private ApiError error;

  public ApiError getError() {
    return error;
  }

  public boolean isSuccess() {
    return success;
  }
}
