/*
 * Forwards messenger, identity and user-attribute calls to the Intercom client through one lazily
 * created instance. Every method first checks FeatureFlags.isSecurityLocked() and does nothing
 * when it is false. The user id comes from the stored "userId" preference, and the user name comes
 * from SecurePreferences.
 */
package com.cytevik.mpos.util;

import android.content.SharedPreferences;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.FeatureFlags;

/**
 * @FileName : IntercomHelper.java
 */
public class IntercomHelper {

    private static IntercomHelper instance;

    private IntercomHelper(){

    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static IntercomHelper getInstance(){

        if(instance == null){
            instance = new IntercomHelper();
        }
        return instance;
    }
    public void showMessenger() {
        if(FeatureFlags.isSecurityLocked()) {
            Intercom.client().displayMessenger();
        }
    }

    public void logout2(){
        if(FeatureFlags.isSecurityLocked()) {
            Intercom.client().logout();
        }
    }


    /**
     * Registers nothing when no "userId" is stored, because the preference is read with a null
     * default.
     */
    public void registerIdentifiedUser2(){
        if(FeatureFlags.isSecurityLocked()) {
            if (PreferenceUtils.getString("userId", null) != null) {
                Intercom.client().registerIdentifiedUser(new Registration().withUserId(PreferenceUtils.getString("userId", null)));
            }
        }
    }
    public void resetIntercom(){

        if(FeatureFlags.isSecurityLocked()) {
            Intercom.client().reset();
        }
    }

    public void setMessageVisibility(Intercom.Visibility visibility){
        if(FeatureFlags.isSecurityLocked()) {
            Intercom.client().setInAppMessageVisibility(visibility);
        }
    }

    /**
     * Sends the user id and name as custom attributes, along with a companies list holding one
     * entry. The company's name, id and company_id all take the stored "name" preference, so if it
     * is unset all three are null.
     */
    public void updateUserAttributes(){
        if(FeatureFlags.isSecurityLocked()) {
            SharedPreferences prefs = PreferenceUtils.getPreferences();
            Map<String, Object> custom_attributes = new HashMap<>();

            custom_attributes.put("user_id", prefs.getString("userId", null));
            custom_attributes.put("name", SecurePreferences.getInstance().getString("userName"));

            List<Map<String, Object>> companies = new ArrayList<Map<String, Object>>(1);
            Map<String, Object> company = new HashMap<String, Object>(3);
            company.put("name", prefs.getString("name", null));
            company.put("id", prefs.getString("name", null));
            company.put("company_id", prefs.getString("name", null));
            companies.add(company);

            custom_attributes.put("companies", companies);

            UserAttributes userAttributes = new UserAttributes.Builder().withCustomAttributes(custom_attributes).build();
            Intercom.client().updateUser(userAttributes);
        }

    }
}
