/*
 * Holds the signed-in session in one process-wide object: settings loaded at sign-in, the selected
 * center and cash register, staff lists, and assorted flags. Callers fill it through setters and
 * screens read it back. Some setters also push the value into AppGlobals, and a block of accessors
 * near the end reads and writes AppGlobals directly without touching any field here. getOrCreate
 * must run first; several methods reach state through getInstance() rather than this. reset,
 * clearLoginData, clearSessionData and clearPartialSession each clear a different subset of
 * fields. The access token, role name and center id are read lazily from storage when their field
 * is empty.
 */
package app.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cytevik.mpos.model.AccountSettings;
import com.cytevik.mpos.model.ApiCredentials;
import com.cytevik.mpos.model.AppConfig;
import com.cytevik.mpos.model.AppSettings;
import com.cytevik.mpos.model.Center;
import com.cytevik.mpos.model.CenterFeatureSettings;
import com.cytevik.mpos.model.CenterSettings;
import com.cytevik.mpos.model.CenterSettings2;
import com.cytevik.mpos.model.InvoiceSettings;
import com.cytevik.mpos.model.CentersResponse;
import com.cytevik.mpos.model.DashboardSetting;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.FeatureSettings;
import com.cytevik.mpos.model.GatewaySettingsResponse;
import com.cytevik.mpos.model.GeofenceSettings;
import com.cytevik.mpos.model.GuestSettings;
import com.cytevik.mpos.model.HolidayCalendar;
import com.cytevik.mpos.model.IdNamePair;
import com.cytevik.mpos.model.InvoiceSettingsResponse;
import com.cytevik.mpos.model.LeaveType;
import com.cytevik.mpos.model.NamedItem4;
import com.cytevik.mpos.model.PaymentGateway;
import com.cytevik.mpos.model.PriceSettings;
import app.settings.model.RedemptionSettings;
import com.cytevik.mpos.model.SecurityRole;
import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.model.TaxGroup;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.SecurePreferences;

import feedback.FeedbackItem;
import app.auth.LoginResponse;
import app.helpers.NotificationHelper;
import app.notifications.NotificationsResponse;
import app.settings.model.GeneralSettings;
import app.settings.model.OrgSettings;
import app.settings.PosSettings;
import app.settings.model.SubscriberProfile;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Central singleton holding the active authenticated session.
 */
public class AppSession {

    /**
     * Only getOrCreate(Context) assigns this. Until that has run once, current() and getInstance()
     * return null.
     */
    private static AppSession instance;

    /**
     * Replaced by setCounter and raised by one by incrementCounter. Being an int, it wraps to a
     * negative value past Integer.MAX_VALUE.
     */
    private int counter;
    /**
     * False until setSessionActive(true). While false, isAllowedLocation returns true and
     * isPaymentAvailable returns false. isTherapistCheckedOut returns this flag as it stands.
     */
    private boolean sessionActive;
    private long timestamp;
    /**
     * Refilled from the "CenterId" preference by getCenterId whenever it is null or empty.
     */
    private String centerId;
    /**
     * When true, isAllowedLocation returns true for any role and isPaymentAvailable returns false.
     */
    private boolean kioskMode;
    private CenterSettings centerSettings;
    private GatewaySettingsResponse gatewaySettings;
    private NotificationsResponse notifications;
    private RedemptionSettings redemptionSettings;
    private GuestSettings guestSettings;
    private DashboardSetting dashboardSetting;
    private AppSettings appSettings;
    private OrgSettings orgSettings;
    private boolean pendingSync;
    /**
     * Besides isBusy, isStaffReady reads this as the organisation-level Connect switch.
     */
    private boolean busy;
    /**
     * Set to false by both clearLoginData and clearSessionData. Only setSettingsSynced can set it
     * back to true.
     */
    private boolean settingsSynced;
    private ArrayList<InvoiceItem> invoiceItems;
    private ArrayList<LeaveType> leaveTypes;
    private Date lastSync;
    private AppConfig appConfig;
    private PaymentGateway paymentProcessorConfig;
    private boolean locked;
    private boolean online;
    private boolean showAll;
    private boolean dirty;
    private String centerTime;
    /**
     * Refilled from the "roleName" preference by getRoleType. reset nulls it, so the next
     * getRoleType reads storage again.
     */
    private String roleName;
    private String deviceToken;
    private CentersResponse centersResponse;
    private SubscriberProfile subscriberProfile;
    private GeofenceSettings geofenceSettings;
    private HolidayCalendar holidayCalendar;
    private PriceSettings priceSettings;
    /**
     * Two accessor pairs share this one list: getNamedCodes/setNamedCodes and
     * getItemList/setItemList.
     */
    private ArrayList<NamedCode> namedCodes;
    private String customerName;
    private SignalRSettings signalRSettings;
    private SecurityRole securityRole;
    private boolean kitchenMode;
    private CenterFeatureSettings centerFeatureSettings;
    private LoginResponse loginResponse;
    private AccountSettings accountSettings;
    private int tableNumber;
    private FeatureSettings featureSettings;
    private InvoiceSettingsResponse invoiceSettings;
    private List<TaxGroup> taxGroups;
    private List<Terminal2> terminals;
    /**
     * Written by setPreferences, selectCenter and selectCenterById. Of these, only setPreferences
     * also updates the center details in AppGlobals.
     */
    private Center selectedCenter;
    private ArrayList<IdNamePair> idNamePairs;
    private ArrayList<Employee> employees;
    private List<Therapist> therapists;
    // Authentication Info
    private String accessToken;
    private String userName;
    private String companyId;
    /**
     * Lists of codes keyed by an integer group. reset sets it to null, not to an empty map.
     */
    private HashMap<Integer, ArrayList<NamedCode>> itemsByGroup;
    private String currency;
    private Employee employee;
    private String location;
    /**
     * reset puts this back to false.
     */
    private boolean autoPrint = false;
    /**
     * The constructor seeds it with six fixed addresses.
     */
    private Set<String> allowedMacAddresses = new HashSet<>();
    /**
     * Must be true for isGeofenceActive to report an active geofence.
     */
    private boolean locationTracking = false;
    /**
     * Starts as an empty list, not null. getCartItems reads it, and both setFeedbackItems and
     * setCartItems replace it.
     */
    private List<FeedbackItem> feedbackItems = new ArrayList<>();
    /** The cancellation reasons last loaded (the invoice screen's staff list); null until loaded. */
    private List<NamedItem4> paymentMethods;
    /**
     * Starts true. The pairs isShowPaymentPane/setShowPaymentPane and isVisible/setVisible read
     * and write this same flag.
     */
    private boolean showPaymentPane = true;

