/*
 * Gson model for one uploaded form file, giving its service and form names, the form type, the
 * file extension and two URL strings. All these fields are plain pass-through properties. It also
 * holds a selection flag that is set only locally.
 */
package com.cytevik.mpos.model.forms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Formupload {

    @SerializedName("ServiceName")
    @Expose
    private String serviceName;
    /**
     * A boxed Integer, so a missing or null FormType stays null rather than becoming 0; unboxing
     * it without a check throws.
     */
    @SerializedName("FormType")
    @Expose
    private Integer formType;
    @SerializedName("Extension")
    @Expose
    private String extension;
    @SerializedName("AccessURL")
    @Expose
    private String accessURL;
    @SerializedName("PresignedUrl")
    @Expose
    private String presignedUrl;
    @SerializedName("ImageName")
    @Expose
    private String imageName;
    @SerializedName("FormName")
    @Expose
    private String formName;

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }


    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public Integer getFormType() {
        return formType;
    }

    public void setFormType(Integer formType) {
        this.formType = formType;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getAccessURL() {
        return accessURL;
    }

    public void setAccessURL(String accessURL) {
        this.accessURL = accessURL;
    }

    public String getPresignedUrl() {
        return presignedUrl;
    }

    public void setPresignedUrl(String presignedUrl) {
        this.presignedUrl = presignedUrl;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

}
