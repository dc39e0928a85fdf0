package app.form.model;

import annotation.Expose;
import annotation.SerializedName;

public class FormUpload {

    @SerializedName("AccessURL")
    @Expose
    private String accessURL;
    @SerializedName("Extension")
    @Expose
    private String extension;
    @SerializedName("FormName")
    @Expose
    private String formName;
    @SerializedName("FormType")
    @Expose
    private Integer formType;
    @SerializedName("ImageName")
    @Expose
    private String imageName;
    @SerializedName("PresignedUrl")
    @Expose
    private String presignedUrl;
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;

    public String getPresignedUrl() {
        return presignedUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Has no serialization annotations, unlike the fields above. It starts false and holds
     * selection state set through setSelected.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