    private AppSession(Context context) {
        allowedMacAddresses.add("02:00:00:00:00:01");
        allowedMacAddresses.add("02:00:00:00:00:02");
        allowedMacAddresses.add("02:00:00:00:00:03");
        allowedMacAddresses.add("02:00:00:00:00:04");
        allowedMacAddresses.add("02:00:00:00:00:05");
        allowedMacAddresses.add("02:00:00:00:00:06");
        // Runs before any setter has been called, so both values printed here are still null.
        AppLog.info("roleName=" + roleName + ", accessToken=" + accessToken);
    }

    /**
     * current, getInstance and getSharedInstance all return the same static field. None of them
     * creates the instance.
     */
    public static AppSession current() {
        return instance;
    }

    public static AppSession getInstance() {
        return instance;
    }

    /**
     * Double-checked locking. The first test skips the lock once the instance exists. The second
     * test, made inside the lock, stops two threads that both saw null from each building an
     * instance. Only the context of the first call reaches the constructor; later calls ignore
     * theirs.
     */
    public static AppSession getOrCreate(Context context) {
        if (instance == null) {
            synchronized (AppSession.class) {
                if (instance == null) {
                    instance = new AppSession(context);
                }
            }
        }
        return instance;
    }

    public GatewaySettingsResponse getGatewaySettings() {
        return this.gatewaySettings;
    }

    public void setAccountSettings(final AccountSettings accountSettings) {
        this.accountSettings = accountSettings;
    }

    public void setSubscriberProfile(final SubscriberProfile subscriberProfile) {
        this.subscriberProfile = subscriberProfile;
    }

    public PaymentGateway getPaymentProcessorConfig() {
        return this.paymentProcessorConfig;
    }

    public void setCenterFeatureSettings(final CenterFeatureSettings centerFeatureSettings) {
        this.centerFeatureSettings = centerFeatureSettings;
    }

    public void setCounter(final int counter) {
        this.counter = counter;
    }

    public NotificationsResponse getNotifications() {
        return this.notifications;
    }

    public void setShowAll(final boolean showAll) {
        this.showAll = showAll;
    }

    public void setFeatureSettings(final FeatureSettings featureSettings) {
        this.featureSettings = featureSettings;
    }

    public void setCompanyId(final String companyId) {
        this.companyId = companyId;
    }

    public void setAppSettings(final AppSettings appSettings) {
        this.appSettings = appSettings;
    }

    public SecurityRole getSecurityRole() {
        return this.securityRole;
    }

    public void setTherapists(final List<Therapist> therapists) {
        this.therapists = therapists;
    }

    public void setAccountInfo(final OrgSettings orgSettings) {
        this.orgSettings = orgSettings;
    }

    /**
     * Selects the first loaded center whose id matches ignoring case, so "ABC" matches "abc". If
     * no list is loaded or nothing matches, a new Center carrying only the given id is selected
     * instead. Either way selectCenter runs exactly once.
     */
    public void selectCenterById(final String centerId, Context context) {
        CentersResponse centersResponse = this.centersResponse;
        if (centersResponse != null && centersResponse.getCenters() != null) {
            for (Center center : this.centersResponse.getCenters()) {
                if (center.getId().equalsIgnoreCase(centerId)) {
                    selectCenter(center, context);
                    return;
                }
            }
        }
        Center center = new Center();
        center.setId(centerId);
        selectCenter(center, context);
    }

