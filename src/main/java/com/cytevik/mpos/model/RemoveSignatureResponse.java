package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.audit.ApiErrorViewModel;

@SuppressWarnings("unused")
public class RemoveSignatureResponse {
    @SerializedName("error")
    @Expose
    private ApiErrorViewModel error;

    public ApiErrorViewModel getError() {
        return error;
    }

    public void setError(ApiErrorViewModel error) {
        this.error = error;
    }
}
