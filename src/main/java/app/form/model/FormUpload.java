/*
 * Describes one uploaded form file as Gson reads it from JSON. Only the presigned URL and service
 * name have getters, and the selection flag has both a getter and a setter.
 */
package app.form.model;




public class FormUpload {

    @com.google.gson.annotations.SerializedName("AccessURL")
    @com.google.gson.annotations.Expose
    private String accessURL;
    @com.google.gson.annotations.SerializedName("Extension")
    @com.google.gson.annotations.Expose
    private String extension;
    @com.google.gson.annotations.SerializedName("FormName")
    @com.google.gson.annotations.Expose
    private String formName;
    @com.google.gson.annotations.SerializedName("FormType")
    @com.google.gson.annotations.Expose
    private Integer formType;
    @com.google.gson.annotations.SerializedName("ImageName")
    @com.google.gson.annotations.Expose
    private String imageName;
    @com.google.gson.annotations.SerializedName("PresignedUrl")
    @com.google.gson.annotations.Expose
    private String presignedUrl;
    @com.google.gson.annotations.SerializedName("ServiceName")
    @com.google.gson.annotations.Expose
    private String serviceName;

    public String getPresignedUrl() {
        return presignedUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Unlike the other fields it has no annotations. It is changed only through setSelected and
     * defaults to false.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
