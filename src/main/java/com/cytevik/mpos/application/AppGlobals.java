/*
 * Holds one process-wide instance of session and center data: tokens, the center id, settings
 * objects fetched for the center and organisation, staff lists, the selected cash register and
 * geofence state. init must run once before getInstance returns anything but null; after that,
 * screens read and write fields through plain getters and setters. A few getters lazily fill a
 * field from stored preferences when it is null or empty. The geofence checks combine the stored
 * flags with RoleManager permissions and the mobile settings to decide what is blocked or allowed.
 * clearCenterSettings drops center-scoped data but keeps the tokens, the center id and the
 * geofence flags.
 */
package com.cytevik.mpos.application;

import android.content.Context;
import android.text.TextUtils;

import com.cytevik.mpos.model.AppSettingsResponse;
import com.cytevik.mpos.model.AppointmentBookSettings;
import com.cytevik.mpos.model.AppointmentSettings;
import com.cytevik.mpos.model.Terminal2;
import com.cytevik.mpos.model.Center;
import com.cytevik.mpos.model.DashboardSetting;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.GeneralSettings;
import com.cytevik.mpos.model.GeneralSettingsViewModel;
import com.cytevik.mpos.model.GetCenterSettingsResponseModel;
import com.cytevik.mpos.model.GuestSettings;
import com.cytevik.mpos.model.InvoiceSettings;
import com.cytevik.mpos.model.LeaveTypeResponse;
import com.cytevik.mpos.model.Nationality;
import com.cytevik.mpos.model.PaymentGateway;
import com.cytevik.mpos.model.Reason;
import com.cytevik.mpos.model.SecurityRole;
import com.cytevik.mpos.model.Settings;
import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.model.TaxGroup;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.CytevikMobileSettings;
import com.cytevik.mpos.model.feedback.FeedbackResponseModelNew;
import com.cytevik.mpos.model.orgsetting.GetAllOrganisationSettingResponse;
import com.cytevik.mpos.model.orgsetting.Mobile;
import com.cytevik.mpos.model.v2invoices.Country;
import com.cytevik.mpos.model.v2invoices.State;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Trace;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppGlobals {

    /**
     * The single shared instance, created by init and returned as-is by getInstance.
     */
    private static AppGlobals globals;

    private String centerId;
    private Terminal2 selectedCashRegister;
    private GuestSettings guestSettings;
    private AppointmentSettings appointmentSettings;
    private boolean isTipsEnabled;
    private boolean isSsgEnabled;
    private boolean isServiceSaleVisibleinApptBook;
    private boolean isServiceSaleVisibleForSelling;
    private boolean isGeofenceEnabled;
    private boolean geofenceBypassed = false;
    private String baseCenterToken;
    private String centerAccessToken;
    private String currentDateCenterAPi;
    private String adURL;
    private String pushToken;
    private String accessToken;
    private long inactivityStartMillis;
    private Date dateCenterWise;
    private InvoiceSettings invoiceSettings;
    private Center centerDetails;
    private GeneralSettings generalSettings;
    private PaymentGateway paymentGatewaySettings;
    private HashMap<Integer, ArrayList<State>> countryStateMap;
    private Settings settings;
    private Employee loggedInEmployee;
    private List<Reason> cancellationReasons;
    private List<TaxGroup> taxGroups;
    private List<SecurityRole> securityRoles;
    private ArrayList<Therapist> therapists;
    private ArrayList<Employee> employees;
    private String roleName;
    private boolean isEditDisableForTherapistRole;
    private boolean isTandCAccepted;


    private ArrayList<Nationality> nationalities;
    private ArrayList<Country> countries;

    private String stripePaymentSignUpUrl;


    private String signalRToken;
    private DashboardSetting mDashboardSetting;
    private GeneralSettingsViewModel generalSettingsOrg;
    private boolean isInGeofence;

    private SignalRSettings signalRSettings;

    private boolean skipServiceOrder;
    /**
     * Starts true from the constructor, while the other boolean flags start false; it is read and
     * written through the RemoveBuddy methods.
     */
    private boolean removeFinishSegmentService;

    private int unreadNotificationCount;
    private GetAllOrganisationSettingResponse mGetAllOrganisationSettingResponse;
    /**
     * Starts with the six entries the constructor adds. addToAccessPointlist merges more into it,
     * while setAccessPointlist replaces the whole set, those entries included.
     */
    private Set<String> accessPointlist = new HashSet<String>();
    private boolean showGeofenceRestoreScreen;
    private GetCenterSettingsResponseModel getCenterSettingsResponseModel;
    private boolean orgEnableConnect = false;
    private List<FeedbackResponseModelNew> feedbackResponseModelNewList = new ArrayList<>();

    private CytevikMobileSettings cytevikMobileSettings;

    private LeaveTypeResponse leaveTypeResponse;

    private boolean isAutoPayEnabled;
    private int expiryDaysForManualPoints;
    private AppSettingsResponse appSettingsResponse;

    /**
     * Seeds the access point set and sets the one flag that starts true; at the Trace call both
     * logged fields are still null, since nothing has assigned them yet.
     */
    private AppGlobals(Context ctx) {
        removeFinishSegmentService = true;
        accessPointlist.add("e0:10:7f:30:84:18");
        accessPointlist.add("e0:10:7f:09:21:18");
        accessPointlist.add("e0:10:7f:2e:96:c8");
        accessPointlist.add("f0:3e:90:31:62:18");
        accessPointlist.add("f0:3e:90:31:62:1c");
        accessPointlist.add("f0:3e:90:31:b5:28");

        Trace.d("roleName=" + roleName + ", accessToken=" + accessToken);
    }

    public String getCenterAccessToken() {
        return centerAccessToken;
    }

    public void setCenterAccessToken(String centerAccessToken) {
        this.centerAccessToken = centerAccessToken;
    }

    public boolean isTandCAccepted() {
        return isTandCAccepted;
    }

    public void setTandCAccepted(boolean tandCAccepted) {
        isTandCAccepted = tandCAccepted;
    }

    public String getSignalRToken() {
        return signalRToken;
    }

    public void setSignalRToken(String signalRToken) {
        this.signalRToken = signalRToken;
    }


    public int getExpiryDaysForManualPoints() {
        return expiryDaysForManualPoints;
    }

    public void setExpiryDaysForManualPoints(int expiryDaysForManualPoints) {
        this.expiryDaysForManualPoints = expiryDaysForManualPoints;
    }

    /**
     * Creates the instance on the first call only, checking again inside the class lock so two
     * threads racing past the outer null check still build just one object; later calls return the
     * existing instance and ignore ctx.
     */
    public static AppGlobals init(Context ctx) {
        if (globals == null) {
            synchronized (AppGlobals.class) {
                if (globals == null) {
                    globals = new AppGlobals(ctx);
                }
            }
        }
        return globals;
    }

    /**
     * Returns null until init has run.
     */
    public static AppGlobals getInstance() {
        return globals;
    }

    public Date getDateCenterWise() {
        return dateCenterWise;
    }

    public void setDateCenterWise(Date dateCenterWise) {
        this.dateCenterWise = dateCenterWise;
    }

    public String getCurrentDateCenterAPi() {
        return currentDateCenterAPi;
    }

    public void setCurrentDateCenterAPi(String currentDateCenterAPi) {
        this.currentDateCenterAPi = currentDateCenterAPi;
    }

    public String getBaseCenterToken() {
        return baseCenterToken;
    }

    public void setBaseCenterToken(String baseCenterToken) {
        this.baseCenterToken = baseCenterToken;
    }

    public boolean isServiceSaleVisibleinApptBook() {
        return isServiceSaleVisibleinApptBook;
    }

    public void setServiceSaleVisibleinApptBook(boolean serviceSaleVisibleinApptBook) {
        isServiceSaleVisibleinApptBook = serviceSaleVisibleinApptBook;
    }

    public boolean isServiceSaleVisibleForSelling() {
        return isServiceSaleVisibleForSelling;
    }

    public void setServiceSaleVisibleForSelling(boolean serviceSaleVisibleForSelling) {
        isServiceSaleVisibleForSelling = serviceSaleVisibleForSelling;
    }

    public boolean isTipsEnabled() {
        return isTipsEnabled;
    }

    public void setTipsEnabled(boolean tipsEnabled) {
        isTipsEnabled = tipsEnabled;
    }

    public boolean isSsgEnabled() {
        return isSsgEnabled;
    }

    public void setSsgEnabled(boolean ssgEnabled) {
        isSsgEnabled = ssgEnabled;
    }

    public GetAllOrganisationSettingResponse getmGetAllOrganisationSettingResponse() {
        return mGetAllOrganisationSettingResponse;
    }

    public void setmGetAllOrganisationSettingResponse(GetAllOrganisationSettingResponse mGetAllOrganisationSettingResponse) {
        this.mGetAllOrganisationSettingResponse = mGetAllOrganisationSettingResponse;
    }

    public LeaveTypeResponse getLeaveTypeResponse() {
        return leaveTypeResponse;
    }

    public void setLeaveTypeResponse(LeaveTypeResponse leaveTypeResponse) {
        this.leaveTypeResponse = leaveTypeResponse;
    }

    public boolean isInGeofence() {
        return isInGeofence;
    }

    public void setInGeofence(boolean inGeofence) {
        isInGeofence = inGeofence;
    }

    public boolean showGeofenceRestoreScreen() {
        return showGeofenceRestoreScreen;
    }

    public void setShowGeofenceRestoreScreen(boolean showGeofenceRestoreScreen) {
        this.showGeofenceRestoreScreen = showGeofenceRestoreScreen;
    }

    /**
     * True only when geofencing is on, the device is outside the fence and
     * blockGuestDataOutsideGeofence agrees. For example, enabled and outside, with a role lacking
     * full data access and the guest-data-only block option set, gives true; being inside the
     * fence gives false whatever the settings.
     */
    public boolean isBlockGuestData() {
        return isGeofenceEnabled()
                && !isInGeofence()
                && blockGuestDataOutsideGeofence();
    }

    /**
     * Returns false when the organisation response, its mobile part or the check-in flag is
     * missing. Otherwise check-in is disabled only outside the fence: a role with full data access
     * is disabled only if the flag is set, and a role without it is disabled regardless. It reads
     * isInGeofence directly and ignores isGeofenceEnabled, so with geofencing off but isInGeofence
     * false it can still return true.
     */
    public boolean disableEmployeeCheckIn() {
        GetAllOrganisationSettingResponse response = AppGlobals.getInstance().getmGetAllOrganisationSettingResponse();
        if (response != null) {
            Mobile mobile = response.getMobile();
            if (mobile != null && mobile.getDisableEmployeeCheckinOutsideGeofence() != null) {
                boolean disableCheckinOutsideGeofence = mobile.getDisableEmployeeCheckinOutsideGeofence();
                //checkin,checkout feature disabled outside the geofence if the org setting disables it for roles
                // with access to all data, or if the user role is not able to access all data outside geofence.
                return (!isInGeofence
                        && ((RoleManager.getInstance().canAccessAllDataOutsideGeofence() && disableCheckinOutsideGeofence) || !RoleManager.getInstance().canAccessAllDataOutsideGeofence()));
            }
        }
        return false;
    }

    /**
     * The result depends on the role and the organisation flag only outside an enabled fence.
     * There, a full-access role gets the inverse of the flag, and allowed when the flag is
     * unavailable; any other role gets false. For example, outside with full access and flag true
     * gives false, and with flag null gives true.
     */
    public boolean enableEmployeeCheckIn() {
        boolean enableEmployeeCheckin = false;

        //Always enable checkin if geolocation is disabled
        if (!isGeofenceEnabled()) {
            return true;
        }

        //Enable Checkin if In geoLocation area
        if (isInGeofence) {
            return true;
        }

        //Enable chckin if having access to all data
        if (RoleManager.getInstance().canAccessAllDataOutsideGeofence()) {
            GetAllOrganisationSettingResponse response = AppGlobals.getInstance().getmGetAllOrganisationSettingResponse();
            if (response != null) {
                Mobile mobile = response.getMobile();
                if (mobile != null && mobile.getDisableEmployeeCheckinOutsideGeofence() != null) {
                    // Unboxes the flag, which the null check just above guarantees is present.
                    enableEmployeeCheckin = !mobile.getDisableEmployeeCheckinOutsideGeofence();
                    return enableEmployeeCheckin;
                } else return true;
            } else return true;
        }

        // Reached only for a role without full data access while outside an enabled fence, where
        // this is still false.
        return enableEmployeeCheckin;
    }

    /**
     * A role with full data access is never blocked here. For other roles the answer is the mobile
     * settings' guest-data-only block option, and it stays false when no mobile settings have been
     * stored.
     */
    public boolean blockGuestDataOutsideGeofence() {
        boolean blockGuestData = false;
        if (RoleManager.getInstance().canAccessAllDataOutsideGeofence()) {
            return false;
        }
        if (getCytevikMobileSettings() != null) {
            blockGuestData = getCytevikMobileSettings().getBlockAccessOutsideGeofence().isBlockOnlyGuestData();
        }
        return blockGuestData;
    }

    /**
     * True only when the role lacks full data access, the mobile settings exist, and their
     * entire-application block option is non-null and true; the null check lets the last Boolean
     * unbox without failing. Unlike isBlockGuestData, it does not consider whether geofencing is
     * on or where the device is.
     */
    public boolean blockApplicationOutsideGeofence() {
        return (!RoleManager.getInstance().canAccessAllDataOutsideGeofence()
                && getInstance().getCytevikMobileSettings() != null
                && getInstance().getCytevikMobileSettings()
                .getBlockAccessOutsideGeofence().isBlockEntireApplication() != null
                && getInstance().getCytevikMobileSettings()
                .getBlockAccessOutsideGeofence()
                .isBlockEntireApplication());
    }

    /**
     * Returns the field itself, so callers that modify the set change the shared one;
     * getWifiAccessPointBSSID returns the same object.
     */
    public Set<String> getAccessPointlist() {
        return accessPointlist;
    }

    public void setAccessPointlist(Set<String> accessPointlist) {
        this.accessPointlist = accessPointlist;
    }

    public boolean isOrgEnableConnect() {
        return orgEnableConnect;
    }

    public void setOrgEnableConnect(boolean orgEnableConnect) {
        this.orgEnableConnect = orgEnableConnect;
    }

    public DashboardSetting getmDashboardSetting() {
        return mDashboardSetting;
    }

    public void setmDashboardSetting(DashboardSetting mDashboardSetting) {
        this.mDashboardSetting = mDashboardSetting;
    }

    /**
     * Loads from SecurePreferences under the access_token key whenever the field is null, then
     * serves the cached value. Setting it to null makes the next call read the stored value again,
     * and clearCenterSettings leaves it untouched.
     */
    public String getAccessToken() {
        if (accessToken == null) {
            accessToken = SecurePreferences.getInstance().getString("access_token");
        }
        return accessToken;
    }

    /**
     * Changes only the in-memory value; nothing here writes it back to SecurePreferences.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public InvoiceSettings getInvoiceSettings() {
        return invoiceSettings;
    }

    public void setInvoiceSettings(InvoiceSettings invoiceSettings) {
        this.invoiceSettings = invoiceSettings;
    }

    public Center getCenterDetails() {
        return centerDetails;
    }

    public void setCenterDetails(Center centerDetails) {
        this.centerDetails = centerDetails;
    }

    public GeneralSettings getGeneralSettings() {
        return generalSettings;
    }

    public void setGeneralSettings(GeneralSettings generalSettings) {
        this.generalSettings = generalSettings;
    }

    public PaymentGateway getPaymentGatewaySettings() {
        return paymentGatewaySettings;
    }

    public void setPaymentGatewaySettings(PaymentGateway paymentGatewaySettings) {
        this.paymentGatewaySettings = paymentGatewaySettings;
    }

    public String getStripePaymentSignUpUrl() {
        return stripePaymentSignUpUrl;
    }

    public void setStripePaymentSignUpUrl(String stripePaymentSignUpUrl) {
        this.stripePaymentSignUpUrl = stripePaymentSignUpUrl;
    }

    public GuestSettings getGuestSettings() {
        return guestSettings;
    }

    public void setGuestSettings(GuestSettings guestSettings) {
        this.guestSettings = guestSettings;
    }

    public AppointmentSettings getAppointmentSettings() {
        return appointmentSettings;
    }

    public void setAppointmentSettings(AppointmentSettings appointmentSettings) {
        this.appointmentSettings = appointmentSettings;
    }

    public AppointmentBookSettings getAppointmentBookSettings() {
        return appointmentBookSettings;
    }

    public void setAppointmentBookSettings(AppointmentBookSettings appointmentBookSettings) {
        this.appointmentBookSettings = appointmentBookSettings;
    }

    private AppointmentBookSettings appointmentBookSettings;

    public CytevikMobileSettings getCytevikMobileSettings() {
        return cytevikMobileSettings;
    }

    public void setCytevikMobileSettings(CytevikMobileSettings cytevikMobileSettings) {
        this.cytevikMobileSettings = cytevikMobileSettings;
    }

    public List<TaxGroup> getTaxGroups() {
        return taxGroups;
    }

    public void setTaxGroups(List<TaxGroup> taxGroups) {
        this.taxGroups = taxGroups;
    }

    public List<SecurityRole> getSecurityRoles() {
        return securityRoles;
    }

    public void setSecurityRoles(List<SecurityRole> securityRoles) {
        this.securityRoles = securityRoles;
    }

    public Terminal2 getSelectedCashRegister() {
        return selectedCashRegister;
    }

    /**
     * True only when invoice settings exist and hold at least one cash register; null settings, a
     * null list or an empty list all give false.
     */
    public boolean doCashRegisterExists() {
        return invoiceSettings != null && invoiceSettings.getCashRegisters() != null && !invoiceSettings.getCashRegisters().isEmpty();
    }

    /**
     * Selects the first register in the invoice settings whose id matches, ignoring case. Either
     * path ends in setSelectedCashRegister, so PosActivity is notified whether or not a match was
     * found.
     */
    public void setCashRegisterById(String cashRegisterId, Context context) {
        if (invoiceSettings != null && invoiceSettings.getCashRegisters() != null) {
            for (Terminal2 cashRegistar : invoiceSettings.getCashRegisters()) {
                if (cashRegistar.getId().equalsIgnoreCase(cashRegisterId)) {
                    setSelectedCashRegister(cashRegistar, context);
                    return;
                }
            }
        }
        // Not found in the settings: select a register carrying only the id.
        Terminal2 cashRegister = new Terminal2();
        cashRegister.setId(cashRegisterId);
        setSelectedCashRegister(cashRegister, context);
    }


    /**
     * Stores the register and then calls PosActivity.sendCashRegisterInfo with the given context,
     * so every selection made here or through setCashRegisterById reaches that call.
     */
    public void setSelectedCashRegister(Terminal2 selectedCashRegister, Context context) {
        this.selectedCashRegister = selectedCashRegister;

        PosActivity.sendCashRegisterInfo(context);


    }

    /**
     * Unlike setSelectedCashRegister, replaces the selection without calling
     * PosActivity.sendCashRegisterInfo.
     */
    public void updateCashRegister(Terminal2 cashRegister) {
        this.selectedCashRegister = cashRegister;

    }

    public ArrayList<Therapist> getTherapists() {
        return therapists;
    }

    public void setTherapists(ArrayList<Therapist> therapists) {
        this.therapists = therapists;
    }

    public ArrayList<Employee> getEmployees() {
        return employees;
    }

    public void setEmployees(ArrayList<Employee> employees) {
        this.employees = employees;
    }

    public List<Reason> getCancellationReasons() {
        return cancellationReasons;
    }

    public void setCancellationReasons(List<Reason> cancellationReasons) {
        this.cancellationReasons = cancellationReasons;
    }

    public boolean isGeofenceBypassed() {
        return geofenceBypassed;
    }

    public void setGeofenceBypassed(boolean geofenceBypassed) {
        this.geofenceBypassed = geofenceBypassed;
    }

    public HashMap<Integer, ArrayList<State>> getCountryStateMap() {
        return countryStateMap;
    }

    public void setCountryStateMap(HashMap<Integer, ArrayList<State>> countryStateMap) {
        this.countryStateMap = countryStateMap;
    }

    public String getAdURL() {
        return adURL;
    }

    public void setAdURL(String adURL) {
        this.adURL = adURL;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public Employee getLoggedInEmployee() {
        return loggedInEmployee;
    }

    public void setLoggedInEmployee(Employee loggedInEmployee) {
        this.loggedInEmployee = loggedInEmployee;
    }

    /**
     * Adds one with no upper bound; only setUnreadNotificationCount lowers or resets it.
     */
    public void incrementNotificationCount() {
        unreadNotificationCount++;
    }

    public int getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public void setUnreadNotificationCount(int unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
    }

    public boolean isGeofenceEnabled() {
        return isGeofenceEnabled;
    }

    public void setGeofenceEnabled(boolean geofenceEnabled) {
        isGeofenceEnabled = geofenceEnabled;
    }

    /**
     * Merges into the existing set, so the constructor's entries and earlier additions stay and
     * repeated entries are kept once.
     */
    public void addToAccessPointlist(Set<String> accesspoints) {
        this.accessPointlist.addAll(accesspoints);
    }

    public long getInactivityStartMillis() {
        return inactivityStartMillis;
    }

    public void setInactivityStartMillis(long inactivityStartMillis) {
        this.inactivityStartMillis = inactivityStartMillis;
    }

    /**
     * Returns the same set object as getAccessPointlist.
     */
    public Set<String> getWifiAccessPointBSSID() {
        return accessPointlist;
    }

    /**
     * Refills from SharedPrefUtils under the roleName key when the field is null or empty,
     * defaulting to an empty string. After clearCenterSettings nulls it, the next read returns the
     * stored name; an empty result is looked up again on every call.
     */
    public String getRoleName() {
        if (TextUtils.isEmpty(roleName)) {
            roleName = SharedPrefUtils.getString("roleName", "");
        }
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Follows the same lazy pattern with the CenterId key. clearCenterSettings does not touch this
     * field, so a cached id survives it until setCenterId replaces it.
     */
    public String getCenterId() {
        if (TextUtils.isEmpty(centerId)) {
            centerId = SharedPrefUtils.getString("CenterId", "");
        }
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public List<FeedbackResponseModelNew> getFeedbackResponseModelNewList() {
        return feedbackResponseModelNewList;
    }

    public void setFeedbackResponseModelNewList(List<FeedbackResponseModelNew> feedbackResponseModelNewList) {
        this.feedbackResponseModelNewList = feedbackResponseModelNewList;
    }

    /**
     * Requires both the organisation flag and the center's general settings flag. Returns false
     * while general settings are null, for example right after clearCenterSettings.
     */
    public boolean enableConnect() {
        return (orgEnableConnect() && getGeneralSettings() != null && getGeneralSettings().isEnableConnect());
    }

    /**
     * Returns the same value as isOrgEnableConnect.
     */
    public boolean orgEnableConnect() {
        return orgEnableConnect;
    }

    public SignalRSettings getSignalRSettings() {
        return signalRSettings;
    }

    public void setSignalRSettings(SignalRSettings signalRSettings) {
        this.signalRSettings = signalRSettings;
    }

    public GeneralSettingsViewModel getGeneralSettingsOrg() {
        return generalSettingsOrg;
    }

    public void setGeneralSettingsOrg(GeneralSettingsViewModel generalSettingsOrg) {
        this.generalSettingsOrg = generalSettingsOrg;
    }

    /**
     * Once the condition sets the field to true, it stays true on later calls even after the
     * condition stops holding, until setEditDisableForTherapistRole(false) is called.
     * clearCenterSettings does not reset it; otherwise it returns whatever was last set, false by
     * default.
     */
    public boolean isEditDisableForTherapistRole() {
        //editing is disabled when selling items is enabled but the user role cannot access the appointment book
        if (RoleManager.OtherMobileSetting.isSellItem() && !RoleManager.getInstance().isCanAccessAppointmentBook()) {
            isEditDisableForTherapistRole = true;
        }
        return isEditDisableForTherapistRole;
    }

    public void setEditDisableForTherapistRole(boolean editDisableForTherapistRole) {
        isEditDisableForTherapistRole = editDisableForTherapistRole;
    }

    public ArrayList<Country> getCountries() {
        return countries;
    }

    public void setCountries(ArrayList<Country> countries) {
        this.countries = countries;
    }

    public ArrayList<Nationality> getNationalities() {
        return nationalities;
    }

    public void setNationalities(ArrayList<Nationality> nationalities) {
        this.nationalities = nationalities;
    }

    public AppSettingsResponse getAppSettingsResponse() {
        return appSettingsResponse;
    }

    public void setAppSettingsResponse(AppSettingsResponse appSettingsResponse) {
        this.appSettingsResponse = appSettingsResponse;
    }

    public GetCenterSettingsResponseModel getGetCenterSettingsResponseModel() {
        return getCenterSettingsResponseModel;
    }

    public void setGetCenterSettingsResponseModel(GetCenterSettingsResponseModel getCenterSettingsResponseModel) {
        this.getCenterSettingsResponseModel = getCenterSettingsResponseModel;
    }

    public void setAutoPayEnabled(boolean autoPayEnabled) {
        isAutoPayEnabled = autoPayEnabled;
    }

    public boolean getAutoPayEnabled() {
        return isAutoPayEnabled;
    }

    public void setSkipServiceOrder(boolean skipServiceOrder) {
        this.skipServiceOrder = skipServiceOrder;
    }

    public boolean getSkipServiceOrder() {
        return skipServiceOrder;
    }


    /**
     * Writes the removeFinishSegmentService field, which starts true.
     */
    public void setRemoveBuddyServiceFinishSegment(boolean removeFinishSegmentService) {
        this.removeFinishSegmentService = removeFinishSegmentService;
    }

    public boolean getRemoveBuddySerivceFinishSegment() {
        return removeFinishSegmentService;
    }

    /**
     * Resets data tied to the current center: settings objects, staff and role data, the selected
     * register, the ad URL and the bypass flag. Tokens, the center id, the geofence enabled and
     * in-fence flags, mobile, organisation and appointment book settings, the access point set and
     * the notification count are kept.
     */
    public void clearCenterSettings() {
        generalSettings = null;
        invoiceSettings = null;
        paymentGatewaySettings = null;
        stripePaymentSignUpUrl = null;
        guestSettings = null;
        selectedCashRegister = null;
        securityRoles = null;
        appointmentSettings = null;
        taxGroups = null;
        therapists = null;
        employees = null;
        countryStateMap = null;
        adURL = null;
        geofenceBypassed = false;
        cancellationReasons = null;
        loggedInEmployee = null;
        // Nulling this makes the next getRoleName reload the name from SharedPrefUtils.
        roleName = null;
        settings = null;
        // Replaced with an empty SignalRSettings rather than null, so getSignalRSettings still
        // returns an object after a clear.
        signalRSettings = new SignalRSettings();
    }
}
