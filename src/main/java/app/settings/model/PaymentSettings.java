/*
 * Gson model for payment settings: a default option, an integer for offline check mandatory
 * fields, and organization payment options read as untyped objects, which Gson turns into maps,
 * lists or primitives.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class PaymentSettings {

    @Expose
    @SerializedName("default_payment_option")
    private String defaultPaymentOption;

    @Expose
    @SerializedName("offline_check_mandatory_fields")
    private Integer offlineCheckMandatoryFields;

    @Expose
    @SerializedName("org_payment_options")
    private List<Object> orgPaymentOptions;

}
