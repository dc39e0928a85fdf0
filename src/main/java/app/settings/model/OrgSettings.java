/*
 * The root settings object for an organisation. Gson maps each top-level JSON section, such as
 * payment, general, invoice, guest and memberships, onto its own settings class, and the getters
 * hand those nested objects to callers. A section missing from the payload leaves its field null,
 * so callers must null-check a section before reading its values. Three top-level scalars sit
 * beside the sections: an invoice SignalR switch, the sales-order capability code and a
 * staff-photo switch, which default to false or 0.
 */
package app.settings.model;

import app.common.model.TrainingSettings;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.LoyaltyPointsSettings;

public class OrgSettings {

    /**
     * This is the same-package AppSettings, not the imported AppSettings type that GeneralSettings
     * uses for its chat configuration.
     */
    @SerializedName("appSettings")
    @Expose
    private AppSettings appSettings;

    @SerializedName("payment")
    @Expose
    private PaymentSettings payment;

    @SerializedName("general")
    @Expose
    private GeneralSettings general;

    /**
     * Kept as Object, so Gson stores the raw structure, a map when the JSON value is an object.
     */
    @SerializedName("bookingwizard")
    @Expose
    private Object bookingWizard;

    @SerializedName("invoice")
    @Expose
    private InvoiceSettings invoice;

    @SerializedName("inventory")
    @Expose
    private InventorySettings inventory;

    @SerializedName("employee")
    @Expose
    private EmployeeSettings employee;

    @SerializedName("guest")
    @Expose
    private GuestSettings guest;

    @SerializedName("memberships")
    @Expose
    private MembershipSettings memberships;

    @SerializedName("appointment_book")
    @Expose
    private AppointmentBookSettings appointmentBook;

    @SerializedName("loyalty_points")
    @Expose
    private LoyaltyPointsSettings loyaltyPoints;

    @SerializedName("feedback_settings")
    @Expose
    private BasePresenter feedbackSettings;

    @SerializedName("training")
    @Expose
    private TrainingSettings training;

    @SerializedName("packages")
    @Expose
    private RedemptionSettings packages;

    /**
     * The capitalised Mobile key binds to OrgSettings2, and the match is case-sensitive.
     */
    @SerializedName("Mobile")
    @Expose
    private OrgSettings2 mobile;

    @SerializedName("CustomData")
    @Expose
    private CustomDataLabels customData;

    @SerializedName("pos")
    @Expose
    private app.settings.PosSettings posSettings;

    @SerializedName("domain")
    @Expose
    private DomainSettings domain;

    @SerializedName("virtual_appointment")
    @Expose
    private VirtualAppointmentSettings virtualAppointmentSettings;
    @SerializedName("appointment_settings")
    @Expose
    private ServiceDurationSettings appointmentSettings;

    /**
     * Primitive, so a payload without invoice_signalr_enabled reads as false.
     */
    @SerializedName("invoice_signalr_enabled")
    @Expose
    private boolean invoiceSignalREnabled;

    /** -1 sales orders editable but hidden, 0 visible but read-only, 1 visible and editable. */
    @SerializedName("sales_order_capability")
    @Expose
    private int salesOrderCapability;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("staff_photo_display_enabled")
    @Expose
    private boolean staffPhotoDisplayEnabled;

    @SerializedName("feature_settings")
    @Expose
    private settings.FeatureSettings featureSettings;

    @SerializedName("form_settings")
    @Expose
    private FormSettings formSettings;

    public FormSettings getFormSettings() {
        return formSettings;
    }

    public settings.FeatureSettings getFeatureSettings() {
        return featureSettings;
    }

    public boolean isInvoiceSignalREnabled() {
        return invoiceSignalREnabled;
    }

    /**
     * Returns the raw code; a payload without sales_order_capability gives 0, which is the visible
     * but read-only case.
     */
    public int getSalesOrderCapability() {
        return salesOrderCapability;
    }

    public boolean isStaffPhotoDisplayEnabled() {
        return staffPhotoDisplayEnabled;
    }

    public app.settings.PosSettings getPosSettings() {
        return posSettings;
    }

    public AppSettings getAppSettings() {
        return appSettings;
    }

    public DomainSettings getDomain() {
        return domain;
    }

    public VirtualAppointmentSettings getVirtualAppointmentSettings() {
        return virtualAppointmentSettings;
    }

    public ServiceDurationSettings getAppointmentSettings() {
        return appointmentSettings;
    }

    public AppointmentBookSettings getAppointmentBook() {
        return appointmentBook;
    }

    public CustomDataLabels getCustomData() {
        return customData;
    }

    public EmployeeSettings getEmployee() {
        return employee;
    }

    public BasePresenter getFeedbackSettings() {
        return feedbackSettings;
    }

    public GeneralSettings getGeneral() {
        return general;
    }

    public GuestSettings getGuest() {
        return guest;
    }

    public InventorySettings getInventory() {
        return inventory;
    }

    public InvoiceSettings getInvoice() {
        return invoice;
    }

    public LoyaltyPointsSettings getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public MembershipSettings getMemberships() {
        return memberships;
    }

    public OrgSettings2 getMobile() {
        return mobile;
    }

    public RedemptionSettings getPackages() {
        return packages;
    }

    public TrainingSettings getTraining() {
        return training;
    }

    /**
     * The card-reader section is declared after the getters but bound like the others; it is null
     * when the card_reader key is absent.
     */
    @SerializedName("card_reader")
    @Expose
    private com.cytevik.mpos.model.CardReaderSettings cardReaderSettings;

    public com.cytevik.mpos.model.CardReaderSettings getCardReaderSettings() {
        return cardReaderSettings;
    }
}