    public boolean isSettingsSynced() {
        return this.settingsSynced;
    }

    public CentersResponse getCentersResponse() {
        return this.centersResponse;
    }

    public void setDeviceToken(final String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * Unlike selectCenter, this does not announce a center change through PosActivity. It only
     * updates the center details held in AppGlobals.
     */
    public void setPreferences(final Center selectedCenter) {
        this.selectedCenter = selectedCenter;
        // The center's details, whose currency the prices and card payments read from AppGlobals.
        com.cytevik.mpos.application.AppGlobals.getInstance().setCenterDetails(selectedCenter);
    }

    public LoginResponse getLoginResponse() {
        return this.loginResponse;
    }

    public void setCenterSettings(final CenterSettings centerSettings) {
        this.centerSettings = centerSettings;
    }

    public DashboardSetting getDashboardSetting() {
        return this.dashboardSetting;
    }

    public void setHolidayCalendar(final HolidayCalendar holidayCalendar) {
        this.holidayCalendar = holidayCalendar;
    }

    /**
     * Reads through the singleton's org settings. Returns 0 when the org settings, the POS
     * settings or the timeout value is missing.
     */
    public int getSessionTimeout() {
        OrgSettings orgSettings = getInstance().getAccountInfo();
        if (orgSettings != null) {
            PosSettings posSettings = orgSettings.getPosSettings();
            if (posSettings != null && posSettings.getSessionTimeout() != null) {
                return posSettings.getSessionTimeout();
            }
        }
        return 0;
    }

    public void setCenterId(final String centerId) {
        this.centerId = centerId;
    }

    public Employee getEmployee() {
        return this.employee;
    }

    public void setInvoiceItems(final ArrayList<InvoiceItem> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }

    public ArrayList<LeaveType> getLeaveTypes() {
        return this.leaveTypes;
    }

    public void setItemsByGroup(final HashMap<Integer, ArrayList<NamedCode>> itemsByGroup) {
        this.itemsByGroup = itemsByGroup;
    }

    public PriceSettings getPriceSettings() {
        return this.priceSettings;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public String getLocationName() {
        return this.location;
    }

    public void setLastSync(final Date lastSync) {
        this.lastSync = lastSync;
        // The center's date, which the screens reading AppGlobals take as dateCenterWise.
        com.cytevik.mpos.application.AppGlobals.getInstance().setDateCenterWise(lastSync);
    }

    public List<NamedItem4> getPaymentMethods() {
        return this.paymentMethods;
    }

    public void setPaymentMethods(final List<NamedItem4> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public boolean isShowPaymentPane() {
        return this.showPaymentPane;
    }

    public void setEmployees(final ArrayList<Employee> employees) {
        this.employees = employees;
    }

    /**
     * A null or empty field is refilled from the "roleName" preference, defaulting to "". If
     * nothing is stored, the field stays empty and every call reads storage again.
     */
    public String getRoleType() {
        if (TextUtils.isEmpty(this.roleName)) {
            this.roleName = PreferenceUtils.getString("roleName", "");
        }
        return this.roleName;
    }

    public void setTableNumber(final int tableNumber) {
        this.tableNumber = tableNumber;
    }

    public List<Terminal2> getTerminals() {
        return this.terminals;
    }

    public void setFeedbackItems(final List<FeedbackItem> feedbackItems) {
        this.feedbackItems = feedbackItems;
    }

    public Center getPreferences() {
        return this.selectedCenter;
    }

    public void setGeofenceSettings(final GeofenceSettings geofenceSettings) {
        this.geofenceSettings = geofenceSettings;
    }

    public InvoiceSettingsResponse getInvoiceSettings() {
        return this.invoiceSettings;
    }

    public void setGatewaySettings(final GatewaySettingsResponse gatewaySettings) {
        this.gatewaySettings = gatewaySettings;
    }

    public GuestSettings getGuestSettings() {
        return this.guestSettings;
    }

    public void setAutoPrint(final boolean autoPrint) {
        this.autoPrint = autoPrint;
    }

    public String getCenterTime() {
        return this.centerTime;
    }

    public void setSessionActive(final boolean sessionActive) {
        this.sessionActive = sessionActive;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setPaymentProcessorConfig(final PaymentGateway paymentProcessorConfig) {
        this.paymentProcessorConfig = paymentProcessorConfig;
        // The card screens read the center's payment gateway from AppGlobals.
        com.cytevik.mpos.application.AppGlobals.getInstance().setPaymentGatewaySettings(paymentProcessorConfig);
    }

    public ArrayList<NamedCode> getNamedCodes() {
        return this.namedCodes;
    }

    public void setRedemptionSettings(final RedemptionSettings redemptionSettings) {
        this.redemptionSettings = redemptionSettings;
    }

    public List<TaxGroup> getTaxGroups() {
        return this.taxGroups;
    }

    public void setNotifications(final NotificationsResponse notifications) {
        this.notifications = notifications;
    }

    public ArrayList<IdNamePair> getIdNamePairs() {
        return this.idNamePairs;
    }

    public void setSecurityRole(final SecurityRole securityRole) {
        this.securityRole = securityRole;
    }

    public SubscriberProfile getSubscriberProfile() {
        return this.subscriberProfile;
    }

    public void setKioskMode(final boolean kioskMode) {
        this.kioskMode = kioskMode;
    }

    /**
     * False for a restricted role, when feature settings are not loaded, or when the checkout flag
     * is null or false. The null test comes before the value is read, so a null Boolean counts as
     * false instead of being unboxed.
     */
    public boolean canCheckout() {
        return !RoleManager.getInstance().isRestrictedRole() && getInstance().getFeatureSettings() != null
                && getInstance().getFeatureSettings().getPosFeatures().getCheckoutEnabled() != null
                && getInstance().getFeatureSettings().getPosFeatures().getCheckoutEnabled();
    }

    public int getCounter() {
        return this.counter;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Uses the same role and feature-settings gate as canCheckout, but the final test is the POS
     * payment flag.
     */
    public boolean canTakePayment() {
        return !RoleManager.getInstance().isRestrictedRole() && getFeatureSettings() != null
                && getFeatureSettings().getPosFeatures().isPaymentEnabled();
    }

    public FeatureSettings getFeatureSettings() {
        return this.featureSettings;
    }

    public void setCentersResponse(final CentersResponse centersResponse) {
        this.centersResponse = centersResponse;
    }

    /**
     * Editing is allowed unless the general settings are marked read-only. With no org settings or
     * no general settings it returns true, so a session that has not loaded them does not block
     * editing.
     */
    public boolean isEditingAllowed() {
        OrgSettings orgSettings = getInstance().getAccountInfo();
        if (orgSettings != null) {
            GeneralSettings generalSettings = orgSettings.getGeneral();
            if (generalSettings != null) {
                return !generalSettings.isReadOnly();
            }
        }
        return true;
    }

    public AppSettings getAppSettings() {
        return this.appSettings;
    }

    public void setLoginResponse(final LoginResponse loginResponse) {
        this.loginResponse = loginResponse;
    }

    /**
     * Clears center, staff and catalogue state. It leaves appSettings, centerSettings,
     * accountSettings, orgSettings, loginResponse and the access token in place. Because it nulls
     * employee, terminals, taxGroups and geofenceSettings, isFullyLoaded is false afterwards.
     * employee is nulled directly rather than through setEmployee, so the logged-in employee in
     * AppGlobals is left as it was.
     */
    public void reset() {
        this.geofenceSettings = null;
        this.centersResponse = null;
        this.priceSettings = null;
        this.customerName = null;
        this.securityRole = null;
        this.selectedCenter = null;
        this.terminals = null;
        this.centerFeatureSettings = null;
        this.taxGroups = null;
        this.idNamePairs = null;
        this.employees = null;
        this.itemsByGroup = null;
        this.currency = null;
        this.autoPrint = false;
        this.therapists = null;
        this.employee = null;
        this.roleName = null;
        this.invoiceSettings = null;
        // A fresh empty object rather than null, so code reading guest settings after reset gets a
        // non-null value.
        this.guestSettings = new GuestSettings();
    }

    public OrgSettings getAccountInfo() {
        return this.orgSettings;
    }

    public void setDashboardSetting(final DashboardSetting dashboardSetting) {
        this.dashboardSetting = dashboardSetting;
    }

    /**
     * Clears the employee through setEmployee, so AppGlobals' logged-in employee is cleared too.
     * Because terminals are also nulled, hasEmployee returns false afterwards.
     */
    public void clearPartialSession() {
        this.terminals = null;
        setEmployee(null);
    }

    public void incrementCounter() {
        this.counter++;
    }

    public void setKitchenMode(final boolean kitchenMode) {
        this.kitchenMode = kitchenMode;
    }

    /**
     * False when no response is loaded, when its list is null, or when the list is empty.
     */
    public boolean hasCenters() {
        CentersResponse centersResponse = this.centersResponse;
        return centersResponse != null && centersResponse.getCenters() != null && !this.centersResponse.getCenters().isEmpty();
    }

    /**
     * Keeps AppGlobals' logged-in employee in step with this field. reset and clearLoginData
     * assign the field directly and skip that update.
     */
    public void setEmployee(final Employee employee) {
        this.employee = employee;
        com.cytevik.mpos.application.AppGlobals.getInstance().setLoggedInEmployee(employee);
    }

    /**
     * Needs tracking switched on and geofence settings that are loaded and enabled. Any missing
     * piece gives false.
     */
    public boolean isGeofenceActive() {
        return isLocationTracking() && getGeofenceSettings() != null && getGeofenceSettings().isEnabled();
    }

    /**
     * True only when all sixteen listed fields are non-null. Payment processor config, subscriber
     * profile and price settings are not part of this check. clearLoginData() and
     * clearSessionData() each make it false.
     */
    public boolean isFullyLoaded() {
        return appSettings != null && guestSettings != null && centerSettings != null && accountSettings != null
                && geofenceSettings != null && centerFeatureSettings != null && taxGroups != null && terminals != null
                && redemptionSettings != null && employee != null && featureSettings != null && notifications != null
                && gatewaySettings != null && orgSettings != null && invoiceSettings != null && loginResponse != null;
    }

    public void setLeaveTypes(final ArrayList<LeaveType> leaveTypes) {
        this.leaveTypes = leaveTypes;
    }

    /**
     * The checks run in this order. An inactive session or kiosk mode allows any location. A
     * restricted role is allowed unless the POS settings set restrictAccess to true, and missing
     * settings allow it. Every other role gets false. For example: active session, no kiosk,
     * restricted role, restrictAccess false gives true; the same with an unrestricted role gives
     * false.
     */
    public boolean isAllowedLocation() {
        if (!isSessionActive()) {
            return true;
        }
        if (this.kioskMode) {
            return true;
        }
        if (RoleManager.getInstance().isRestrictedRole()) {
            OrgSettings orgSettings = getInstance().getAccountInfo();
            if (orgSettings != null) {
                PosSettings posSettings = orgSettings.getPosSettings();
                if (posSettings != null && posSettings.getRestrictAccess() != null) {
                    return !posSettings.getRestrictAccess();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * False when the org settings, the POS settings or the tips flag is missing.
     */
    public boolean isTipsAllowed() {
        OrgSettings orgSettings = getInstance().getAccountInfo();
        if (orgSettings != null) {
            PosSettings posSettings = orgSettings.getPosSettings();
            if (posSettings != null && posSettings.getTipsEnabled() != null) {
                return posSettings.getTipsEnabled();
            }
        }
        return false;
    }

    public void setLocationTracking(final boolean locationTracking) {
        this.locationTracking = locationTracking;
    }

    /**
     * Reads "access_token" from secure preferences only while the field is null; a value once held
     * is returned without reading storage. If storage returns null the field stays null, and the
     * next call reads again. Neither reset nor clearLoginData clears this field.
     */
    public String getAccessToken() {
        if (this.accessToken == null) {
            this.accessToken = SecurePreferences.getInstance().getString("access_token");
        }
        return this.accessToken;
    }

    /**
     * Needs an active session, no kiosk mode, and canTakePayment. The role and feature tests are
     * only reached when the first two pass.
     */
    public boolean isPaymentAvailable() {
        return isSessionActive() && !isKioskMode() && canTakePayment();
    }

    public void setPriceSettings(final PriceSettings priceSettings) {
        this.priceSettings = priceSettings;
    }

    public String getCurrency() {
        return this.currency;
    }

    /**
     * The reader counts as enabled if either source enables it: the org's card reader settings or
     * the payment processor's. A missing source counts as disabled, so a missing org source with
     * an enabled processor source gives true.
     */
    public boolean isCardReaderEnabled() {
        boolean orgCardReader = getAccountInfo() != null && getAccountInfo().getCardReaderSettings() != null
                ? getAccountInfo().getCardReaderSettings().isEnabled() : false;
        boolean processorCardReader = getPaymentProcessorConfig() != null && getPaymentProcessorConfig().getCardReaderSettings() != null
                ? getPaymentProcessorConfig().getCardReaderSettings().isEnabled() : false;
        return orgCardReader || processorCardReader;
    }

    public void setShowPaymentPane(final boolean showPaymentPane) {
        this.showPaymentPane = showPaymentPane;
    }

    public AppConfig getAppConfig() {
        return this.appConfig;
    }

    /**
     * True only when the credentials exist and are enabled, and the url, key and secret are all
     * non-empty. A missing org, general settings or credentials object leaves the result false.
     */
    public boolean hasApiCredentials() {
        OrgSettings orgSettings = getInstance().getAccountInfo();
        boolean result = false;
        if (orgSettings != null && orgSettings.getGeneral() != null) {
            ApiCredentials credentials = orgSettings.getGeneral().getApiCredentials();
            if (credentials != null && credentials.isEnabled() && !TextUtils.isEmpty(credentials.getUrl())
                    && !TextUtils.isEmpty(credentials.getApiKey()) && !TextUtils.isEmpty(credentials.getSecret())) {
                result = true;
            }
        }
        return result;
    }

    public void setTerminals(final List<Terminal2> terminals) {
        this.terminals = terminals;
    }

    public AccountSettings getAccountSettings() {
        return this.accountSettings;
    }

    public boolean isAutoPrint() {
        return this.autoPrint;
    }

    /**
     * Stores the center and passes it to PosActivity as a center change. Unlike setPreferences, it
     * does not update the center details in AppGlobals.
     */
    public void selectCenter(final Center selectedCenter, Context context) {
        this.selectedCenter = selectedCenter;
        PosActivity.sendCenterChange(context, selectedCenter);
    }

    public CenterFeatureSettings getCenterFeatureSettings() {
        return this.centerFeatureSettings;
    }

    public boolean isSessionActive() {
        return this.sessionActive;
    }

    public void setDirty(final boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isShowAll() {
        return this.showAll;
    }

    public boolean isKioskMode() {
        return this.kioskMode;
    }

    public void setOnline(final boolean online) {
        this.online = online;
    }

    public List<Therapist> getTherapists() {
        return this.therapists;
    }

    public boolean isKitchenMode() {
        return this.kitchenMode;
    }

    public void setInvoiceSettings(final InvoiceSettingsResponse invoiceSettings) {
        this.invoiceSettings = invoiceSettings;
    }

    public CenterSettings getCenterSettings() {
        return this.centerSettings;
    }

    public boolean isSignatureRequired() {
        OrgSettings orgSettings = getInstance().getAccountInfo();
        if (orgSettings != null) {
            PosSettings posSettings = orgSettings.getPosSettings();
            if (posSettings != null && posSettings.getSignatureRequired() != null) {
                return posSettings.getSignatureRequired();
            }
        }
        return false;
    }

    public void setSettingsSynced(final boolean settingsSynced) {
        this.settingsSynced = settingsSynced;
    }

    public HolidayCalendar getHolidayCalendar() {
        return this.holidayCalendar;
    }

    /**
     * Needs both an employee and a terminal list. clearPartialSession nulls both.
     */
    public boolean hasEmployee() {
        return this.employee != null && this.terminals != null;
    }

    public void setGuestSettings(final GuestSettings guestSettings) {
        this.guestSettings = guestSettings;
    }

    /**
     * Follows the same lazy pattern as getRoleType, using the "CenterId" preference with a default
     * of "".
     */
    public String getCenterId() {
        if (TextUtils.isEmpty(this.centerId)) {
            this.centerId = PreferenceUtils.getString("CenterId", "");
        }
        return this.centerId;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setCenterTime(final String centerTime) {
        this.centerTime = centerTime;
    }

    public ArrayList<InvoiceItem> getInvoiceItems() {
        return this.invoiceItems;
    }

    public boolean isBusy() {
        return this.busy;
    }

    public void setLocked(final boolean locked) {
        this.locked = locked;
    }

    public HashMap<Integer, ArrayList<NamedCode>> getItemsByGroup() {
        return this.itemsByGroup;
    }

    public boolean isPendingSync() {
        return this.pendingSync;
    }

    public void setBusy(final boolean busy) {
        this.busy = busy;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * Resets PosActivity's cached data first, then picks where to go. Appointments v2 opens when
     * its flag is on and this is not a checkout. The legacy POS opens when checkout is true.
     * Otherwise the appointment list opens. clearTask affects only the v2 and list paths.
     */
    public void openMainScreen(Context context, boolean checkout, boolean clearTask) {
        PosActivity.resetCacheData(context, false, checkout);
        if (FeatureFlags.instance.isAppointmentV2Enabled(context) && !checkout) {
            PosActivity.launchAppointmentsV2(context, true, clearTask);
        } else if (checkout) {
            PosActivity.openLegacyContext(context);
        } else {
            Intent intent = new Intent(context, AppointmentListNewActivity.class);
            // A push the loading screen was opened with (launch_appt_v1 hands it on) goes to the book.
            if (context instanceof Activity)
                NotificationHelper.copyNotificationData(intent, ((Activity) context).getIntent());
            // NEW_TASK is set in both cases so that a non-Activity context can start the screen.
            // CLEAR_TASK also removes the activities already in the task.
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public void setNamedCodes(final ArrayList<NamedCode> namedCodes) {
        this.namedCodes = namedCodes;
    }

    public Date getLastSync() {
        return this.lastSync;
    }

    public boolean isLocationTracking() {
        return this.locationTracking;
    }

    public void setCustomerName(final String customerName) {
        this.customerName = customerName;
    }

    public ArrayList<Employee> getEmployees() {
        return this.employees;
    }

    /**
     * Nulls every field isFullyLoaded checks, plus subscriberProfile. employee is nulled directly,
     * so AppGlobals keeps its logged-in employee. The access token, selected center and cash
     * register are left as they are.
     */
    public void clearLoginData() {
        // Goes through getInstance(), which is this same object once getOrCreate has run.
        getInstance().setSettingsSynced(false);
        this.appSettings = null;
        this.guestSettings = null;
        this.centerSettings = null;
        this.accountSettings = null;
        this.geofenceSettings = null;
        this.centerFeatureSettings = null;
        this.loginResponse = null;
        this.taxGroups = null;
        this.terminals = null;
        this.redemptionSettings = null;
        this.employee = null;
        this.invoiceSettings = null;
        this.featureSettings = null;
        this.notifications = null;
        this.gatewaySettings = null;
        this.orgSettings = null;
        this.subscriberProfile = null;
    }

    public void setTaxGroups(final List<TaxGroup> taxGroups) {
        this.taxGroups = taxGroups;
    }

    public int getTableNumber() {
        return this.tableNumber;
    }

    /**
     * A narrower clear than clearLoginData. It also drops paymentProcessorConfig, but by direct
     * assignment, so AppGlobals still holds the gateway that setPaymentProcessorConfig gave it.
     */
    public void clearSessionData() {
        getInstance().setSettingsSynced(false);
        this.centerSettings = null;
        this.geofenceSettings = null;
        this.taxGroups = null;
        this.loginResponse = null;
        this.redemptionSettings = null;
        this.paymentProcessorConfig = null;
    }

    public void setIdNamePairs(final ArrayList<IdNamePair> idNamePairs) {
        this.idNamePairs = idNamePairs;
    }

    /**
     * Returns the held list itself, so changes the caller makes to it show up here.
     */
    public List<FeedbackItem> getCartItems() {
        return this.feedbackItems;
    }

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPendingSync(final boolean pendingSync) {
        this.pendingSync = pendingSync;
    }

    public GeofenceSettings getGeofenceSettings() {
        return this.geofenceSettings;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public void setSignalRSettings(final SignalRSettings signalRSettings) {
        this.signalRSettings = signalRSettings;
    }

    public SignalRSettings getSignalRSettings() {
        return this.signalRSettings;
    }

    // Center general settings (labels, tax, role), set by SettingsManager.
    private CenterSettings2 staffInfo;
    // Center invoice settings (print settings, cash registers).
    private InvoiceSettings serviceCatalog;
    private List<SecurityRole> serviceGroups;
    // The cash register this device works on.
    private Terminal2 cashRegister;
    /**
     * setLanguage writes this; getLanguage and getSignalRToken both read it.
     */
    private String signalRToken;
    private boolean initialized;
    /**
     * canBookNow reads this back.
     */
    private boolean paused;
    private boolean salesOrderVisible;
    private boolean salesOrderEditable;

    public CenterSettings2 getStaffInfo() {
        return this.staffInfo;
    }

    public void setStaffInfo(final CenterSettings2 staffInfo) {
        this.staffInfo = staffInfo;
    }

    public InvoiceSettings getServiceCatalog() {
        return this.serviceCatalog;
    }

    public void setServiceCatalog(final InvoiceSettings serviceCatalog) {
        this.serviceCatalog = serviceCatalog;
    }

    public List<SecurityRole> getServiceGroups() {
        return this.serviceGroups;
    }

    public void setServiceGroups(final List<SecurityRole> serviceGroups) {
        this.serviceGroups = serviceGroups;
    }

    /**
     * Selects the device's cash register; null clears it.
     */
    public void selectClient(final Terminal2 cashRegister, Context context) {
        this.cashRegister = cashRegister;
        // The card payments and the mirror screens read the register from AppGlobals.
        com.cytevik.mpos.application.AppGlobals.getInstance().updateCashRegister(cashRegister);
    }

    /**
     * getSelectedClient, getSelectedCashRegister and getCashRegister all return the field set by
     * selectClient. Its context argument plays no part in the result.
     */
    public Terminal2 getSelectedClient() {
        return this.cashRegister;
    }

    public Terminal2 getSelectedCashRegister() {
        return this.cashRegister;
    }

    public Terminal2 getCashRegister() {
        return this.cashRegister;
    }

    /**
     * Keeps the SignalR token of the sign-in.
     */
    public void setLanguage(final String signalRToken) {
        this.signalRToken = signalRToken;
    }

    public String getLanguage() {
        return this.signalRToken;
    }

    public String getSignalRToken() {
        return this.signalRToken;
    }

    public void setInitialized(final boolean initialized) {
        this.initialized = initialized;
    }

    public void setPaused(final boolean paused) {
        this.paused = paused;
    }

    /**
     * True while the session is paused outside the center's geofence (restricted or blocked
     * access): booking, check-in and adding to a sale are refused then.
     */
    public boolean canBookNow() {
        return this.paused;
    }

    public void setSalesOrderVisible(final boolean salesOrderVisible) {
        this.salesOrderVisible = salesOrderVisible;
    }

    public void setSalesOrderEditable(final boolean salesOrderEditable) {
        this.salesOrderEditable = salesOrderEditable;
    }

    public boolean isOnline() {
        return this.online;
    }

    // The app-wide settings that the sign-in and settings sync keep in AppGlobals, read here under
    // the names the screens use.

    public static AppSession getSharedInstance() {
        return getInstance();
    }

    /**
     * Uses the same lazy secure-preferences load as getAccessToken.
     */
    public String getSessionToken() {
        return getAccessToken();
    }

    /** The app settings from the server: terms, privacy and event tracker addresses. */
    public com.cytevik.mpos.model.AppSettingsResponse getCurrentUser() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().getAppSettingsResponse();
    }

    /** The leave types the schedule editor offers. */
    public com.cytevik.mpos.model.LeaveTypeResponse getPaymentState() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().getLeaveTypeResponse();
    }

    /** The center's current date as the server gave it (yyyy-MM-dd'T'HH:mm:ss). */
    public String getServerDate() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().getCurrentDateCenterAPi();
    }

    public com.cytevik.mpos.model.GeneralSettings getOrganization() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().getGeneralSettings();
    }

    /**
     * Writes the general settings held in AppGlobals. These are a different type from the
     * GeneralSettings that isEditingAllowed reads through the org settings.
     */
    public void setOrganization(com.cytevik.mpos.model.GeneralSettings organization) {
        com.cytevik.mpos.application.AppGlobals.getInstance().setGeneralSettings(organization);
    }

    public com.cytevik.mpos.model.AppointmentSettings getAppointmentSettings() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().getAppointmentSettings();
    }

    /**
     * setReady and isReady both go through AppGlobals' SSG flag; nothing is stored on this object.
     */
    public void setReady(final boolean ready) {
        com.cytevik.mpos.application.AppGlobals.getInstance().setSsgEnabled(ready);
    }

    /** Whether the center shows service-sales (SSG) figures. */
    public boolean isReady() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().isSsgEnabled();
    }

    // Members the screens call under these names.

    /** Days until manually added loyalty points expire. */
    public int getTabIndex() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().getExpiryDaysForManualPoints();
    }

    public void setCartItems(final List<FeedbackItem> feedbackItems) {
        this.feedbackItems = feedbackItems;
    }

    /** Whether the finish segment of a buddy service is removed when booking (true by default). */
    public boolean isVisible() {
        return this.showPaymentPane;
    }

    public void setVisible(final boolean visible) {
        this.showPaymentPane = visible;
    }

    /** A closed appointment may be reopened only while the organisation allows editing. */
    public boolean isIdle() {
        return isEditingAllowed();
    }

    /** The countries the address check offers, cached after the first load. */
    public ArrayList<com.cytevik.mpos.model.v2invoices.Country> getInvoiceList() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().getCountries();
    }

    public void setInvoiceList(final ArrayList<com.cytevik.mpos.model.v2invoices.Country> countries) {
        com.cytevik.mpos.application.AppGlobals.getInstance().setCountries(countries);
    }

    /** The states the address check offers, cached after the first load. */
    public ArrayList<NamedCode> getItemList() {
        // Shares the namedCodes field, so loading states here replaces whatever setNamedCodes
        // stored, and the reverse.
        return this.namedCodes;
    }

    public void setItemList(final ArrayList<NamedCode> namedCodes) {
        this.namedCodes = namedCodes;
    }

    public boolean isTherapist() {
        // Compares ignoring case, so "therapist" matches. An empty role from getRoleType gives
        // false.
        return "Therapist".equalsIgnoreCase(getRoleType());
    }

    /** Connect needs the organisation's switch (kept with setBusy) and the center's. */
    public boolean isStaffReady() {
        // All three must hold. Staff info stays null until setStaffInfo runs, and then the result
        // is false without reading the center's flag.
        return this.busy && getStaffInfo() != null && getStaffInfo().isEnableConnect();
    }

    /** Outside the geofence the whole application is blocked for this role. */
    public boolean isAppointmentsAllowed() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().blockApplicationOutsideGeofence();
    }

    /** The device is inside the center's geofence. */
    public boolean isBookingAllowed() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().isInGeofence();
    }

    /** The advertisement address the mirror display shows. */
    public String getAdUrl() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().getAdURL();
    }

    /** Employee check-in is open (geofence off, inside it, or allowed outside it for the role). */
    public boolean requiresVerification() {
        return com.cytevik.mpos.application.AppGlobals.getInstance().enableEmployeeCheckIn();
    }

    /**
     * Nothing is kept on this object; the unread count lives in AppGlobals.
     */
    public void setNotificationCount(final int count) {
        com.cytevik.mpos.application.AppGlobals.getInstance().setUnreadNotificationCount(count);
    }

    /** A therapist checked out while signed in; otherwise the checkout was forgotten. */
    public boolean isTherapistCheckedOut() {
        // Reads only the sessionActive flag.
        return isSessionActive();
    }

    /**
     * Pairs with getPaymentState; both go through the leave-type response held in AppGlobals.
     */
    public void setPaymentState(final com.cytevik.mpos.model.LeaveTypeResponse leaveTypeResponse) {
        com.cytevik.mpos.application.AppGlobals.getInstance().setLeaveTypeResponse(leaveTypeResponse);
    }

    /**
     * The organisation follows the French NF525 rules: gift cards are not sold and invoices that
     * carry external gift cards are not opened here.
     */
    public boolean requiresPayment() {
        // Missing org or general settings give false.
        OrgSettings orgSettings = getAccountInfo();
        return orgSettings != null && orgSettings.getGeneral() != null
                && orgSettings.getGeneral().isEnableFranceComplianceNF525();
    }

    /**
     * The support messenger's licence. The session holds no licence record, so the check refuses;
     * only a licence granted by its service may make it pass.
     */
    public boolean hasValidLicense() {
        return false;
    }
}
