/*
 * Static helpers for an Android point-of-sale app. They build and read dynamic custom-data forms,
 * unwrap and total invoice models, format dates, money and names, decide role-based visibility,
 * and handle platform chores such as toasts, keyboards, permissions, Bluetooth and SignalR
 * connections. The form helpers work as a set: groupItemsByKey and sortAndMergeItems shape a field
 * list, then buildFormColumns and buildFieldsLayout turn it into tagged views with fixed child
 * positions. getAnswerValue, collectFormAnswers, validateRequiredFields, setFieldErrorState and
 * setSignatureBitmap later walk those same views by child index, so builders and readers must
 * change together. Shared state lives outside the class, in AppSession, RoleManager,
 * ConfigManager, PreferenceUtil and SecurePreferences. The add-on helpers share one JSON list
 * under the "listAddons" preference key.
 */
package com.cytevik.mpos.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.application.MposApplication;
import com.cytevik.mpos.model.AppointmentDisplayStyle;
import com.cytevik.mpos.model.AppointmentMessage;
import com.cytevik.mpos.model.AttendanceRecord;
import com.cytevik.mpos.model.AttendanceResponse;
import com.cytevik.mpos.model.CustomField;
import com.cytevik.mpos.model.CustomField2;
import com.cytevik.mpos.model.DeRegistrationResponse;
import com.cytevik.mpos.model.DeviceInfo2;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.GuestDetailsResponse;
import com.cytevik.mpos.model.GuestProfile;
import com.cytevik.mpos.model.SecurityRole;
import com.cytevik.mpos.model.SignalRSettings;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.appointment.Appointment;
import com.cytevik.mpos.model.appointment.AppointmentGroup;
import com.cytevik.mpos.model.enums.DeviceType2;
import com.cytevik.mpos.model.enums.FormDataType;
import com.cytevik.mpos.model.enums.OperatingSystem;
import com.cytevik.mpos.model.enums.RebookIndicator;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.GiftCardInvoiceItem;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.GuestFlags;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceAppliedDiscounts;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceItem2;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.MembershipInvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceItem3;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.appointmentlistnew.OnSuccessListener;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.signalr.InvoiceSignalRManager;
import com.cytevik.mpos.signalr.SignalRActionsListener;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.signalr.SignalrCytevikConnect;
import com.cytevik.mpos.ui.custom.zoomable.ZoomableImageView;

import app.analytics.Analytics;
import app.auth.LoginRequest;
import app.common.ids.ConfigManager;
import app.common.ids.EnvironmentType;
import app.form.ChoiceGroupView;
import app.form.CustomDataSpinner;
import app.form.RadioChoiceGroup;
import app.helpers.KioskPrefsHelper;
import resources2.Localizer;
import app.network.ApiClient2;
import com.cytevik.mpos.network.RestClient;
import app.network.ApiError;
import app.network.BaseCallback;
import app.network.TokenAuthenticator;
import progress.ProgressState;
import sales.model.TipInvoice;
import app.session.AppSession;
import app.session.FeatureFlags;
import settings.FeatureSettings;
import app.settings.model.OrgSettings;
import app.settings.model.SubscriberProfile;
import com.cytevik.mpos.screens.common.AppointmentGroupProgress;
import appointment.AppointmentStatus;
import tips.TipReportHolder;
import widgets.AccentTextView;
import widgets.ItemPreviewView;
import widgets.QuestionTextView;
import widgets.SignatureView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.JsonElement;
import microsoft.aspnet.signalr.client.SignalRFuture;

/**
 * The annotation comes from the NewRelic agent library, and this class routes its Gson and
 * BitmapFactory calls through that library's wrapper classes, GsonInstrumentation and
 * BitmapFactoryInstrumentation, instead of calling them directly. Every SimpleDateFormat in this
 * class is created inside the method that uses it, so no formatter instance is shared between
 * threads.
 */
@Instrumented
public class CommonUtils {


    /**
     * The text is parsed by parseDateTime in the device's default zone, and that parse falls back
     * to the minute-level ISO pattern. The resulting instant is then written out with
     * targetPattern in timeZone. So the wall-clock text is read as device-local time and shown as
     * wall-clock time in the target zone. The date must parse with sourcePattern or with the
     * fallback pattern, because the calendar is used without a null check.
     */
    public static String formatDateInZone(String date, String targetPattern, String sourcePattern, String timeZone) {
        Calendar calendar = parseDateTime(date, sourcePattern);
        calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
        return formatCalendar(calendar, targetPattern, timeZone);
    }

    /**
     * Splits a minute count into zero-padded hours and minutes, giving 24-hour "HH:mm" text. For
     * example, 75 gives "01:15" and 615 gives "10:15". Hours do not wrap at 24, so 1500 gives
     * "25:00".
     */
    public static String formatMinutesAsTime(int totalMinutes) {

        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        String hoursStr = (hours < 10) ? "0" + hours + ":" : hours + ":";
        String minStr = (minutes < 10) ? "0" + minutes : "" + minutes;
        return hoursStr + minStr;
    }

    /**
     * The result is the start of the given day plus offsetMinutes, formatted as
     * "yyyy-MM-dd'T'HH:mm:ss" in the store's zone. For example, an offset of 570 lands at 09:30:00
     * on that day. The input is read in the store zone, first as minute-level ISO text and then as
     * a bare date.
     */
    public static String shiftDateTimeByMinutes(String dateTime, Integer offsetMinutes, String storeTimeZone) {
        final TimeZone timeZone = TimeZone.getTimeZone(storeTimeZone);
        Calendar centerDate = DateUtils.getNowCalendar();
        final SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
        format1.setTimeZone(timeZone);

        final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        format2.setTimeZone(timeZone);

        Date result = null;
        try {
            // The minute-level pattern is tried first because date-time input also starts with a
            // valid date. If the order were reversed, the date-only pattern would accept such
            // input and silently drop its time.
            result = format1.parse(dateTime);
        } catch (final ParseException ex) {
            try {
                result = format2.parse(dateTime);
            } catch (final ParseException e) {
                e.printStackTrace();
            }
        }

        centerDate.setTime(result);
        // Hours, minutes and seconds are set to zero in the calendar's own zone, which is whatever
        // DateUtils.getNowCalendar supplies. Milliseconds are not reset here, but the parsed
        // patterns carry no milliseconds, so they are already zero.
        centerDate.set(centerDate.get(Calendar.YEAR),
                centerDate.get(Calendar.MONTH),
                centerDate.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);

        Calendar groupCalendar = DateUtils.getNowCalendar();
        // The offset is multiplied in int arithmetic before it is widened to long. It therefore
        // stays exact only up to about 35,791 minutes, just under 25 days.
        groupCalendar.setTimeInMillis(centerDate.getTimeInMillis() + offsetMinutes *60*1000);

        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        format.setTimeZone(timeZone);
        String timeStr = format.format(groupCalendar.getTime());
        AppLog.info("Time: " + timeStr);

        return timeStr;
    }

    /**
     * Removes, in place, every field whose group key equals key, and returns the same list
     * instance, not a copy. The loop runs backwards so that removing index i does not shift the
     * entries still to be visited. Fields whose group key is null, empty or the text "null" are
     * never removed. groupItemsByKey relies on this in-place behaviour.
     */
    public static List<CustomField> removeItemsByKey(List<CustomField> dataList, String key) {
        List<CustomField> listToReturn = dataList;
        for (int i = listToReturn.size() - 1; i >= 0; i--) {
            if (!isNullOrEmpty(listToReturn.get(i).getGroupKey()) && listToReturn.get(i).getGroupKey().equals(key)) {
                listToReturn.remove(i);
            }
        }
        return listToReturn;
    }

    /**
     * The listener, where the caller gives one, is called on success, on an API error and on
     * failure alike, so the caller always continues. The stored push token is removed only after
     * a confirmed deregistration.
     */
    public static void deregisterNotificationId(final Context context, String centerId,
                                                final String notificationId, final OnSuccessListener listener) {
        // The request describes this install: the notification id supplied by the caller, app id
        // 12, the phone device type and the Android OS type. The server matches the registration
        // to remove from these values.
        final DeviceInfo2 deviceInfo = new DeviceInfo2();
        deviceInfo.setNotificationId(notificationId);
        deviceInfo.setAppId(12);
        deviceInfo.setDeviceType(DeviceType2.PHONE.getDevType());
        deviceInfo.setOsType(OperatingSystem.ANDROID.getOs());

        // The call is asynchronous. The method returns at once, and one of the three callbacks
        // runs later, on the thread BaseCallback delivers on.
        ApiClient2.getService().deregisterPushNotification(centerId, deviceInfo).enqueue(new BaseCallback<DeRegistrationResponse>(context) {
            @Override
            protected void onSuccess(DeRegistrationResponse response) {

                if (response.getError() == null && response.isSuccess()) {
                    AppLog.info("Notification ID deregistration success");

                    if (response.getError() == null && response.isSuccess()) {
                        final SharedPreferences sharedPreferences = PreferenceUtil.getPreferences();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.remove("pushToken").apply();
                    }

                }
                if (listener != null) listener.onSuccess();
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (listener != null) listener.onSuccess();
            }

            @Override
            protected void onError(Throwable t) {
                if (listener != null) listener.onSuccess();
            }
        });

    }

    /**
     * Maps a minute count to an entry of R.array.time_array, where entry n stands for n × 15
     * minutes. Only exact multiples of 15 whose index falls between 1 and length − 1 get their own
     * entry; anything else gets entry 0. For example, 90 picks entry 6, while 100 or a value past
     * the array end picks entry 0. timeStringToMinutes performs the reverse lookup.
     */
    public static String getTimeArrayLabel(Context context, int time) {

        int index = time / 15;
        String[] arraytime = context.getResources().getStringArray(R.array.time_array);

        if (time % 15 == 0) {

            if ((index < arraytime.length) && (index > 0)) {
                return arraytime[index];
            }

        }
        return arraytime[0];
    }

    /**
     * Produces seconds-precision ISO text without a zone suffix, rendered in timeZone. A null zone
     * falls back to the device default, as formatCalendar does.
     */
    public static String formatIsoDateTime(Calendar calendar, String timeZone) {
        return formatCalendar(calendar, "yyyy-MM-dd'T'HH:mm:ss", timeZone);
    }

    /**
     * At most one trailing slash is removed, so "a//" becomes "a/". An empty string makes
     * charAt(-1) throw, which is caught, and "" is returned. url must not be null, because the
     * StringBuilder is created outside the try block.
     */
    public static String stripTrailingSlash(String url) {
        StringBuilder baseUrl = new StringBuilder(url);
        try {
            int length = baseUrl.length() - 1;

            // Remove any trailing forward slash.
            if (baseUrl.charAt(length) == '/') {
                baseUrl.deleteCharAt(length);
            }
        } catch (Exception e) {
        }
        return baseUrl.toString();
    }

    /**
     * Converts using the display metrics' density. For example, 16 dp is 32 px on a density-2.0
     * screen. Callers cast the float result to int, which truncates.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Builds up to two uppercase initials, from the first name and then the last name. For
     * example, first "jo" and last "ng" give "JN". A null employee, or a first name that
     * isNullOrEmpty rejects (including the text "null"), gives "". The last-name initial is added
     * only when a first name exists.
     */
    public static String getGuestInitials(Employee employee) {
        String initials = "";
        if (employee == null || isNullOrEmpty(employee.getFirstName())) {
            return initials;
        }
        initials = employee.getFirstName().substring(0, 1).toUpperCase();

        if (!isNullOrEmpty(employee.getLastName())) {
            initials = initials + employee.getLastName().substring(0, 1).toUpperCase();
        }

        return initials;
    }

    /**
     * The English locale keeps month names and AM/PM markers in English whatever the device
     * language is. A null zone leaves the formatter on the device default zone.
     */
    public static String formatCalendar(Calendar calendar, String format, String timeZone) {
        DateFormat df = new SimpleDateFormat(format, Locale.ENGLISH);
        if (timeZone != null) {
            df.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return df.format(calendar.getTime());
    }

    /**
     * Before decoding, the text is rewritten so URLDecoder neither throws nor alters it
     * unexpectedly. A "%" not followed by two hex digits becomes "%25", so it decodes back to a
     * literal "%". A "+" becomes "%2B", because URLDecoder would otherwise turn it into a space.
     * Line breaks become single spaces. For example, "50%+off" becomes "50%25%2Boff" and decodes
     * back to "50%+off", while "%41" still decodes to "A". If an exception occurs, the partly
     * rewritten text is returned.
     */
    public static String decodeUrlParam(String param) {
        try {
            param = param.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            param = param.replaceAll("\\+", "%2B");
            param = param.replaceAll("\\r\\n|\\r|\\n", " ");
            param = URLDecoder.decode(param, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }


    /**
     * Splits one group's fields between the current column and the next one. Capacity is 10 rows
     * on tablets and 5 on phones, minus usedSlots already taken in the column. Checkboxes met
     * before anything has gone to the second list stay in the first list and do not use a row.
     * Other fields fill the first list while (index − checkboxes so far) < capacity − usedSlots;
     * the rest go to the second list. Worked example on a phone with usedSlots 3: [Text, Checkbox,
     * Text, Text] yields LIST_1 of three fields, LIST_2 of the last Text, and CHECKBOX_COUNT 1.
     */
    public static Bundle splitFieldsIntoColumns(final Context context, ArrayList list1, int usedSlots) {
        Bundle bundle = new Bundle();
        ArrayList listCol1 = new ArrayList<>();
        ArrayList listCol2 = new ArrayList<>();
        int listType = context.getResources().getBoolean(R.bool.is_tablet) ? 10 : 5;
        int checkBoxCount = 0;
        for (int i = 0; i < list1.size(); i++) {
            // Once a field has spilled into the second list, later checkboxes no longer get the
            // free pass and go through the row test like any other field.
            boolean isAddedToNextList = listCol2.size() > 0;
            if (!isAddedToNextList && list1.get(i) instanceof CustomField &&
                    ((CustomField) list1.get(i)).getFieldType().equals("Checkbox")) {
                listCol1.add(list1.get(i));
                checkBoxCount++;
            } else {
                if (i - checkBoxCount < listType - usedSlots) {

                    listCol1.add(list1.get(i));
                } else {
                    listCol2.add(list1.get(i));

                }

            }
        }
        bundle.putParcelableArrayList("LIST_1", listCol1);
        bundle.putParcelableArrayList("LIST_2", listCol2);
        bundle.putInt("CHECKBOX_COUNT", checkBoxCount);
        return bundle;
    }

    /**
     * Joins the names as "first last". When only the first name exists, the result keeps a
     * trailing space. TextUtils.isEmpty does not treat the text "null" as empty, unlike
     * isNullOrEmpty, so a "null" name is printed as-is. employee must not be null.
     */
    public static String getGuestFullName(Employee employee) {
        StringBuilder nameBuilder = new StringBuilder("");
        if (!TextUtils.isEmpty(employee.getFirstName())) {
            nameBuilder.append(employee.getFirstName()).append(" ");
        }
        if (!TextUtils.isEmpty(employee.getLastName())) {
            nameBuilder.append(employee.getLastName());
        }
        return nameBuilder.toString();
    }

    /*
     * Method which returns a simple text answer view
     */
    public static View createLargeTextAnswerView(final Context context, CustomField customDataItem) {
        // Text, number, date and large-text answers share the same read-only preview built by
        // buildAnswerView.
        return buildAnswerView(context, customDataItem);
    }

    /**
     * The system dialog is requested only when the permission is missing and Android does not ask
     * for a rationale first. The user's choice arrives later in the activity's
     * onRequestPermissionsResult with the given request code. The method returns true in every
     * case, so its result says nothing about whether access was granted.
     */
    public static boolean requestStoragePermission(Activity activity, int myWritePermissionRequestCode) {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    myWritePermissionRequestCode);
        }

        return true;
    }

    /**
     * Shows the system "turn on Bluetooth" prompt only when an adapter exists and is off. When
     * BLUETOOTH_CONNECT has not been granted, the method returns without prompting and without
     * requesting that permission. When the adapter is already on or absent, nothing happens.
     */
    public static void requestBluetoothEnable(Context context) {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // verify that the Bluetooth adapter hardware is present and enabled:
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            // if not enabled then prompt user with an intent
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            context.startActivity(intent);

        }


    }

    /**
     * String version of getGuestFullName. The first name is followed by a space even when there is
     * no last name, and the text "null" counts as a name.
     */
    public static String joinNameParts(String firstName, String lastName) {
        StringBuilder nameBuilder = new StringBuilder("");
        if (!TextUtils.isEmpty(firstName)) {
            nameBuilder.append(firstName).append(" ");
        }
        if (!TextUtils.isEmpty(lastName)) {
            nameBuilder.append(lastName);
        }
        return nameBuilder.toString();
    }

    /**
     * Same preview as createLargeTextAnswerView, because buildAnswerView only branches on
     * Dropdown.
     */
    public static View createTextAnswerView(final Context context, CustomField customDataItem) {

        return buildAnswerView(context, customDataItem);
    }


    /**
     * Resets the counter stored under "networcall_retry". The key is spelled as written here and
     * must match wherever the counter is read and incremented.
     */
    public static void resetNetworkRetry() {

        PreferenceUtil.putInt("networcall_retry", 0);

    }


    /**
     * PNG is lossless, so the quality value 100 has no effect on the output. Base64.DEFAULT wraps
     * the output with line breaks, so the string contains newlines when it is sent or embedded.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Reads the current answer from a field view built by buildFieldsLayout. null means "no
     * answer". A checked CheckBox gives "1" and an unchecked one gives null, which differs from
     * collectFormAnswers, where unchecked gives "0". CustomDataSpinner is itself a LinearLayout
     * (createDropdownView returns one as such), so its branch must stay ahead of the LinearLayout
     * branch. validateRequiredFields feeds the result to isNullOrEmpty.
     */
    public static String getAnswerValue(View fieldView) {
        String answer = null;
        if (fieldView instanceof CheckBox) {
            boolean isChecked = ((CheckBox) fieldView).isChecked();
            if (isChecked) {
                answer = "1";
            }
        } else if (fieldView instanceof CustomDataSpinner) {
            CustomDataSpinner spinner = (CustomDataSpinner) fieldView;
            // Selection 0 is the "Select item" placeholder that createDropdownView inserts, so
            // option n sits at selection n + 1. With options "Small:S,Large:L", selection 2 picks
            // "Large:L" and the stored value "L" is returned.
            int index = spinner.getSelection();
            if (index != 0) {
                answer = ((CustomField) spinner.getTag()).getOptions().split(",")[index - 1];
                // Check if option has corresponding value assigned
                int indexOfSeperator = answer.indexOf(":");
                if (indexOfSeperator != -1) {
                    answer = answer.substring(indexOfSeperator + 1);
                }
            }
        } else if (fieldView instanceof RadioChoiceGroup) {
            TextView radioButton = ((RadioChoiceGroup) fieldView).getSelectedRadioButton();
            if (radioButton != null) {
                answer = radioButton.getText().toString();
            }
        } else if (fieldView instanceof LinearLayout) {
            CustomField customDataItem = (CustomField) fieldView.getTag();
            if (customDataItem.getFieldType().equals("Signature")) {
                // Signature layouts from createSignatureView hold the label at child 0, the
                // tap-to-add text at child 1 and the image at child 2. The image is visible only
                // after a signature has been set.
                ImageView imageView = (ImageView) ((LinearLayout) fieldView).getChildAt(2);
                if (imageView.getVisibility() == View.VISIBLE) {
                    Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    String bitmapStr = bitmapToBase64(bitmap);
                    answer = "data:image/png;base64," + bitmapStr;
                }
            } else if (customDataItem.getFieldType().equals("Date")) {
                // Date layouts from createDatePickerView hold the label at child 0 and a row at
                // child 1; the row holds the calendar icon at 0 and the EditText at 1.
                answer = ((EditText) ((LinearLayout) ((LinearLayout) fieldView).getChildAt(1)).getChildAt(1)).getText().toString();
            } else if (customDataItem.getFieldType().equals("Number") || customDataItem.getFieldType().equals("Textbox - Large") ||
                    customDataItem.getFieldType().equals("Textbox")) {
                // Text layouts from createTextInputView hold the label at child 0 and the EditText
                // at child 1.
                answer = ((EditText) ((LinearLayout) fieldView).getChildAt(1)).getText().toString();
            } else if (customDataItem.getFieldType().equals("Yes/No")) {
                // Expects the inflated cd_yes_no layout to place its RadioGroup at child 1, with
                // Yes as the group's first button and No as its second. Neither button checked
                // gives null.
                RadioGroup radioGroup = (RadioGroup) ((LinearLayout) fieldView).getChildAt(1);
                RadioButton radioYes = (RadioButton) radioGroup.getChildAt(0);
                RadioButton radioNo = (RadioButton) radioGroup.getChildAt(1);
                if (radioYes.isChecked()) {
                    answer = "1";
                } else if (radioNo.isChecked()) {
                    answer = "0";
                }
            } else {
                // Any other tagged layout, such as Image or File, returns this non-empty marker.
                // validateRequiredFields therefore counts those fields as answered.
                answer = "linearLayout";
            }

        }
        return answer;
    }

    /**
     * Same initials rule as getGuestInitials, applied to a Therapist.
     */
    public static String getTherapistInitials(Therapist therapist) {
        String initials = "";
        if (therapist == null || isNullOrEmpty(therapist.getFirstName())) {
            return initials;
        }
        initials = therapist.getFirstName().substring(0, 1).toUpperCase();

        if (!isNullOrEmpty(therapist.getLastName())) {
            initials = initials + therapist.getLastName().substring(0, 1).toUpperCase();
        }

        return initials;
    }

    /**
     * Changes preferences only when date falls on today according to DateUtils.isToday. The
     * dateFormat argument is stored as a value under dateWrId, not used as a pattern, and the
     * current time as "yyyy-MM-dd HH:mm:ss" is stored under dateId. For any other day both keys
     * are left untouched.
     */
    public static void storeSelectedDate(Date date, String dateId, String dateWrId, String dateFormat) {
        Calendar currentdateNow = DateUtils.getNowCalendar();
        currentdateNow.setTime(date);
        boolean isToday = DateUtils.isToday(currentdateNow);
        if (isToday) {
            PreferenceUtil.remove(dateWrId);
            PreferenceUtil.remove(dateId);
            PreferenceUtil.putString(dateWrId, dateFormat);
            PreferenceUtil.putString(dateId, DateUtils.formatNowWithPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Reads the JSON list under "listAddons", the same key that saveAddon, saveAddons and
     * removeAddon write. A missing or empty value gives a new empty list. Otherwise the list Gson
     * deserializes is returned.
     */
    public static List<InvoiceItem> getSavedAddons() {

        List<InvoiceItem> listAddons = new ArrayList<InvoiceItem>();
        SharedPreferences sharedPreferences = PreferenceUtil.getPreferences();
        String addons = sharedPreferences.getString("listAddons", "");
        if (addons == null || TextUtils.isEmpty(addons)) {
            return listAddons;
        }
        Type type = new TypeToken<List<InvoiceItem>>() {
        }.getType();
        listAddons = GsonInstrumentation.fromJson(new Gson(), addons, type);
        return listAddons;
    }

    /**
     * Walks a form built by buildFieldsLayout and returns one CustomField2 per tagged field view,
     * depth first in view order. Untagged LinearLayouts (columns and group bodies) and
     * ChoiceGroupViews are recursed into. An untagged TextView in first position is a label or
     * group title and is skipped. Every other view must carry a CustomField tag. Label fields are
     * tagged TextViews, so they still produce an entry, with a null answer, their id and their
     * required flag. isService chooses between the service field id and the plain field id.
     */
    public static List<CustomField2> collectFormAnswers(LinearLayout holder, boolean isService) {
        List<CustomField2> answers = new ArrayList<>();
        for (int i = 0; i < holder.getChildCount(); i++) {
            View view = holder.getChildAt(i);
            CustomField2 answerItem = new CustomField2();
            // A null tag marks a container rather than a field. Without this check, a group
            // wrapper would be cast as a field and its fields would be lost.
            if (view instanceof LinearLayout && view.getTag() == null) {
                answers.addAll(collectFormAnswers((LinearLayout) view, isService));
            } else if (view instanceof ChoiceGroupView) {
                answers.addAll(collectFormAnswers(((ChoiceGroupView) view).getLayout(), isService));
            } else if (i == 0 && (view instanceof TextView && view.getTag() == null)) {
                // If view is a label, ignore
            } else {
                CustomField customData = (CustomField) view.getTag();
                if (view instanceof CheckBox) {
                    boolean isChecked = ((CheckBox) view).isChecked();
                    if (isChecked) {
                        answerItem.setAnswer("1");
                    } else {
                        answerItem.setAnswer("0");
                    }

                } else if (view instanceof CustomDataSpinner) {
                    int index = ((CustomDataSpinner) view).getSelection();
                    // Selection n maps to option n − 1 because of the placeholder at 0. A
                    // "label:value" option stores only the value. No selection stores null.
                    String[] answers2 = customData.getOptions().split(",");
                    if (index > 0) {
                        String answer = answers2[index - 1];
                        int indexOfSeperator = answer.indexOf(":");
                        if (indexOfSeperator == -1) {
                            answerItem.setAnswer(answer);
                        } else {
                            answerItem.setAnswer(answer.substring(indexOfSeperator + 1));
                        }
                    } else {
                        answerItem.setAnswer(null);
                    }
                } else if (view instanceof RadioChoiceGroup) {
                    TextView radioButton = ((RadioChoiceGroup) view).getSelectedRadioButton();
                    if (radioButton != null) {
                        answerItem.setAnswer(radioButton.getText().toString());
                    } else {
                        answerItem.setAnswer(null);
                    }
                } else if (view instanceof LinearLayout) {
                    if (customData.getFieldType().equals("Signature")) {
                        LinearLayout layout = (LinearLayout) view;
                        // A signature that has not been drawn leaves the image hidden and stores
                        // null. The instanceof test guards against layouts whose child 2 is not
                        // the signature image.
                        if (layout.getChildAt(2) instanceof ImageView && layout.getChildAt(2).getVisibility() == View.VISIBLE) {
                            Bitmap bitmap = ((BitmapDrawable) ((ImageView) layout.getChildAt(2)).getDrawable()).getBitmap();
                            String bitmapStr = bitmapToBase64(bitmap);
                            bitmapStr = "data:image/png;base64," + bitmapStr;
                            answerItem.setAnswer(bitmapStr);
                        } else if (layout.getChildAt(2) instanceof ImageView) {
                            answerItem.setAnswer(null);
                        }
                    } else if (customData.getFieldType().equals("Image") || customData.getFieldType().equals("File")) {
                        // Image and File answers come from the CustomField model, not from the
                        // view. The model must already hold the uploaded value and file name when
                        // this runs.
                        answerItem.setAnswer(customData.getAnswer());
                        answerItem.setFileName(customData.getFileName());
                    } else if (customData.getFieldType().equals("Date")) {
                        answerItem.setAnswer(((EditText) ((LinearLayout) ((LinearLayout) view).getChildAt(1)).getChildAt(1)).getText().toString());
                    } else if (customData.getFieldType().equals("Number") || customData.getFieldType().equals("Textbox - Large") || customData.getFieldType().equals("Textbox")) {
                        answerItem.setAnswer(((EditText) ((LinearLayout) view).getChildAt(1)).getText().toString());
                    } else if (customData.getFieldType().equals("Yes/No")) {
                        // Same Yes/No layout as getAnswerValue, but the result is "1", "0", or
                        // null when neither button is checked.
                        RadioGroup radioGroup = (RadioGroup) ((LinearLayout) view).getChildAt(1);
                        RadioButton radioYes = (RadioButton) radioGroup.getChildAt(0);
                        RadioButton radioNo = (RadioButton) radioGroup.getChildAt(1);
                        if (radioYes.isChecked()) {
                            answerItem.setAnswer("1");
                        } else if (radioNo.isChecked()) {
                            answerItem.setAnswer("0");
                        } else {
                            answerItem.setAnswer(null);
                        }
                    }
                }

                if (isService) {
                    answerItem.setFieldId(customData.getServiceFieldId());
                } else {
                    answerItem.setFieldId(customData.getFieldId());
                }
                answerItem.setRequired(customData.isRequired());
                answers.add(answerItem);
            }
        }
        return answers;
    }

    public static String getTherapistFullName(Therapist therapist) {
        StringBuilder nameBuilder = new StringBuilder("");
        if (!TextUtils.isEmpty(therapist.getFirstName())) {
            nameBuilder.append(therapist.getFirstName()).append(" ");
        }
        if (!TextUtils.isEmpty(therapist.getLastName())) {
            nameBuilder.append(therapist.getLastName());
        }
        return nameBuilder.toString();
    }

    /**
     * The configuration is updated and saved before ApiClient2 and RestClient are set up again, so
     * the new clients see the new URL.
     */
    public static void setBaseUrl(String url) {
        // The current configuration is changed in memory and also saved under "base_url", so the
        // value survives a restart.
        ConfigManager configManager = ConfigManager.getInstance();
        configManager.getCurrentConfiguration().setBaseUrl(url);
        PreferenceUtil.putString("base_url", url);
        ApiClient2.init();
        RestClient.init();
    }

    /**
     * Returns the day-package services matched by getMatchingInvoiceItems first, followed by the
     * service of every appointment invoice item. Both kinds are combined rather than one replacing
     * the other. A null invoice gives an empty list.
     */
    public static List<InvoiceServiceItem> collectInvoiceItems(Invoice invoice) {
        if (invoice == null) {
            return new ArrayList<>();
        }
        List<AppointmentInvoiceItem> appointmentInvoiceItems = invoice.getAppointmentInvoiceItems();
        List<InvoiceServiceItem> services = new ArrayList<>();

        if (hasMatchingInvoiceItems(invoice)) {
            services = getMatchingInvoiceItems(invoice);
        }

        if (appointmentInvoiceItems == null || appointmentInvoiceItems.size() == 0) {
            if (services.size() != 0) {
                return services;
            }
            return services;
        }
        for (int i = 0; i < appointmentInvoiceItems.size(); i++) {
            services.add(appointmentInvoiceItems.get(i).getItem());
        }

        return services;
    }

    /**
     * Flattens a nested field list, such as the output of groupItemsByKey, into answers taken from
     * the model values. Inner lists are recursed into, and anything that is neither a list nor a
     * CustomField is skipped. Unlike collectFormAnswers, the required flag is not copied.
     * isService chooses the service field id.
     */
    public static List<CustomField2> collectAnswersFromList(ArrayList list1, boolean isService) {
        List<CustomField2> answers2 = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i) instanceof ArrayList) {
                answers2.addAll(collectAnswersFromList((ArrayList) list1.get(i), isService));
            } else if (list1.get(i) instanceof CustomField) {
                CustomField customField = (CustomField) list1.get(i);
                CustomField2 customField2 = new CustomField2();
                customField2.setAnswer(customField.getAnswer());
                customField2.setFileName(customField.getFileName());
                if (isService) {
                    customField2.setFieldId(customField.getServiceFieldId());
                } else {
                    customField2.setFieldId(customField.getFieldId());
                }
                answers2.add(customField2);
            }
        }
        return answers2;
    }

    /**
     * Converts a minute count to 12-hour text with a lower-case am/pm. Traces: 545 gives "09:05
     * am", 660 gives "11:00 am", 720 gives "12:00 pm", 810 gives "1:30 pm" and 0 gives "00:00 am".
     * Morning hours below 10 are zero-padded, while afternoon hours are not.
     */
    public static String formatMinutesAs12h(int totalMinutes) {
        int hours = minutesToHours(totalMinutes);
        int minutes = getMinuteOfHour(totalMinutes);
        String minStr = "";
        if (minutes < 10) {
            minStr = "0" + minutes;
        } else {
            minStr = "" + minutes;
        }
        if (hours > 12) {
            return (hours - 12) + ":" + minStr + " pm";
        } else if (hours == 12) {
            return hours + ":" + minStr + " pm";
        } else if (hours < 10) {
            return "0" + hours + ":" + minStr + " am";
        }
        return hours + ":" + minStr + " am";
    }

    /**
     * Replaces the invoice's appointment items with fresh wrappers around the given services, in
     * the same order. It is the reverse of getInvoiceLineItems. Any wrapper data the old items
     * carried besides the service is lost.
     */
    public static void setInvoiceItems(Invoice invoice, List<InvoiceServiceItem> invoiceItems) {
        List<AppointmentInvoiceItem> appointmentInvoiceItems = new ArrayList<>();
        for (InvoiceServiceItem item : invoiceItems) {
            AppointmentInvoiceItem aItem = new AppointmentInvoiceItem();
            aItem.setItem(item);
            appointmentInvoiceItems.add(aItem);
        }
        invoice.setAppointmentInvoiceItems(appointmentInvoiceItems);
    }

    /**
     * Reads versionName from the package manager for this app's own package. Any failure gives "".
     */
    public static final String getAppVersionName() {

        String name = "";
        try {
            name = MposApplication.getInstance().getPackageManager().getPackageInfo(MposApplication.getInstance().getPackageName(), 0).versionName;

        } catch (Exception e) {

        }
        return name;
    }

    /**
     * Builds a read-only File answer with the question label, a "no file" text and an inflated
     * attachment row. The answer, or else the default value, only decides which of the two is
     * visible; the URL itself is not put into the row here. Child 1 of the attachment row is
     * hidden in every case.
     */
    public static View createFileAnswerView(final Context context, CustomField customDataItem) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) context.getResources().getDimension(R.dimen.cd_field_margin_sides_fallback), 0, 0, 0);
        View questionTxt = createQuestionLabel(context, customDataItem, "fonts/roboto_/roboto_regular.ttf", null);
        questionTxt.setLayoutParams(params);
        linearLayout.addView(questionTxt);
        TextView answerTxt = new TextView(context);
        answerTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_answer_text_size));
        answerTxt.setText(Localizer.getInstance().getString(R.string.no_file));
        answerTxt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_/roboto_light.ttf"));
        answerTxt.setTextColor(context.getResources().getColor(R.color.manatee));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout linearLayoutAtt = (LinearLayout) inflater.inflate(R.layout.view_attachment, null, true);
        LinearLayout.LayoutParams attParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        attParms.setMargins((int) context.getResources().getDimension(R.dimen.cd_margin_left), (int) context.getResources().getDimension(R.dimen.cd_question_margin_down), (int) context.getResources().getDimension(R.dimen.cd_margin_left), (int) context.getResources().getDimension(R.dimen.cd_question_margin_down));
        linearLayoutAtt.setLayoutParams(attParms);
        linearLayoutAtt.getChildAt(1).setVisibility(View.GONE);
        String url = !isNullOrEmpty(customDataItem.getAnswer()) ? customDataItem.getAnswer() : customDataItem.getDefaultValue();
        if (!isNullOrEmpty(url)) {
            answerTxt.setVisibility(View.GONE);
            linearLayoutAtt.setVisibility(View.VISIBLE);

        } else {
            answerTxt.setVisibility(View.VISIBLE);
            linearLayoutAtt.setVisibility(View.GONE);
        }

        linearLayout.addView(answerTxt);
        linearLayout.addView(linearLayoutAtt);
        return linearLayout;
    }

    /**
     * Looks up the label case-insensitively in R.array.time_array and returns index × 15. For
     * example, the label at index 6 gives 90. There is no break, so if a label appeared twice the
     * last match would win. An unknown label gives 0, the same value as entry 0.
     */
    public static int timeStringToMinutes(Context context, String time) {

        String[] arrayTime = context.getResources().getStringArray(R.array.time_array);
        int index = -1;
        for (int i = 0; i < arrayTime.length; i++) {
            if (arrayTime[i].equalsIgnoreCase(time)) {
                index = i;
            }
        }
        if (index == -1) {
            return 0;
        }
        return index * 15;
    }

    /**
     * Switches a field view between normal and error colours based on its CustomField tag.
     * Untagged views are ignored. Text-type fields recolour the label at child 0 and swap the
     * EditText background at child 1. Dropdown and Radio Button fields delegate to the widget's
     * applyErrorStyle, which has no reverse call here. Types not listed, such as File, are left
     * unchanged. The field type must not be null, because a switch on a null String throws.
     */
    public static void setFieldErrorState(Context context, View errorView, boolean setErrorState) {
        CustomField customDataItem = (CustomField) errorView.getTag();
        if (customDataItem != null) {
            int textColor = context.getResources().getColor(R.color.color_cd_field_text);
            if (setErrorState) {
                textColor = context.getResources().getColor(R.color.color_cd_field_text_error);
            }
            switch (customDataItem.getFieldType()) {
                case "Number":
                case "Textbox":
                case "Textbox - Large":
                    LinearLayout linearLayout = (LinearLayout) errorView;
                    ((TextView) linearLayout.getChildAt(0)).setTextColor(textColor);
                    if (setErrorState) {
                        linearLayout.getChildAt(1).setBackground(context.getResources().getDrawable(R.drawable.cd_edit_text_error));
                    } else {
                        linearLayout.getChildAt(1).setBackground(context.getResources().getDrawable(R.drawable.cd_edit_text));
                    }
                    break;
                case "Checkbox":
                    ((CheckBox) errorView).setTextColor(textColor);
                    break;
                case "Dropdown":
                    ((CustomDataSpinner) errorView).applyErrorStyle();
                    break;
                case "Date":
                case "Image":
                case "Yes/No":
                case "Signature":
                    ((TextView) ((LinearLayout) errorView).getChildAt(0)).setTextColor(textColor);
                    break;
                case "Radio Button":
                    ((RadioChoiceGroup) errorView).applyErrorStyle();
                    break;
                case "Label":
                    // Do Nothing
                    break;

            }
        }
    }

    /**
     * Reads the integer versionCode from the package manager. Any failure gives 0.
     */
    public static final int getAppVersionCode() {
        int name = 0;
        try {
            name = MposApplication.getInstance().getPackageManager().getPackageInfo(MposApplication.getInstance().getPackageName(), 0).versionCode;

        } catch (Exception e) {

        }
        return name;
    }

    /**
     * Converts a JSONObject into a HashMap. Nested objects become nested maps, while JSONArray
     * values and JSONObject.NULL are kept as they are. A key whose value cannot be read is logged
     * and left out. The declared type is Object, but the value returned is a HashMap.
     */
    public static Object jsonToMap(JSONObject json) {
        HashMap<String, Object> retMap = new HashMap<String, Object>();

        Iterator<String> iterator = json.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                Object value = json.get(key);
                if (value instanceof JSONObject) {
                    value = jsonToMap((JSONObject) value);
                }
                retMap.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return retMap;
    }


    /**
     * Returns the zone's offset from UTC in milliseconds at the current instant, so daylight
     * saving time is included. For example, a UTC+5:30 zone gives 19,800,000. An unknown id makes
     * TimeZone fall back to GMT, which gives 0.
     */
    public static int getTimeZoneOffset(String timeZoneId) {
        TimeZone tz = TimeZone.getTimeZone(timeZoneId);
        long milliseconds = System.currentTimeMillis();
        return tz.getOffset(milliseconds);
    }


    public static String markRequired(String label, boolean required) {
        return required ? "*" + label : label;
    }

    /**
     * For each day package, collects the package services whose invoice id equals the package's
     * own invoice id, ignoring case. Only a null or empty package list is guarded. Each package
     * must supply its appointment day package, its package and its invoice id.
     */
    public static List<InvoiceServiceItem> getMatchingInvoiceItems(Invoice invoice) {
        List<InvoiceServiceItem> items2 = new ArrayList<>();

        if (invoice != null) {
            List<InvoiceDayPackage> packages = invoice.getDayPackages();
            if (packages == null || packages.size() == 0) {
                return items2;
            }

            for (InvoiceDayPackage item : packages) {
                List<InvoiceServiceItem> items = item.getAppointmentDayPackage().getAppointmentService();
                String seriesInvoiceId = item.getAppointmentDayPackage().getPackage().getInvoiceId();
                for (int j = 0; j < items.size(); j++) {
                    if (seriesInvoiceId.equalsIgnoreCase(items.get(j).getInvoiceId())) {
                        items2.add(items.get(j));
                    }
                }

            }
        }

        return items2;
    }

    /**
     * Uppercases only the first character and leaves the rest as it is, so "hELLO" becomes
     * "HELLO". A null or empty word gives "".
     */
    public static String capitalize(String word) {
        return !TextUtils.isEmpty(word) ?
                word.substring(0, 1).toUpperCase() + word.substring(1) : "";

    }

    /**
     * Turns ISO seconds text into "hh:mm a"; for example, 14:05:00 becomes "02:05 PM". Both
     * formats use the default zone, so the time is not shifted. parse(String) stops after the
     * seconds, so trailing text is ignored. A ParseException reaches the caller.
     */
    public static String formatIsoTime12h(String isoTime) throws ParseException {
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date date = isoFormat.parse(isoTime);
        SimpleDateFormat time12hFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        return time12hFormat.format(date);
    }

    /**
     * Maps the account's sales-order capability to two session flags. −1 means editable but
     * hidden, 0 means visible but read-only, and 1 means both visible and editable. Any other
     * value leaves the flags as they were.
     */
    public static void applyPermissionsFromSettings(OrgSettings orgSettings) {
        int capability = orgSettings.getSalesOrderCapability();
        if (capability == -1) {
            AppSession.getInstance().setSalesOrderEditable(true);
            AppSession.getInstance().setSalesOrderVisible(false);
        } else if (capability == 0) {
            AppSession.getInstance().setSalesOrderEditable(false);
            AppSession.getInstance().setSalesOrderVisible(true);
        } else if (capability == 1) {
            AppSession.getInstance().setSalesOrderEditable(true);
            AppSession.getInstance().setSalesOrderVisible(true);
        }
    }

    /**
     * Unwraps each applied discount into its GiftCardInvoiceItem, in order. A null or empty list
     * gives an empty result. invoice must not be null.
     */
    public static List<GiftCardInvoiceItem> getInvoiceAdjustments(Invoice invoice) {
        List<InvoiceAppliedDiscounts> discountList = invoice.getAppliedDiscounts();
        List<GiftCardInvoiceItem> items = new ArrayList<>();
        if (discountList == null || discountList.size() == 0) {
            return items;
        }
        for (int j = 0; j < discountList.size(); j++) {
            items.add(discountList.get(j).getItem());
        }
        return items;
    }

    /**
     * Text that cannot be parsed gives 0. Float.valueOf also accepts forms such as "1e3" and
     * "NaN".
     */
    public static Float toFloat(String price) {
        Float floatPrice = 0f;
        try {
            floatPrice = Float.valueOf(price);
        } catch (NumberFormatException e) {
        }
        return floatPrice;
    }

    /**
     * Adds tip and SSG amounts across every entry. For example, tips 2.0 and 3.0 with SSG amounts
     * 1.0 and 0.5 give 6.5. A null list gives 0.0.
     */
    public static double sumPaymentTotals(List<TipInvoice> tipgroup) {
        double total = 0.0;
        double serviceChargeTotal = 0.0;
        if (tipgroup != null) {
            for (TipInvoice tip : tipgroup) {
                total += tip.getTipAmount();
                serviceChargeTotal += tip.getSSGAmount();
            }
        }
        return total + serviceChargeTotal;
    }

    /**
     * Applies the style with TextView.setTextAppearance(int). The context argument is not
     * consulted.
     */
    public static void setTextAppearanceRes(Context context, int textAppearance, TextView textView) {
        textView.setTextAppearance(textAppearance);
    }

    /**
     * Unwraps each applied benefit into its MembershipInvoiceItem. A null or empty list gives an
     * empty result. invoice must not be null.
     */
    public static List<MembershipInvoiceItem> getInvoiceCharges(Invoice invoice) {
        List<AppliedBenefits> benefitsList = invoice.getAppliedBenefits();
        List<MembershipInvoiceItem> items = new ArrayList<>();
        if (benefitsList == null || benefitsList.size() == 0) {
            return items;
        }
        for (int i = 0; i < benefitsList.size(); i++) {
            items.add(benefitsList.get(i).getItem());
        }
        return items;
    }

    /**
     * Copies the fields with exactly this group key into a new list, so dataList is not changed.
     * sortAndMergeItems then orders the copy by display order. Fields with an empty key or the
     * text "null" as key never match.
     */
    public static List<CustomField> filterItemsByKey(List<CustomField> dataList, String key) {
        ArrayList<CustomField> listToReturn = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (!isNullOrEmpty(dataList.get(i).getGroupKey()) && dataList.get(i).getGroupKey().equals(key)) {
                listToReturn.add(dataList.get(i));
            }
        }
        return sortAndMergeItems(listToReturn);
    }

    /**
     * Same total as sumPaymentTotals, read from the holder's tip list. A null holder or a null
     * list gives 0.0.
     */
    public static double sumGroupTotals(TipReportHolder group) {
        double total = 0.0;
        double serviceChargeTotal = 0.0;
        if (group != null) {
            List<TipInvoice> tipgroup = group.getTipInfo();
            if (tipgroup != null) {
                for (TipInvoice tip : tipgroup) {
                    total += tip.getTipAmount();
                    serviceChargeTotal += tip.getSSGAmount();
                }
            }
        }
        return total + serviceChargeTotal;
    }

    /**
     * Styles a therapist-preference badge by code. 0 means any, 1 male, 2 female, 3 a chosen staff
     * member and 4 unknown. For code 3 the Therapist object is marked selected, which changes the
     * caller's model, and the badge shows its initials on a male background for gender 1 and a
     * female background otherwise. A null staff member, or a code outside 0–4, leaves the view
     * unchanged. Only codes 0 and 4 set the text colour, so the other codes keep whatever colour
     * the view already had.
     */
    public static void applyTherapistIndicator(TextView txtv, int staffGenderId, Therapist staffAddition) {
        switch (staffGenderId) {
            case 0: /*All*/
                txtv.setText(Localizer.getInstance().getString(R.string.male_or_female));
                setTextAppearanceRes(txtv.getContext(), android.R.style.TextAppearance_Small, txtv);
                txtv.setBackgroundResource(R.drawable.bkg_therapist_indicator_any);
                txtv.setTextColor(txtv.getContext().getResources().getColor(R.color.black));
                break;
            case 1: /*Male*/
                txtv.setText(Localizer.getInstance().getString(R.string.male));
                txtv.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                break;
            case 2: /*Female*/
                txtv.setText(Localizer.getInstance().getString(R.string.female));
                txtv.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                break;
            case 3: /*Staff*/
                if (staffAddition != null) {
                    staffAddition.setSelected(true);
                    if (staffAddition.getGender() == 1) {
                        txtv.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                    } else {
                        txtv.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                    }

                    txtv.setText(getInitials(staffAddition.getFirstName(), staffAddition.getLastName()));
                }
                break;
            case 4: /*Unknown*/
                txtv.setText("?");
                txtv.setBackgroundResource(R.drawable.bkg_therapist_indicator_any);
                txtv.setTextColor(txtv.getContext().getResources().getColor(R.color.black));
                break;

        }
    }

    /**
     * Unwraps each line item into its InvoiceItem2. A null or empty list gives an empty result.
     * invoice must not be null.
     */
    public static List<InvoiceItem2> getInvoiceGratuities(Invoice invoice) {
        List<AppointmentLineItems> items1 = invoice.getLineItems();
        List<InvoiceItem2> items2 = new ArrayList<>();
        if (items1 == null || items1.size() == 0) {
            return items2;
        }
        for (int i = 0; i < items1.size(); i++) {
            items2.add(items1.get(i).getItem());
        }
        return items2;
    }

    /**
     * Returns the first name, adding " last" only when includelastName is true, the last name is
     * present, and showGuestLastName allows it for the session's roles. A null guest, or a missing
     * first name, gives "" even when a last name exists.
     */
    public static String getGuestDisplayName(Guest guest, boolean includelastName) {
        // guest name display role settings check
        boolean isDisplayLastName = showGuestLastName(AppSession.getInstance().getServiceGroups());
        String guestName = "";
        if (guest != null && !isNullOrEmpty(guest.getFirstName())) {
            guestName = guest.getFirstName();
            if (includelastName && !isNullOrEmpty(guest.getLastName()) && isDisplayLastName) {
                guestName += " " + guest.getLastName();
            }
        }
        return guestName;
    }

    /**
     * Sums both amounts, then returns the tip total when getSelectedAmount is true and the SSG
     * total otherwise. For example, tips 2.0 and 3.0 with SSG amounts 1.0 and 0.5 give 5.0 or 1.5.
     * A null list gives 0.0 either way.
     */
    public static double sumAmountSelected(List<TipInvoice> tipgroup, boolean getSelectedAmount) {
        double total = 0.0;
        double serviceChargeTotal = 0.0;
        if (tipgroup != null) {
            for (TipInvoice tip : tipgroup) {
                total += tip.getTipAmount();
                serviceChargeTotal += tip.getSSGAmount();
            }
            if (getSelectedAmount) {
                return total;
            }
        }
        return serviceChargeTotal;
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the button, whose label is the fixed
     * text "Ok". context must be able to host a dialog, which normally means an Activity.
     */
    public static void showAlertDialog(Context context, String errorMessage, String errorTitle) {

        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(errorTitle);
        alertDialog.setMessage(errorMessage);
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        alertDialog.dismiss();

                    }
                });

        alertDialog.show();
    }

    /**
     * Unwraps each series item into its InvoiceItem3. A null or empty list gives an empty result.
     * invoice must not be null.
     */
    public static List<InvoiceItem3> getInvoiceExtras(Invoice invoice) {
        List<AppointmentSeriesItems> items1 = invoice.getSeriesItems();
        List<InvoiceItem3> items2 = new ArrayList<>();
        if (items1 == null || items1.size() == 0) {
            return items2;
        }
        for (int j = 0; j < items1.size(); j++) {
            items2.add(items1.get(j).getItem());
        }
        return items2;
    }

    /**
     * Splits on single spaces and rebuilds the name from the first two tokens through
     * joinNameWithOptionalLast. The role check can drop the last name, and any third token is
     * discarded; for example, "a b c" becomes "a b" or "a". A single token is returned unchanged
     * without the role check. A leading space makes the first token empty, so " a b" gives "".
     */
    public static String formatFirstLastName(String guestName) {
        if (guestName != null) {
            String[] parts = guestName.split(" ");
            if (parts.length > 1) {
                guestName = joinNameWithOptionalLast(parts[0], parts[1]);
            }
        }
        return guestName;
    }


    /**
     * Adds appointment item prices, each rounded half-up to cents. new BigDecimal(double) keeps
     * the exact binary value, so a price stored as 10.005 is really 10.00499… and rounds to 10.00.
     * When there are no items, or the sum is 0, the invoice's own total is used instead.
     */
    public static double getInvoiceTotal(Invoice invoice) {
        if (invoice.getAppointmentInvoiceItems() == null || invoice.getAppointmentInvoiceItems().size() == 0) {
            return invoice.getTotalPrice().getAmount();
        }


        BigDecimal totalAmount = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP);
        for (int i = 0; i < invoice.getAppointmentInvoiceItems().size(); i++) {
            totalAmount = totalAmount.add(new BigDecimal(invoice.getAppointmentInvoiceItems().get(i).getItem().getPrice().getAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        if (totalAmount.doubleValue() == 0) {
            return invoice.getTotalPrice().getAmount();
        }
        return totalAmount.doubleValue();
    }

    /**
     * Shows the caller's layout as a long toast pinned to the top edge and stretched across the
     * width. A null context does nothing, and any exception while showing is swallowed.
     */
    public static void showToastView(Context context, View toast_layout) {
        if (context != null) {
            try {
                Toast toast = new Toast(context);
                toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);

                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toast_layout);
                toast.show();

            } catch (Exception e) {

            }
        }
    }

    /**
     * Unwraps each appointment invoice item into its service, in order. A null invoice or an empty
     * list gives a new empty list, so callers can iterate without null checks.
     */
    public static List<InvoiceServiceItem> getInvoiceLineItems(Invoice invoice) {
        if (invoice == null) {
            return new ArrayList<>();
        }
        List<AppointmentInvoiceItem> items1 = invoice.getAppointmentInvoiceItems();
        List<InvoiceServiceItem> items2 = new ArrayList<>();
        if (items1 == null || items1.size() == 0) {
            return items2;
        }
        for (int i = 0; i < items1.size(); i++) {
            items2.add(items1.get(i).getItem());
        }
        return items2;
    }

    /**
     * Returns "" when there is no first name, even if a last name exists. The last name is added
     * only when showGuestLastName allows it for the session's service-group roles.
     */
    public static String joinNameWithOptionalLast(String firstName,
                                                  String lastName) {
        boolean isLastNameSettingsEnabled = showGuestLastName(AppSession.getInstance().getServiceGroups());
        StringBuilder nameBuilder = new StringBuilder("");
        if (!isNullOrEmpty(firstName)) {
            nameBuilder.append(firstName);
            if (!isNullOrEmpty(lastName) && isLastNameSettingsEnabled) {
                nameBuilder.append(" ").append(lastName);
            }
        }
        return nameBuilder.toString();
    }

    /**
     * Gives the same output as formatCalendar. The getTimeZoneOffset call has no effect on the
     * formatter.
     */
    public static String formatCalendarInZone(Calendar calendar, String format, String timeZone) {
        DateFormat df = new SimpleDateFormat(format, Locale.ENGLISH);
        if (timeZone != null) {
            CommonUtils.getTimeZoneOffset(timeZone);
            df.setTimeZone(TimeZone.getTimeZone(timeZone));
        }
        return df.format(calendar.getTime());
    }

    /**
     * Text toasts can return null from getView on newer Android versions. In that case the error
     * background is skipped and a plain toast is shown. Failures are swallowed.
     */
    public static void showErrorToastRes(Context context, int textRes) {
        if (context != null) {
            try {
                Toast toast = Toast.makeText(context, textRes, Toast.LENGTH_SHORT);
                if (toast.getView() != null)
                    toast.getView().setBackgroundResource(R.drawable.toast_error);

                toast.show();

            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns the id of the first appointment in the collection's iteration order, or null when
     * there are none. After the isEmpty check, hasNext is always true.
     */
    public static String getFirstAppointmentId(AppointmentGroup group) {
        if (group.getAppointments() == null || group.getAppointments().isEmpty()) {
            return null;
        }
        Iterator<Appointment> iterator = group.getAppointments().iterator();
        if (iterator.hasNext()) {
            return iterator.next().getAppointmentId();
        }
        return null;
    }

    /**
     * Integer division truncates toward zero, so 119 gives 1 and −30 gives 0.
     */
    public static int minutesToHours(int totalTime) {
        return (totalTime / 60);

    }

    /**
     * Shows Yes when the answer is "1". Otherwise it shows Yes when the default value is "1", and
     * No in every other case, including null.
     */
    public static View createYesNoAnswerView(Context context, CustomField customDataItem) {

        ItemPreviewView view = new ItemPreviewView(context);

        view.setQuestion(customDataItem.getQuestion());

        if (customDataItem.isRequired()) {
            view.styleQuestion();
        }

        if (customDataItem.getAnswer() != null && customDataItem.getAnswer().equals("1")) {
            view.setAnswer(Localizer.getInstance().getString(R.string.yes));

        } else if (customDataItem.getDefaultValue() != null && customDataItem.getDefaultValue().equals("1")) {
            view.setAnswer(Localizer.getInstance().getString(R.string.yes));
        } else {
            view.setAnswer(Localizer.getInstance().getString(R.string.no));
        }
        return view;

    }

    /**
     * Same as showErrorToastRes, but with literal text instead of a string resource.
     */
    public static void showErrorToast(Context context, String text) {
        if (context != null) {
            try {
                Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                if (toast.getView() != null)
                    toast.getView().setBackgroundResource(R.drawable.toast_error);
                toast.show();

            } catch (Exception e) {

            }
        }
    }

    /**
     * Takes the receipt number of the first matched day-package service when any exist, and
     * otherwise that of the first appointment item. A null invoice or no items gives null.
     */
    public static String getReceiptNumber(Invoice invoice) {
        String receipt = null;
        if (invoice == null) {
            return receipt;
        }
        if (!hasMatchingInvoiceItems(invoice)) {
            List<AppointmentInvoiceItem> items1 = invoice.getAppointmentInvoiceItems();
            if (items1 == null || items1.size() == 0) {
                return receipt;
            }
            if (items1.size() > 0) {
                receipt = items1.get(0).getItem().getReceiptNumber();
            }

        } else {
            receipt = getMatchingInvoiceItems(invoice).get(0).getReceiptNumber();
        }
        return receipt;
    }

    /**
     * Builds a read-only Image answer with the question label, a tab row holding the "no
     * annotation" text and an icon, and a zoomable image below. Tapping the icon makes the
     * zoomable view editable. The stored answer image is not loaded here.
     */
    public static View createImageAnswerView(final Context context, CustomField customDataItem) {

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) context.getResources().getDimension(R.dimen.cd_field_margin_sides_fallback), 0, 0, 0);
        View questionTxt = createQuestionLabel(context, customDataItem, "fonts/roboto_/roboto_regular.ttf", null);
        questionTxt.setLayoutParams(params);
        linearLayout.addView(questionTxt);
        LinearLayout linearLayoutView = new LinearLayout(context);
        linearLayoutView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayoutView.setPadding(0, 20, 0, 20);
        linearLayoutView.setBackgroundColor(context.getResources().getColor(R.color.color_cd_image_tab));
        linearLayoutView.setOrientation(LinearLayout.HORIZONTAL);
        TextView answerTxt = new TextView(context);
        answerTxt.setText(Localizer.getInstance().getString(R.string.no_annotation));
        answerTxt.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
        answerTxt.setPadding(40, 0, 0, 0);
        answerTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_question_text_size));
        LinearLayout.LayoutParams txtBtnParms = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        txtBtnParms.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER;
        answerTxt.setLayoutParams(txtBtnParms);
        linearLayoutView.addView(answerTxt);
        final ZoomableImageView zoomable = new ZoomableImageView(context, null, null, false, false);
        ImageView cdImageIcon = new ImageView(context);
        cdImageIcon.setImageDrawable(context.getResources().getDrawable(2131231809));
        cdImageIcon.setPadding((int) context.getResources().getDimension(R.dimen.cd_icon_padding_left), (int) context.getResources().getDimension(R.dimen.cd_icon_padding_top), (int) context.getResources().getDimension(R.dimen.cd_icon_padding_left), (int) context.getResources().getDimension(R.dimen.cd_icon_padding_top));
        cdImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomable.setEditable(true);
            }
        });

        linearLayoutView.addView(cdImageIcon);
        zoomable.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.addView(linearLayoutView);
        linearLayout.addView(zoomable);

        return linearLayout;
    }

    /**
     * Clears time fields in the calendar's own zone. A null date keeps the day that
     * DateUtils.getNowCalendar() starts with, so the result is midnight of that day.
     */
    public static Date startOfDay(Date date) {
        Calendar calendar = DateUtils.getNowCalendar();
        if (date != null)
            calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard open when it was shown explicitly. hideKeyboardFromView
     * passes 0 instead.
     */
    public static void hideKeyboard(View inputBox) {
        InputMethodManager imm = (InputMethodManager) inputBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputBox.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Chooses label, colours, drawables and message for an appointment card. Live service progress
     * wins unless the server says CLOSED or nothing has started. Otherwise the server status
     * decides. Defaults are white colour, the started drawables and the details title, and any
     * branch can leave these in place.
     */
    public static AppointmentDisplayStyle buildAppointmentStatus(ProgressState progressState, int status,
                                                                  Context context, String startTime) {
        boolean timeElapsed = false;
        Resources resources = context.getResources();
        int statusBgColor = resources.getColor(R.color.white);
        String statusLabel = "";
        int textBgRed = R.drawable.bg_top_started;
        int statusBg = R.drawable.bkg_started_text;


        String clinicLabel = FeatureFlags.instance.getAppointmentLabel(context);
        String msgStatus = Localizer.getInstance().getString(R.string.title_appointment_details, clinicLabel);

        AppointmentStatus serverStatus = AppointmentStatus.fromValue(status);

        AppointmentDisplayStyle style = new AppointmentDisplayStyle();

        // When the server status is CLOSED, the CLOSED styling is used whatever the progress. A
        // progress state other than STARTED or COMPLETED clears the label and uses the closed
        // drawables but keeps the white colour and the details message.
        if (serverStatus != AppointmentStatus.CLOSED && progressState != ProgressState.NOT_STARTED) {
            if (progressState == ProgressState.STARTED) {
                statusLabel = Localizer.getInstance().getString(R.string.started);
                msgStatus = Localizer.getInstance().getString(R.string.started_status_appt, clinicLabel);
                statusBgColor = resources.getColor(R.color.started_text_bg);

            } else if (progressState == ProgressState.COMPLETED) {
                statusLabel = Localizer.getInstance().getString(R.string.completed);
                msgStatus = Localizer.getInstance().getString(R.string.completed_status_appt, clinicLabel);
                statusBgColor = resources.getColor(R.color.completed_text_bg);
                statusBg = R.drawable.bkg_completed_text;
                textBgRed = R.drawable.bg_top_completed;
            } else {
                statusLabel = "";
                statusBg = R.drawable.bg_top_closed;
                textBgRed = R.drawable.bg_top_closed;
            }
        } else {
            switch (serverStatus) {

                case NEW:
                    timeElapsed = false;
                    if (startTime != null) {
                        // A NEW appointment whose start time has passed, as judged by
                        // isServerTimeAfter, gets the elapsed styling instead of the normal new
                        // styling.
                        timeElapsed = isServerTimeAfter(DateUtils.parseDate(startTime, "yyyy-MM-dd'T'HH:mm:ss"));
                    }

                    statusLabel = Localizer.getInstance().getString(R.string.new_caps);
                    msgStatus = Localizer.getInstance().getString(R.string.new_status_appt, clinicLabel);
                    if (timeElapsed) {
                        statusBgColor = resources.getColor(R.color.time_elapsed_bg);
                        statusBg = R.drawable.bkg_time_elapsed_text;
                        textBgRed = R.drawable.bg_top_elapsed_new;
                    } else {
                        statusBgColor = resources.getColor(R.color.new_text_bg);
                        statusBg = R.drawable.bkg_new_text;
                        textBgRed = R.drawable.bg_top_new;
                    }
                    break;

                case CONFIRM:
                    statusBgColor = resources.getColor(R.color.confirmed_text_bg);
                    statusLabel = Localizer.getInstance().getString(R.string.txt_comfirmed).toUpperCase();
                    msgStatus = Localizer.getInstance().getString(R.string.confirmed_status_appt, clinicLabel);
                    statusBg = R.drawable.bkg_confirmed_text;
                    textBgRed = R.drawable.bg_top_confirmed;
                    break;

                case CHECKIN:
                    statusBgColor = resources.getColor(R.color.checkedin_text_bg);
                    statusLabel = Localizer.getInstance().getString(R.string.check_in_status_title).toUpperCase();
                    msgStatus = Localizer.getInstance().getString(R.string.checked_in_status_appt, clinicLabel);
                    statusBg = R.drawable.bkg_checked_in_text;
                    textBgRed = R.drawable.bg_top_checked_in;
                    break;
                case CLOSED:
                    statusBgColor = resources.getColor(R.color.closed_text_bg);
                    statusLabel = Localizer.getInstance().getString(R.string.closed).toUpperCase();
                    msgStatus = Localizer.getInstance().getString(R.string.closed_status_appt, clinicLabel);
                    statusBg = R.drawable.bkg_closed_text;
                    textBgRed = R.drawable.bg_top_closed;
                    break;

                // Server statuses without their own case reuse the started label and message with
                // the default started drawables.
                default:
                    statusBgColor = resources.getColor(R.color.started_text_bg);
                    statusLabel = Localizer.getInstance().getString(R.string.started);
                    msgStatus = Localizer.getInstance().getString(R.string.started_status_appt, clinicLabel);
                    break;

            }

        }

        style.setStatusLabel(statusLabel);
        style.setStatusColor(statusBgColor);
        style.setStatusBackground(statusBg);
        style.setHeaderBackground(textBgRed);
        style.setStatusMessage(msgStatus);
        return style;

    }

    /**
     * definedValue holds "@"-separated flags, and position picks one of them; "1" means checked.
     * For example, "0@1@0" at position 1 gives true. An out-of-range or negative position throws
     * inside the try and gives false. String.split drops trailing empty parts, so "1@" has only
     * one flag. buildGuestBadgesLayout uses this with RebookIndicator positions.
     */
    public static boolean isOptionChecked(String definedValue, int position) {
        if (definedValue == null || TextUtils.isEmpty(definedValue)) {
            return false;
        }
        try {
            String[] values = definedValue.split("@");
            List<String> predefinedValues = new ArrayList<>();
            if (values != null && values.length > 0) {
                predefinedValues = Arrays.asList(values);
            }

            if (predefinedValues == null ||
                    position > predefinedValues.size() + 1) {
                return false;
            }

            String selectedValue = predefinedValues.get(position);
            if (selectedValue.equalsIgnoreCase("1")) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns ungrouped fields in their original order, and puts each group key's fields, sorted
     * by display order, as one list where the group's first member was. The caller's dataList is
     * changed, because removeItemsByKey deletes grouped fields from it in place. Worked example:
     * [A, G1a, B, G1b] → [A, [G1a, G1b], B].
     */
    public static ArrayList groupItemsByKey(List<CustomField> dataList) {
        ArrayList groupList = new ArrayList();
        List<String> listKeysAdded = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            boolean isKeyAvailabletoGroup = false;
            if (!isNullOrEmpty(dataList.get(i).getGroupKey())) {
                isKeyAvailabletoGroup = true;
                for (int j = 0; j < listKeysAdded.size(); j++) {
                    if (listKeysAdded.get(j).equals(dataList.get(i).getGroupKey())) {
                        isKeyAvailabletoGroup = false;
                    }
                }
            } else {
                groupList.add(dataList.get(i));
            }

            if (isKeyAvailabletoGroup) {
                listKeysAdded.add(dataList.get(i).getGroupKey());
                List<CustomField> dataToGroup = filterItemsByKey(dataList, dataList.get(i).getGroupKey());
                // After this removal the next unvisited field has shifted into position i. The i--
                // below makes the loop examine it instead of skipping it.
                dataList = removeItemsByKey(dataList, dataList.get(i).getGroupKey());
                // Reduce i index as customDataItem is removed from main array list
                i--;
                // Add the array data list into array list
                groupList.add(dataToGroup);

            }
        }
        return groupList;
    }


    /**
     * Same as showErrorToastRes, but with the success background.
     */
    public static void showSuccessToastRes(Context context, int textRes) {
        if (context != null) {
            try {
                Toast toast = Toast.makeText(context, textRes, Toast.LENGTH_SHORT);
                if (toast.getView() != null)
                    toast.getView().setBackgroundResource(R.drawable.toast_success);

                toast.show();

            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds the Employee.aspx URL for a store from the environment. PROD uses the production host
     * pattern, with a different host for one named store id, and BETA uses its own pattern. Any
     * other environment reuses the second and third labels of the configured base URL's host, so a
     * host "api.qa.host" gives "storeId.qa.host". That host needs at least three labels. "%1s" is
     * a width-1 %s and does not truncate. A malformed or empty base URL falls back to a fixed
     * development pattern.
     */
    public static String getEmployeeUrl(String storeId) {
        if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironment() == EnvironmentType.PROD) {
            if ("mhstage".equals(storeId)) {
                return String.format("https://%s.main.example/api/v100/services/mobile/Employee.aspx", storeId);
            } else {
                return String.format("https://%s.prod.example/api/v100/services/mobile/Employee.aspx", storeId);
            }
        } else if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironment() == EnvironmentType.BETA) {
            return String.format("http://%s.beta.example/api/v100/services/mobile/Employee.aspx", storeId);
        } else {
            String basrUrl = ConfigManager.getInstance().getCurrentConfiguration().getBaseUrl();
            if (!isNullOrEmpty(basrUrl)) {
                try {
                    URL url = new URL(basrUrl);
                    String host = url.getHost();
                    String[] parts = host.split("\\.");
                    return String.format("http://%1s.%2s.%3s/api/v100/services/mobile/Employee.aspx", storeId, parts[1], parts[2]);
                } catch (MalformedURLException e) {
                    return String.format("http://%s.dev.example/api/v100/services/mobile/Employee.aspx", storeId);
                }

            } else {
                return String.format("http://%s.dev.example/api/v100/services/mobile/Employee.aspx", storeId);
            }
        }
    }

    /**
     * Initials from plain strings. The last initial is added only when a first name exists, so
     * only a last name gives "".
     */
    public static String getInitials(String firstName, String lastName) {
        String initials = "";
        if (!isNullOrEmpty(firstName)) {
            initials = firstName.substring(0, 1).toUpperCase();
            if (!isNullOrEmpty(lastName)) {
                initials = initials + lastName.substring(0, 1).toUpperCase();
            }

        }
        return initials;
    }

    /**
     * Connects only when the account's settings enable invoice SignalR. The hub URL comes from the
     * session's SignalR settings, falling back to the configured base URL. The listener is
     * registered before connect so that events arriving right after connecting reach it.
     */
    public static void connectInvoiceSignalR(SignalRActionsListener listener) {
        OrgSettings orgSettings = null;
        if (AppSession.getInstance().getAccountInfo() != null) {
            orgSettings = AppSession.getInstance().getAccountInfo();
        }
        if (orgSettings != null && orgSettings.isInvoiceSignalREnabled()) {
            SignalRSettings signalRSettings = AppSession.getInstance().getSignalRSettings();
            String basrUrl = null;
            if (signalRSettings != null && signalRSettings.getUrl() != null) {
                basrUrl = signalRSettings.getUrl();
            } else {
                basrUrl = ConfigManager.getInstance().getCurrentConfiguration().getBaseUrl();
            }
            String token = AppSession.getInstance().getSignalRToken();
            InvoiceSignalRManager.get().setListener(listener);
            InvoiceSignalRManager.get().connect(basrUrl, token, "InvoiceHub");
        }
    }

    /**
     * Same as showSuccessToastRes, but with literal text.
     */
    public static void showSuccessToast(Context context, String text) {
        if (context != null) {
            try {
                Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                if (toast.getView() != null)
                    toast.getView().setBackgroundResource(R.drawable.toast_success);

                toast.show();

            } catch (Exception e) {

            }
        }
    }

    /**
     * Same environment rules as getEmployeeUrl, but for the manager2.aspx endpoint and without the
     * store-specific production host.
     */
    public static String getManager2Url(String storeId) {
        if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironment() == EnvironmentType.PROD) {
            return String.format("https://%s.prod.example/api/v100/services/mobile/manager2.aspx", storeId);
        } else if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironment() == EnvironmentType.BETA) {
            return String.format("http://%s.beta.example/api/v100/services/mobile/manager2.aspx", storeId);
        } else {
            String basrUrl = ConfigManager.getInstance().getCurrentConfiguration().getBaseUrl();
            if (!isNullOrEmpty(basrUrl)) {
                try {
                    URL url = new URL(basrUrl);
                    String host = url.getHost();
                    String[] parts = host.split("\\.");
                    return String.format("http://%1s.%2s.%3s/api/v100/services/mobile/manager2.aspx", storeId, parts[1], parts[2]);
                } catch (MalformedURLException e) {
                    return String.format("http://%s.dev.example/api/v100/services/mobile/manager2.aspx", storeId);
                }

            } else {
                return String.format("http://%s.dev.example/api/v100/services/mobile/manager2.aspx", storeId);
            }


        }
    }

    /**
     * Maps an item-type code to a localized label, uppercasing some of them. Codes without a case,
     * such as 1 or 7, give null, so callers must handle a missing label.
     */
    public static String getItemTypeLabel(int itemType) {
        switch (itemType) {
            case -1:
                return Localizer.getInstance().getString(R.string.none);
            case 0:
                return Localizer.getInstance().getString(R.string.service).toUpperCase();

            case 2:
                return Localizer.getInstance().getString(R.string.products);

            case 3:
                return Localizer.getInstance().getString(R.string.membership).toUpperCase();

            case 4:
                return Localizer.getInstance().getString(R.string.series_packages);

            case 5:
                return Localizer.getInstance().getString(R.string.day_promo_package);

            case 6:
                return Localizer.getInstance().getString(R.string.gift_card_txt).toUpperCase();

            case 8:
                return Localizer.getInstance().getString(R.string.employee).toUpperCase();

            case 11:
                return Localizer.getInstance().getString(R.string.classes);

            case 14:
                return Localizer.getInstance().getString(R.string.addons);

        }
        return null;
    }

    /**
     * Builds the full matched list just to test whether it is empty. A null invoice gives false.
     */
    public static boolean hasMatchingInvoiceItems(Invoice invoice) {
        List<InvoiceServiceItem> items = getMatchingInvoiceItems(invoice);

        if (items == null || items.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * True only when the subscriber profile exists and both its active and enrolled flags are
     * TRUE. A null Boolean counts as false.
     */
    public static boolean isFeatureEnabled() {
        SubscriberProfile profile = AppSession.getInstance().getSubscriberProfile();
        return profile != null && Boolean.TRUE.equals(profile.getActive()) && Boolean.TRUE.equals(profile.getEnrolled());

    }

    /**
     * A null input gives null. Other text goes through parseDateTime with the seconds pattern and
     * its minute-level fallback.
     */
    public static Calendar parseIsoDateTime(String dateTime) {
        if (dateTime != null) {
            return CommonUtils.parseDateTime(dateTime, "yyyy-MM-dd'T'HH:mm:ss");
        }
        return null;
    }


    /**
     * Builds the read-only preview used by several field types. For Dropdown it uses the answer,
     * or else the default. When the first option uses "label:value", it shows the label whose
     * value matches case-insensitively; with "Small:S,Large:L" and answer "l" it shows "Large". No
     * match leaves the answer blank, and options without colons show the stored text. Other types
     * show the answer whenever it is not null, even when empty, and the default otherwise.
     */
    private static View buildAnswerView(Context context, CustomField customData) {
        ItemPreviewView view = new ItemPreviewView(context);
        view.setQuestion(customData.getQuestion());

        if (customData.isRequired()) {
            view.styleQuestion();
        }

        if (customData.getFieldType().equals("Dropdown")) {
            String answer = "";
            if (!isNullOrEmpty(customData.getAnswer())) {
                answer = customData.getAnswer();
            } else {
                answer = customData.getDefaultValue();
            }
            if (!isNullOrEmpty(answer)) {
                String[] options = customData.getOptions().split(",");
                int indexOfSeperator = options[0].indexOf(":");
                if (indexOfSeperator == -1) {
                    view.setAnswer(answer);
                } else {
                    for (int i = 0; i < options.length; i++) {
                        indexOfSeperator = options[i].indexOf(":");
                        if (indexOfSeperator != -1 && answer.equalsIgnoreCase(options[i].substring(indexOfSeperator + 1))) {
                            view.setAnswer(options[i].substring(0, indexOfSeperator));
                        }
                    }
                }
            }
        } else if (customData.getAnswer() != null) {
            view.setAnswer(customData.getAnswer());
        } else {
            view.setAnswer(customData.getDefaultValue());


        }
        return view;

    }

    /**
     * A throwaway View stands in when nothing has focus, so there is still a view to take a window
     * token from.
     */
    public static void hideKeyboardFromActivity(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * Null or empty messages show nothing.
     */
    public static void showDismissSnackbar(View view, String message) {
        if (message != null && !TextUtils.isEmpty(message)) {
            showSnackbar(view, message, "Dismiss");
        }
    }

    /**
     * Parses in the device's default zone with the given pattern, or with ISO seconds when the
     * pattern is null. If that fails, it retries with the minute-level ISO pattern whatever
     * pattern was given, so text like "…T09:30" still parses. Returns null when both attempts
     * fail.
     */
    public static Calendar parseDateTime(String dateTime, String pattern) {
        if (pattern == null) {
            pattern = "yyyy-MM-dd'T'HH:mm:ss";
        }
        DateFormat df = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {

            Date date = df.parse(dateTime);
            Calendar calendar = DateUtils.getNowCalendar();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException exp1) {
            exp1.printStackTrace();
            // Retry with seconds removed
            df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH);
            try {
                Date date = df.parse(dateTime);
                Calendar calendar = DateUtils.getNowCalendar();
                calendar.setTime(date);
                return calendar;
            } catch (ParseException exp2) {
                exp2.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Shows the answer, or the default when isNullOrEmpty rejects the answer (which includes the
     * text "null"), as a question-styled label.
     */
    public static View createAnswerLabelView(Context context, CustomField customDataItem) {
        TextView answerTxt = new QuestionTextView(context);
        answerTxt.setText(isNullOrEmpty(customDataItem.getAnswer()) ? customDataItem.getDefaultValue() : customDataItem.getAnswer(), TextView.BufferType.NORMAL);
        answerTxt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_/roboto_medium.ttf"));
        answerTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_question_text_size));
        return answerTxt;
    }

    /**
     * Passes no flags, unlike hideKeyboard, which passes HIDE_NOT_ALWAYS.
     */
    public static void hideKeyboardFromView(View inputBox) {
        InputMethodManager imm = (InputMethodManager) inputBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputBox.getWindowToken(), 0);
    }

    /**
     * Shows a long snackbar. The action listener does nothing itself; tapping the action only
     * dismisses the snackbar, which Snackbar does on its own. A null view shows nothing.
     */
    public static void showSnackbar(View view, String text, String actionText) {
        if (view != null) {
            Snackbar mySnackbar = Snackbar.make(view,
                    text, Snackbar.LENGTH_LONG);
            mySnackbar.setAction(actionText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            mySnackbar.show();
        }
    }

    /**
     * Maps card-type codes 0–9 to fixed English labels. Any other code gives the generic "CARD".
     */
    public static String getCardTypeName(int cardType) {
        switch (cardType) {
            case 0:
                return "VISA";
            case 1:
                return "MASTERCARD";
            case 2:
                return "MAESTRO";
            case 3:
                return "AMEX";
            case 4:
                return "DINERS CLUB";
            case 5:
                return "DISCOVER";
            case 6:
                return "BEAM";
            case 7:
                return "DEBITCARD";
            case 8:
                return "NETSNETS";
            case 9:
                return "VISA ELECTRON";
        }
        return "CARD";
    }

    /**
     * Moving a month forward, setting day 1 and stepping back one day lands on the last day of the
     * input's month. Day 1 is set after the month is added, so a 31st that gets clamped in the
     * next month does no harm. The time of day from the input is kept.
     */
    public static String getLastDayOfMonthIso(Date date) {
        Calendar now = DateUtils.getNowCalendar();
        now.setTime(date);
        now.add(Calendar.MONTH, 1);
        now.set(Calendar.DATE, 1);
        now.add(Calendar.DATE, -1);
        return formatDate(now.getTime(),
                "yyyy-MM-dd'T'HH:mm:ss");

    }

    /**
     * A null focus view throws on getWindowToken. That exception is caught and logged.
     */
    public static void hideKeyboardSafely(Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(
                            Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves every non-field entry (group lists) out of dataList, which changes the caller's list.
     * The groups are sorted by the group order of their first field and the fields by display
     * order, and the result lists the fields first, then the groups. Groups are collected in
     * reverse by the backward loop and the sort is stable, so groups with equal order come out in
     * reverse of their input order. Each group must be non-empty with a CustomField at index 0.
     */
    public static ArrayList sortAndMergeItems(ArrayList dataList) {
        ArrayList listToSort = new ArrayList();
        ArrayList listToReturn = new ArrayList();
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (!(dataList.get(i) instanceof CustomField)) {
                listToSort.add(dataList.get(i));
                dataList.remove(i);
            }
        }

        Collections.sort(listToSort, new Comparator<List<CustomField>>() {

            @Override
            public int compare(final List<CustomField> object1, final List<CustomField> object2) {
                return object1.get(0).getGroupOrder() - object2.get(0).getGroupOrder();
            }
        });

        // sorting list in ascending order of display order
        Collections.sort(dataList, new Comparator<CustomField>() {

            @Override
            public int compare(final CustomField object1, final CustomField object2) {
                return object1.getDisplayOrder() - object2.getDisplayOrder();
            }
        });
        listToReturn.addAll(dataList);
        listToReturn.addAll(listToSort);
        return listToReturn;
    }

    /**
     * Zeroes hour, minute and second on the calendar that is passed in, so the caller's calendar
     * is changed. Milliseconds are left as they were but do not appear in the output.
     */
    public static String formatStartOfDay(Calendar calendar) {
        final SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date result = calendar.getTime();
        return format1.format(result);
    }


    /**
     * A row produced by groupInvoiceItems. Either items is set, holding one service or one
     * therapist's grouped services, or itemsByKey is set, holding a single entry for a linked
     * group. date drives the final sort.
     */
    public static class InvoiceGroup {
        /**
         * Start time of the group's first item. The sort reads it, so it must be set.
         */
        Calendar date;
        List<InvoiceServiceItem> items;
        HashMap<String, ArrayList<InvoiceServiceItem>> itemsByKey;

        public List<InvoiceServiceItem> getItems() {
            return items;
        }

        public HashMap<String, ArrayList<InvoiceServiceItem>> getItemsByKey() {
            return itemsByKey;
        }

        public Calendar getDate() {
            return date;
        }

        public void setItems(List<InvoiceServiceItem> items) {
            this.items = items;
        }

        public void setItemsByKey(HashMap<String, ArrayList<InvoiceServiceItem>> itemsByKey) {
            this.itemsByKey = itemsByKey;
        }

        public void setDate(Calendar date) {
            this.date = date;
        }
    }

    /**
     * Builds a password-grant login for an employee of the given account. The timestamp is in
     * whole seconds. The include list asks the server to return the client token, pod API URL,
     * user and SignalR token with the login. Client id and secret come from the current
     * configuration, and every call gets a new random request id.
     */
    public static LoginRequest buildLoginRequest(String username, String password, String storeId) {
        final String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        final LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUserName(username);
        loginRequest.setPassword(password);
        loginRequest.setGrantType("password");
        loginRequest.setUserType("Employee");
        loginRequest.setAccountName(storeId);
        loginRequest.setTimestamp(timestamp);
        loginRequest.setInclude(Arrays.asList(new String[]{"client_token", "pod_api_url", "user", "signalr_token"}));
        loginRequest.setAppId(ConfigManager.getInstance().getCurrentConfiguration().getClientId());
        loginRequest.setAppSecret(ConfigManager.getInstance().getCurrentConfiguration().getClientSecret());
        loginRequest.setRequestId(UUID.randomUUID().toString());
        return loginRequest;
    }

    /**
     * Full settings access decides it first. Without any appointment access the answer is false.
     * Non-therapists with setting 3 pass, and otherwise any of settings 4–8 grants access.
     */
    public static boolean isAccessPermitted() {
        if (CommonUtils.hasFullSettingsAccess()) {
            return true;
        }

        if (!RoleManager.AppointmentPermissions.hasAnyAppointmentAccess()) {
            return false;
        }

        if (RoleManager.OtherMobilePermissions.isOtherMobileSetting3Enabled() &&
                !AppSession.getInstance().isTherapist()) {
            return true;
        }

        return RoleManager.OtherMobilePermissions.isOtherMobileSetting4Enabled()
                || RoleManager.OtherMobilePermissions.isOtherMobileSetting5Enabled()
                || RoleManager.OtherMobilePermissions.isOtherMobileSetting6Enabled()
                || RoleManager.OtherMobilePermissions.isOtherMobileSetting7Enabled()
                || RoleManager.OtherMobilePermissions.isOtherMobileSetting8Enabled();
    }

    /**
     * Draws the text into a fixed 30 × 50 ARGB bitmap. Starting the baseline at −ascent puts the
     * top of the glyphs at the top edge. Text wider than 30 px is clipped. The guest badge helpers
     * use it to draw the currency symbol at size 50.
     */
    public static Bitmap createTextBitmap(String text, float textSize, int color) {
        // Get text dimensions
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float baseline = -textPaint.ascent(); // ascent() is negative
        int width = 30;
        int height = 50;

        // Create bitmap and canvas to draw to
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);

        // Draw text
        canvas.drawText(text, 0, baseline, textPaint);

        return b;
    }

    /**
     * Returns a disabled, checked box only when the answer parses to exactly 1. Any other number,
     * non-numeric text, or null (which parseInt rejects) gives null, so unchecked checkboxes show
     * nothing in answer lists.
     */
    public static View createCheckboxAnswerView(Context context, CustomField customDataItem) {
        int value = 0;
        try {
            value = Integer.parseInt(customDataItem.getAnswer());
        } catch (NumberFormatException e) {
            return null;
        }
        if (value != 1) {
            return null;
        }
        LinearLayout.LayoutParams paramsL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsL.setMargins((int) context.getResources().getDimension(R.dimen.cd_margin_left) + (int) context.getResources().getDimension(R.dimen.cd_field_fall_back_margin), 0, 0, (int) context.getResources().getDimension(R.dimen.cd_check_field_margin_bottom));
        CheckBox checkBox = new CheckBox(context);
        // Tint the checkbox programmatically
        checkBox.setButtonTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cd_check_box)));
        checkBox.setText(customDataItem.getQuestion());
        checkBox.setEnabled(false);
        checkBox.setChecked(true);
        checkBox.setGravity(Gravity.TOP);
        checkBox.setPadding(0, 10, 0, 10);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_answer_text_size));
        if (customDataItem.isRequired()) {
            checkBox.setCompoundDrawablesWithIntrinsicBounds(2131231789, 0, 0, 0);
            checkBox.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding));
        }
        return checkBox;

    }

    /**
     * Reads only the first element, turns it into JSON text, and converts its top-level keys into
     * a HashMap, with nested objects handled by jsonToMap. Null or empty input, or a first element
     * that is not a JSON object, gives null.
     */
    public static Object parseFirstJsonObjectToMap(JsonElement[] jsonElements) {
        if (jsonElements != null && jsonElements.length > 0) {
            HashMap<String, Object> retMap = new HashMap<String, Object>();
            try {
                JSONObject jsonObject = new JSONObject(jsonElements[0].toString());
                Iterator<String> iterator = jsonObject.keys();

                while (iterator.hasNext()) {
                    String key = iterator.next();

                    Object value = jsonObject.get(key);
                    if (value instanceof JSONObject) {
                        value = jsonToMap((JSONObject) value);
                    }
                    retMap.put(key, value);

                }
                return retMap;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The twelve field types the form builders can render, matched case-sensitively and exactly.
     * fieldType must not be null, because a switch on a null String throws.
     */
    public static boolean isSupportedFieldType(String fieldType) {
        switch (fieldType) {
            case "Label":
            case "Checkbox":
            case "Radio Button":
            case "Textbox":
            case "Textbox - Large":
            case "Number":
            case "Dropdown":
            case "Date":
            case "Yes/No":
            case "Image":
            case "File":
            case "Signature":
                return true;
        }
        return false;
    }

    /**
     * Finds the Signature field with fieldId anywhere in the form tree. It sets the bitmap on its
     * image at child 2, hides the tap-to-add text at child 1 and clears the error state. Untagged
     * first-child TextViews are skipped, and other untagged views are treated as LinearLayouts to
     * search. One try block surrounds the whole walk, so the first exception ends the search at
     * that point.
     */
    public static void setSignatureBitmap(Context context, String fieldId, Bitmap bitmap, LinearLayout holder) {
        try {

            for (int i = 0; i < holder.getChildCount(); i++) {
                View view = holder.getChildAt(i);
                CustomField customData = (CustomField) view.getTag();
                if (customData != null) {
                    if (customData.getFieldType().equals("Signature")) {
                        if (customData.getFieldId().equals(fieldId)) {
                            LinearLayout layout = (LinearLayout) view;
                            ((ImageView) layout.getChildAt(2)).setImageBitmap(bitmap);
                            layout.getChildAt(2).setVisibility(View.VISIBLE);
                            layout.getChildAt(1).setVisibility(View.GONE);
                            setFieldErrorState(context, layout, false);
                        }
                    }
                } else if (!(i == 0 && (view instanceof TextView))) {
                    setSignatureBitmap(context, fieldId, bitmap, (LinearLayout) view);
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same encoding as bitmapToBase64: PNG, with line-wrapped Base64.DEFAULT output.
     */
    public static String bitmapToPngBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Reformats the notification time into "MMM dd yyyy hh:mm a". If that fails, the date part of
     * the message is "". The guest name follows the role rule of joinNameWithOptionalLast.
     */
    public static String buildCheckInNotificationText(Context context, AppointmentMessage itemMessage, String guestTimeZone) {
        String dateStr = "";
        try {
            dateStr = DateUtils.reformatDate(itemMessage.getNotificationTime(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd yyyy hh:mm a");
        } catch (Exception e) {
            dateStr = !TextUtils.isEmpty("") ? itemMessage.getStartTime() : "";
            e.printStackTrace();
        }
        String guestName = CommonUtils.joinNameWithOptionalLast(itemMessage.getFirstName(), itemMessage.getLastName());
        return Localizer.getInstance().getString(R.string.notification_check_in, guestName, itemMessage.getServiceName(), dateStr);
    }

    /**
     * Replaces each digit that still has at least four digits after it, skipping non-digits, with
     * "x". Separators are kept, so "1234 5678 9012 3456" becomes "xxxx xxxx xxxx 3456". Null or ""
     * gives "".
     */
    public static String maskCardNumber(String cardNumber) {
        if (cardNumber == null || cardNumber.equals("")) {
            return "";
        }
        cardNumber = cardNumber.replaceAll("\\d(?=(?:\\D*\\d){4})", "x");
        return cardNumber;
    }

    /**
     * Besides null and "", the exact text "null" counts as empty, which matches fields sent as the
     * string "null". "NULL" and whitespace-only text do not count as empty.
     */
    public static boolean isNullOrEmpty(String value) {
        return !(value != null && !TextUtils.isEmpty(value) && !value.equals("null"));
    }

    /**
     * Removes unsupported types from the list it is given and returns that same list. The
     * Iterator's remove is used so the loop does not throw ConcurrentModificationException.
     */
    public static ArrayList<CustomField> filterSupportedFields(ArrayList<CustomField> customData) {
        Iterator<CustomField> iterator = customData.iterator();
        // Remove unsupported field types
        while (iterator.hasNext()) {
            CustomField customDataItem = iterator.next();
            if (!isSupportedFieldType(customDataItem.getFieldType())) {
                iterator.remove();
            }
        }
        return customData;
    }

    /**
     * Looks up a drawable by resource name at runtime. getIdentifier returns 0 when the name does
     * not exist, and getDrawable(0) then throws Resources.NotFoundException, so the name must be
     * an existing drawable.
     */
    public static Drawable getDrawableByName(Context context, String name) {
        int resourceId = context.getResources().getIdentifier(name, "drawable",
                context.getPackageName());
        return context.getResources().getDrawable(resourceId);
    }

    /**
     * The message time is UTC text without a zone, so " UTC" is appended for the "z" pattern to
     * read it as UTC. It is then written as "HH:mm" or "hh:mm a" depending on the device's
     * 12/24-hour setting. If it does not parse, the raw text is shown.
     */
    public static String buildCheckInFooter(Context context, AppointmentMessage itemMessage, String guestTimeZone) {
        String footer = "";
        Calendar calTz = DateUtils.getNowCalendar();
        String msgTime = "";
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
        try {
            Date date = timeFormat.parse(itemMessage.getMessageTime() + " UTC");
            calTz.setTime(date);

            calTz.setTimeZone(TimeZone.getTimeZone(guestTimeZone));
            if (is24HourFormat(context)) {
                timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            } else {
                timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            }
            msgTime = timeFormat.format(calTz.getTime());

        } catch (ParseException ex) {
            // in case of failure display the raw time
            msgTime = itemMessage.getMessageTime();
        }


        footer = Localizer.getInstance().getString(R.string.notification_check_in_footer, msgTime);
        return footer;
    }

    /**
     * Remainder after whole hours; for example, 135 gives 15. Negative totals give negative
     * results.
     */
    public static int getMinuteOfHour(int totalTime) {
        return totalTime % 60;

    }

    /**
     * Any appointment access, or appointment setting 10, counts as therapist. Otherwise the
     * session role type must equal "Therapist", ignoring case.
     */
    public static boolean isTherapistUser() {
        boolean isTherapist = false;
        if (RoleManager.AppointmentPermissions.hasAnyAppointmentAccess() ||
                RoleManager.AppointmentPermissions.isAppointment10Enabled()) {
            isTherapist = true;
        } else if (AppSession.getInstance().getRoleType() != null && !TextUtils.isEmpty(AppSession.getInstance().getRoleType())
                && AppSession.getInstance().getRoleType().equalsIgnoreCase("Therapist")) {
            isTherapist = true;
        }
        return isTherapist;
    }

    /**
     * Removes every occurrence of the second string, such as a data-URI prefix, and decodes the
     * rest as Base64 into a bitmap. Invalid Base64 is caught and gives null, and bytes that are
     * not an image also decode to null.
     */
    public static Bitmap decodeBase64Image(String encodedImage, String encodedImage2) {

        Bitmap map = null;
        try {
            String image = encodedImage.replace(encodedImage2, "");
            byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
            map = BitmapFactoryInstrumentation.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {
            e.getMessage();
        }
        return map;
    }

    /**
     * 0 when there are no records. Otherwise, 2 when the number of records with a check-in time
     * equals the number with a check-out time, and 1 when they differ. The two counts are taken
     * independently. getRecords must not return null.
     */
    public static int getCompletionStatus(AttendanceResponse attendance3) {

        int totalCheckin = 0;
        int totalCheckout = 0;
        int status = 0;
        if (attendance3.getRecords().size() > 0) {
            for (AttendanceRecord attendance : attendance3.getRecords()) {

                if (attendance.getCheckInTime() != null && !TextUtils.isEmpty(attendance.getCheckInTime())) {
                    totalCheckin++;
                }

                if (attendance.getCheckOutTime() != null && !TextUtils.isEmpty(attendance.getCheckOutTime())) {
                    totalCheckout++;
                }
            }
            if (totalCheckin == totalCheckout) {
                status = 2;
            } else {
                status = 1;
            }

        }
        return status;

    }

    /**
     * Number answers share buildAnswerView's plain preview.
     */
    public static View createNumberAnswerView(final Context context, CustomField customDataItem) {
        return buildAnswerView(context, customDataItem);
    }

    /**
     * True for both key/value form kinds, the guest one and the service one.
     */
    public static boolean isKeyValueType(int formDataType) {
        return formDataType == FormDataType.GUEST_KEYVALUE_PAIR.getType() ||
                formDataType == FormDataType.SERVICEKEY_VALUE_PAIR.getType();
    }

    /**
     * Reads the stored list, adds the add-on unless the list already contains it, and writes the
     * list back. "Already contains" is decided by InvoiceItem.equals. A null add-on writes
     * nothing. apply() saves in the background, while later reads in this process already see the
     * new value.
     */
    public static void saveAddon(InvoiceItem addon) {
        List<InvoiceItem> listAddons = new ArrayList<InvoiceItem>();
        SharedPreferences sharedPreferences = PreferenceUtil.getPreferences();
        String addons = sharedPreferences.getString("listAddons", "");
        if (addons != null && !TextUtils.isEmpty(addons)) {
            Type type = new TypeToken<List<InvoiceItem>>() {
            }.getType();
            listAddons = GsonInstrumentation.fromJson(new Gson(), addons, type);
        }
        if (addon != null) {
            if (!listAddons.contains(addon)) {
                listAddons.add(addon);
            }
            String jsonString = GsonInstrumentation.toJson(new Gson(), listAddons);
            sharedPreferences.edit().putString("listAddons", jsonString).apply();
        }

    }

    /**
     * Counts Checkbox fields, recursing into nested group lists. Other elements are ignored.
     */
    public static int countCheckboxes(ArrayList dataList) {
        int countCheckBox = 0;
        // Counts the number of checkbox items in the array list
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof CustomField && ((CustomField) dataList.get(i)).getFieldType().equals("Checkbox")) {
                countCheckBox++;
            } else if (dataList.get(i) instanceof ArrayList) {
                countCheckBox += countCheckboxes((ArrayList) dataList.get(i));
            }
        }
        return countCheckBox;
    }

    /**
     * Lays the grouped field list out into columns of up to 10 rows on tablets or 5 on phones. It
     * returns two lists: the column views, then each column's list of fields and groups, which
     * later validation uses. Checkboxes do not take up rows. For example, on a phone six text
     * fields give columns of 5 and 1, but a checkbox added among the first five lets six items fit
     * in column 1.
     */
    public static ArrayList buildFormColumns(final Context context, ArrayList dataList) {
        ArrayList listToReturn = new ArrayList();
        // Linear layouts which are columns in a grid view
        ArrayList gridList = new ArrayList();
        // Field lists of each column, used to validate required fields
        ArrayList listCol = new ArrayList();
        int index = 0;
        while (index < dataList.size()) {
            LinearLayout linearLayoutCol = new LinearLayout(context);
            LinearLayout.LayoutParams colParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutCol.setLayoutParams(colParams);
            ArrayList listGrid = new ArrayList();
            int bound;
            if (context.getResources().getBoolean(R.bool.is_tablet)) {
                bound = 10;
            } else {
                bound = 5;
            }
            int counter = 0;
            int checkBoxCount;
            fill:
            for (; counter < bound && index < dataList.size(); index++, counter = counter - checkBoxCount + 1) {
                if (dataList.get(index) instanceof ArrayList) {
                    ArrayList listColSub = (ArrayList) dataList.get(index);
                    // Split a group that doesn't fit into the remaining space over several columns
                    if (listColSub.size() > bound - counter) {
                        int checkBoxAdded = 0;
                        while (true) {
                            if (listColSub.size() == 0) {
                                index++;
                                listColSub = (ArrayList) dataList.get(index);
                            }
                            // Fills the rest of the current column from the group, treating
                            // counter − checkBoxAdded as the rows already used. The part that does
                            // not fit becomes the new listColSub.
                            Bundle bundle = splitFieldsIntoColumns(context, listColSub, counter - checkBoxAdded);
                            ArrayList listColFill = bundle.getParcelableArrayList("LIST_1");
                            listColSub = bundle.getParcelableArrayList("LIST_2");
                            checkBoxAdded += bundle.getInt("CHECKBOX_COUNT");
                            counter += listColFill.size();
                            listGrid.add(listColFill);
                            // If the group is used up and rows remain, the while loop continues.
                            // The check above then takes the next entry as a group, so this path
                            // expects another group to follow.
                            if (listColSub.size() == 0 && counter - checkBoxAdded < bound && index < dataList.size() - 1) {
                                continue;
                            }
                            // Column is filled, start a new one
                            linearLayoutCol.addView(buildFieldsLayout(context, listGrid));
                            listCol.add(listGrid);
                            gridList.add(linearLayoutCol);
                            linearLayoutCol = new LinearLayout(context);
                            linearLayoutCol.setLayoutParams(colParams);
                            listGrid = new ArrayList();
                            // A remainder small enough for a single column opens the new column.
                            // continue fill runs the for-update, moving index past the group and
                            // counting its rows.
                            if (listColSub.size() <= bound) {
                                if (listColSub.size() > 0) {
                                    listGrid.add(listColSub);
                                    checkBoxCount = countCheckboxes(listColSub);
                                    counter = listColSub.size() - 1;
                                    continue fill;
                                }
                                checkBoxCount = 0;
                                counter = 0;
                                continue fill;
                            }
                            // A remainder larger than a whole column goes round again and is split
                            // over another full column, starting from zero used rows.
                            checkBoxAdded = 0;
                            counter = 0;
                        }
                    }
                    listGrid.add(listColSub);
                    checkBoxCount = countCheckboxes(listColSub);
                    counter += listColSub.size() - 1;
                } else {
                    listGrid.add(dataList.get(index));
                    checkBoxCount = ((CustomField) dataList.get(index)).getFieldType().equals("Checkbox") ? 1 : 0;
                }
            }
            linearLayoutCol.addView(buildFieldsLayout(context, listGrid));
            listCol.add(listGrid);
            gridList.add(linearLayoutCol);
        }
        listToReturn.add(gridList);
        listToReturn.add(listCol);

        return listToReturn;
    }

    /**
     * True only when the appointment book is enabled in the session's settings and the role may
     * use it.
     */
    public static boolean hasFullSettingsAccess() {
        if (AppSession.getInstance().getAppointmentSettings() != null
                && AppSession.getInstance().getAppointmentSettings().isAppointmentBookEnabled()) {
            return RoleManager.AppointmentPermissions.canUseAppointmentBook();
        }
        return false;
    }

    /**
     * Overwrites the whole stored add-on list. A null list leaves the stored value as it was.
     */
    public static void saveAddons(List<InvoiceItem> listAddons) {
        if (listAddons != null) {

            SharedPreferences sharedPreferences = PreferenceUtil.getPreferences();
            String jsonString = GsonInstrumentation.toJson(new Gson(), listAddons);
            sharedPreferences.edit().putString("listAddons", jsonString).apply();
        }

    }

    /**
     * Wraps the message text in the localized connect-notification string.
     */
    public static String buildConnectNotificationText(Context context, AppointmentMessage itemMessage) {
        return Localizer.getInstance().getString(R.string.notification_connect, itemMessage.getMessageText());
    }

    /**
     * Only in booking edit mode with appointment-book access: it finds the first selected service
     * whose id differs from service2 (ignoring case) and returns their shared parallel-group id
     * through findCommonServiceId. That first result is returned even when it is null; later
     * selected services are not checked.
     */
    public static Integer getOverlappingServiceId(final ServiceItem service2) {
        if (BookingBaseActivity.isEditMode() && RoleManager.getInstance().isCanAccessAppointmentBook()) {
            List<InvoiceServiceItem> existingItems = BookingBaseActivity.getSelectedServices();
            if (existingItems != null && existingItems.size() > 0) {
                for (final InvoiceServiceItem existingItem : existingItems) {
                    if (!existingItem.getService().getId().equalsIgnoreCase(service2.getId())) {
                        return findCommonServiceId(existingItem.getService(),
                                service2);
                    }
                }
            }
        }

        return null;
    }

    /**
     * When setting 0 is on and the user lacks appointment access, only services assigned to the
     * logged-in employee (staff id compared ignoring case) are accessible. In every other case the
     * method returns true.
     */
    public static boolean isInvoiceAccessible(final ServiceStaffDetail therapistEmp) {
        try {
            if (RoleManager.OtherMobilePermissions.isOtherMobileSetting0Enabled() && !RoleManager.AppointmentPermissions.hasAppointmentAccess()) {
                if (!therapistEmp.getStaffId().
                        equalsIgnoreCase(AppSession.getInstance().getEmployee().getId())) {
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Reads the account's feature settings. A missing session, account, settings object or null
     * flag gives false.
     */
    public static boolean isFeatureFlagEnabled() {
        if (AppSession.getInstance() != null) {
            OrgSettings appSettings = AppSession.getInstance().getAccountInfo();
            if (appSettings != null) {
                FeatureSettings featureSettings = appSettings.getFeatureSettings();
                if (featureSettings != null && featureSettings.isEnabled() != null) {
                    return featureSettings.isEnabled();
                }
            }
        }

        return false;
    }

    /**
     * Maps the "CurrencyId" preference, default 0, to a symbol through CurrencyCodes.
     */
    public static String getCurrencySymbol() {
        int currencyId = PreferenceUtil.getPreferences().getInt("CurrencyId", 0);
        return CurrencyCodes.getCurrencyCode(currencyId);
    }

    /**
     * Returns the first id in service1's parallel-group list, in that list's order, that
     * service2's list also holds. null when either list is null or nothing is shared.
     */
    public static Integer findCommonServiceId(final ServiceItem service1, final ServiceItem service2) {
        final List<Integer> serviceIds1 = service1.getParallelGroupFksList();
        final List<Integer> serviceIds2 = service2.getParallelGroupFksList();
        if (serviceIds1 != null && serviceIds2 != null) {
            for (Integer serviceId : serviceIds1) {
                if (serviceIds2.contains(serviceId)) {
                    return serviceId;
                }
            }
        }

        return null;
    }

    /**
     * Boolean form of the same shared parallel-group test for Service objects.
     */
    public static boolean hasCommonService(final Service service1, final Service service2) {
        final List<Integer> serviceIds1 = service1.getParallelGroupFksList();
        final List<Integer> serviceIds2 = service2.getParallelGroupFksList();
        if (serviceIds1 != null && serviceIds2 != null) {
            for (Integer serviceId : serviceIds1) {
                if (serviceIds2.contains(serviceId)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Applies the regular Roboto font to the toolbar child whose text equals the toolbar title,
     * then stops. The activity must have a Toolbar with id toolbar, otherwise the lookup is null.
     */
    public static void applyToolbarTypeface(Activity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView txtView = (TextView) view;
                Typeface myCustomFont = Typeface.createFromAsset(activity.getAssets(), "fonts/roboto_/roboto_regular.ttf");
                if (txtView.getText().equals(toolbar.getTitle())) {
                    txtView.setTypeface(myCustomFont);
                    break;
                }
            }
        }
    }

    /**
     * Builds a date field with the label at child 0 and a row at child 1 holding the icon and an
     * EditText. getAnswerValue and collectFormAnswers read that EditText at these positions. An
     * answer longer than 10 characters shows its first 11 characters and is parsed with
     * "yyyy-MM-dd HH:mm:ss". Otherwise it is parsed as a bare date. An answer that does not parse
     * opens the picker on the current date.
     */
    public static LinearLayout createDatePickerView(final Context context, CustomField customDataItem) {
        LinearLayout dateLnrLayout = new LinearLayout(context);
        LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dateLnrLayout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.cd_field_margin_down));
        dateLnrLayout.setLayoutParams(dateParams);
        dateLnrLayout.setOrientation(LinearLayout.VERTICAL);
        View questionTxt = createQuestionLabel(context, customDataItem, "fonts/roboto_/roboto_regular.ttf", null);
        dateLnrLayout.addView(questionTxt);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView imageView = new ImageView(context);
        Drawable drawable = context.getResources().getDrawable(2131231519);
        imageView.setImageDrawable(drawable);
        imageView.setPadding((int) context.getResources().getDimension(R.dimen.cd_margin_left) + (int) context.getResources().getDimension(R.dimen.cd_dimen_1_px), 0, (int) context.getResources().getDimension(R.dimen.cd_field_padding), 0);
        linearLayout.addView(imageView);
        final Calendar myCalendar = DateUtils.getNowCalendar();
        final EditText dateEditTxt = new EditText(context);
        dateEditTxt.setHint(Localizer.getInstance().getString(R.string.date_format));
        dateEditTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_answer_text_size));
        dateEditTxt.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.cd_minimum_padding));
        dateEditTxt.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
        if (!isNullOrEmpty(customDataItem.getAnswer())) {
            String format = "yyyy-MM-dd";
            String date = customDataItem.getAnswer();
            // if date and time is present parse the string accordingly
            if (customDataItem.getAnswer().trim().length() > 10) {
                date = customDataItem.getAnswer().substring(0, 11);
                format = "yyyy-MM-dd HH:mm:ss";
            }
            dateEditTxt.setText(date);
            Date parsedDate = parseDate(customDataItem.getAnswer(), format);
            if (parsedDate == null) {
                parsedDate = DateUtils.getNow();
            }
            myCalendar.setTime(parsedDate);
        }
        // The EditText cannot take focus, so no keyboard opens. Clicks on the text and on the row
        // both show the same dialog instance.
        dateEditTxt.setFocusable(false);
        dateEditTxt.setBackground(context.getResources().getDrawable(R.drawable.ll_edittext));
        final DatePickerDialog date = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // DatePicker months start at 0, hence the +1. Parts are not zero-padded, so day 5
                // of the third month is written as "year-3-5".
                dateEditTxt.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        linearLayout.addView(dateEditTxt);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.show();
            }
        });
        dateEditTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date.show();
            }
        });
        dateLnrLayout.addView(linearLayout);
        return dateLnrLayout;
    }

    /**
     * Computes percent of the total and rounds half-up to cents. For example, 18 % of 57.50 is
     * 1035 / 100 and gives 10.35. BigDecimal(double) works on the binary value of the quotient.
     */
    public static double calculatePercentAmount(int percent, double saleTotal) {
        BigDecimal ssgChargeAmt = ((new BigDecimal(((saleTotal * percent)) / 100.00)).setScale(2, BigDecimal.ROUND_HALF_UP));
        return ssgChargeAmt.doubleValue();
    }

    /**
     * Parses minute-level ISO text, moves it to midnight, and asks isAfterServerDate whether that
     * day is after the server's day. Text that cannot be parsed reaches startOfDay as null and is
     * treated as the calendar's current day.
     */
    public static boolean isFutureDateString(String date) {
        return isDateAfterServer(startOfDay(parseMinuteDateTime(date)));

    }

    /**
     * Reads both values as UTC, writes each as "yyyy-MM-dd" in the guest's zone, and compares the
     * strings. Zero-padded ISO dates sort the same as the days they name. True only when date1's
     * day is strictly earlier. For example, 23:30 UTC and 01:00 UTC the next day fall on the same
     * day in a UTC−5 zone, so the result is false. Parse failure gives false.
     */
    public static boolean isDateBeforeInZone(String date1, String date2,
                                             String guestTimeZone) {
        Calendar calendar1 = DateUtils.getNowCalendar();
        Calendar calendar2 = DateUtils.getNowCalendar();
        final SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
        final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
        try {
            final Date date1_tz = format1.parse(date1 + " UTC");
            final Date date2_tz = format2.parse(date2 + " UTC");
            calendar1.setTime(date1_tz);
            calendar2.setTime(date2_tz);
            calendar1.setTimeZone(TimeZone.getTimeZone(guestTimeZone));
            calendar2.setTimeZone(TimeZone.getTimeZone(guestTimeZone));
            final SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            final SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            format3.setTimeZone(TimeZone.getTimeZone(guestTimeZone));
            format4.setTimeZone(TimeZone.getTimeZone(guestTimeZone));
            String d1 = format3.format(calendar1.getTime());
            String d2 = format4.format(calendar2.getTime());
            if (d1.compareTo(d2) < 0) {
                return true;
            }
        } catch (ParseException ex) {
            // in case of failure the dates are not compared
        }
        return false;
    }


    /**
     * Builds an input dropdown with "Select item" as entry 0. A "label:value" option shows its
     * label and keeps its value in a separate list. When any value exists, the answer is matched
     * against values and mapped to position i + 1. These positions line up only when every option
     * carries a value. Otherwise the answer is matched against the shown labels directly.
     */
    public static LinearLayout createDropdownView(final Context context, CustomField customDataItem) {
        final CustomDataSpinner spinner = new CustomDataSpinner(context);
        spinner.setQuestion(customDataItem.getQuestion());
        if (customDataItem.isRequired()) {
            spinner.applyRecommendedStyle();
        }
        ArrayList<String> itemsArrayList = new ArrayList<String>();
        List<String> oppSpinnerItems = new ArrayList<>();
        itemsArrayList.add("Select item");
        String[] items = customDataItem.getOptions().split(",");
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                int indexOfSeperator = items[i].indexOf(":");
                if (indexOfSeperator != -1) {
                    itemsArrayList.add(items[i].substring(0, indexOfSeperator));
                    oppSpinnerItems.add(items[i].substring(indexOfSeperator + 1));
                } else {
                    itemsArrayList.add(items[i]);
                }
            }
        }
        int selectedItem = 0;
        if (!isNullOrEmpty(customDataItem.getAnswer())) {
            if (oppSpinnerItems.size() > 0) {
                for (int i = 0; i < oppSpinnerItems.size(); i++) {
                    if (oppSpinnerItems.get(i).equals(customDataItem.getAnswer())) {
                        selectedItem = i + 1;
                        break;
                    }
                }
            } else {
                for (int i = 0; i < itemsArrayList.size(); i++) {
                    if (itemsArrayList.get(i).equals(customDataItem.getAnswer())) {
                        selectedItem = i;
                        break;
                    }
                }
            }
        }
        spinner.setDropDownItems(context, itemsArrayList);
        spinner.setSelection(selectedItem);
        if (!isNullOrEmpty(customDataItem.getBackgroundColor())) {
            try {
                spinner.setBcakGroundColor(Color.parseColor(customDataItem.getBackgroundColor()));
            } catch (IllegalArgumentException exception) {

            }
        }

        // Tap-to-toggle handlers are attached only when the list has six entries or fewer,
        // counting the placeholder, which means at most five options.
        if (itemsArrayList.size() <= 6) {
            spinner.getLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    spinner.toggleDropDown();
                }
            });

            spinner.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    spinner.toggleDropDown();
                }
            });
        }
        return spinner;
    }

    /**
     * Strips formatting with stripPhoneFormatting, then formats the digits with PhoneNumberUtils
     * for countryCode. An empty number or the text "null" gives null. If formatting throws, the
     * stripped digits are returned.
     */
    public static String formatPhoneNumber(String inputMobileNumber, String countryCode) {
        if (isNullOrEmpty(inputMobileNumber)) {
            return null;
        }
        String mobileNumber = inputMobileNumber;
        try {
            mobileNumber = stripPhoneFormatting(inputMobileNumber);
            mobileNumber = PhoneNumberUtils.formatNumber(mobileNumber, countryCode);
        } catch (Exception ex) {

        }
        return mobileNumber;
    }

    /**
     * Compares days only, from the server date saved in the session. Both calendars have their
     * time fields cleared, including the caller's appointmentDate, which is changed in place. No
     * server date, or any failure, gives false.
     */
    public static boolean isAfterServerDate(Calendar appointmentDate) {

        try {
            //check with server date if not blocks all the future dates
            if (AppSession.getInstance().getServerDate() != null) {

                String serverDate_str = AppSession.getInstance().getServerDate();
                Date serverDate = DateUtils.parseDate(serverDate_str,
                        "yyyy-MM-dd'T'HH:mm:ss");
                Calendar serverDateCal = DateUtils.getNowCalendar();
                serverDateCal.setTime(serverDate);

                //remove time of day to compare only at day level
                serverDateCal.set(Calendar.HOUR_OF_DAY, 0);
                serverDateCal.set(Calendar.MINUTE, 0);
                serverDateCal.set(Calendar.SECOND, 0);
                serverDateCal.set(Calendar.MILLISECOND, 0);

                appointmentDate.set(Calendar.HOUR_OF_DAY, 0);
                appointmentDate.set(Calendar.MINUTE, 0);
                appointmentDate.set(Calendar.SECOND, 0);
                appointmentDate.set(Calendar.MILLISECOND, 0);

                if ((appointmentDate.after(serverDateCal))) {
                    AppLog.info("isServerdateFuture true");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        AppLog.info("isServerdateFuture false");
        return false;
    }

    /**
     * Builds badge icons for the first guest in the response. String flags count as set when they
     * are anything other than "0", except the CTA badge, which shows when its flag is "0".
     * Membership status 1–3 picks an icon. A positive due amount shows the currency symbol drawn
     * in red. A card-on-file Boolean of true shows one icon, and false shows the not-on-file icon
     * unless "CreditCardEntryForAppointment" is 0. null shows neither.
     */
    public static LinearLayout buildGuestIconsLayout(GuestDetailsResponse guesDetails, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ImageView imageView;
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.item_guest_details, null,
                true);


        //Badge
        if (guesDetails != null && guesDetails.getData() != null && guesDetails.getData().getGuests() != null &&
                guesDetails.getData().getGuests().size() > 0) {
            GuestProfile guestProfile = guesDetails.getData().getGuests().get(0);

            if (guestProfile.getNewClient() != null && !guestProfile.getNewClient().equalsIgnoreCase("0")) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_new_client);
                linearLayout.addView(imageView);
            }
            if (guestProfile.getHighSpender() != null && !guestProfile.getHighSpender().equalsIgnoreCase("0")) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_high_spender_new);
                linearLayout.addView(imageView);
            }
            if (guestProfile.getLowFeedback() != null && !guestProfile.getLowFeedback().equalsIgnoreCase("0")) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_low_feedback_new);
                linearLayout.addView(imageView);
            }
            if (guestProfile.getMembershipStatus() != null && !guestProfile.getMembershipStatus().equalsIgnoreCase("0")) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                if (guestProfile.getMembershipStatus().equals("1")) {
                    imageView.setImageResource(R.drawable.ic_member);
                } else if (guestProfile.getMembershipStatus().equals("2")) {
                    imageView.setImageResource(R.drawable.ic_expired_membership);
                } else if (guestProfile.getMembershipStatus().equals("3")) {
                    imageView.setImageResource(2131231819);
                }
                linearLayout.addView(imageView);
            }
            if (guestProfile.getNoShow() != null && !guestProfile.getNoShow().equalsIgnoreCase("0")) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_no_show_new);
                linearLayout.addView(imageView);
            }
            if (guestProfile.getActivePackage() != null && !guestProfile.getActivePackage().equalsIgnoreCase("0")) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_active_package);
                linearLayout.addView(imageView);
            }
            if (guestProfile.getRegularClient() != null && !guestProfile.getRegularClient().equalsIgnoreCase("0")) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_regular_client);
                linearLayout.addView(imageView);
            }

            if (guestProfile.getOtherCenter() != null && !guestProfile.getOtherCenter().equalsIgnoreCase("0")) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_other_center);
                linearLayout.addView(imageView);
            }
            if (guestProfile.getCtaStatus() != null && guestProfile.getCtaStatus().equalsIgnoreCase("0")) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_cta);
                linearLayout.addView(imageView);
            }

            if (guestProfile.getDueAmount() > 0) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageBitmap(createTextBitmap(CurrencyCodes.getCurrencyCode(AppSession.getInstance().getPreferences().getCurrencyId()), 50,
                        context.getResources().getColor(R.color.red)));
                linearLayout.addView(imageView);
            }

            if (guestProfile.getProfileAlert() != null && guestProfile.getProfileAlert()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_profile_alert);
                linearLayout.addView(imageView);
            }

            if (guestProfile.getCardOnFile() != null && guestProfile.getCardOnFile()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_cof);
                linearLayout.addView(imageView);
            }

            if (guestProfile.getCardOnFile() != null && !guestProfile.getCardOnFile() &&
                    PreferenceUtil.getInt("CreditCardEntryForAppointment", 1) != 0) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_cc_not_on_file);
                linearLayout.addView(imageView);
            }

        }

        return linearLayout;
    }

    /**
     * Builds one vertical layout from fields and group lists. Every non-choice view is tagged with
     * its CustomField, which the reader helpers rely on. Consecutive Checkbox fields share one
     * ChoiceGroupView. Groups become a wrapper holding an untagged title TextView at child 0 and a
     * recursive layout at child 1. Dropdown and Radio Button fields with no options add nothing.
     */
    public static LinearLayout buildFieldsLayout(final Context context, ArrayList dataList) {
        AppLog.info("dataList=" + Arrays.toString(dataList.toArray()));
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams colParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(colParams);
        linearLayout.setPadding(0, (int) context.getResources().getDimension(R.dimen.cd_margin_between_fields), 0, 0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        if (dataList.size() > 0) {

            for (int i = 0; i < dataList.size(); i++) {
                View view = null;
                // A list item is a group of fields, anything else is a single field
                if (dataList.get(i) instanceof CustomField) {
                    CustomField customDataItem = (CustomField) dataList.get(i);
                    int bgColor = context.getResources().getColor(R.color.white);
                    if (!isNullOrEmpty(customDataItem.getBackgroundColor())) {
                        try {
                            bgColor = Color.parseColor(customDataItem.getBackgroundColor());
                        } catch (IllegalArgumentException exception) {

                        }
                    }
                    switch (customDataItem.getFieldType()) {

                        case "Label":
                            // define the layout parameters
                            LinearLayout.LayoutParams paramsL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            TextView textView = new TextView(context);
                            view = textView;
                            // set layout parameters to text view
                            textView.setLayoutParams(paramsL);
                            textView.setPadding((int) context.getResources().getDimension(R.dimen.cd_margin_left), 0, (int) context.getResources().getDimension(R.dimen.cd_margin_left), (int) context.getResources().getDimension(R.dimen.cd_field_margin_down));
                            // set text from customDataItem
                            String labelTxt = customDataItem.getAnswer();
                            // The label text falls back from the answer to the default value, then
                            // the question, then a localized placeholder, and is rendered as
                            // legacy HTML.
                            if (isNullOrEmpty(labelTxt)) {
                                labelTxt = customDataItem.getDefaultValue();
                            }
                            if (isNullOrEmpty(labelTxt)) {
                                labelTxt = customDataItem.getQuestion();
                            }
                            if (isNullOrEmpty(labelTxt)) {
                                labelTxt = Localizer.getInstance().getString(R.string.custom_name);
                            }
                            AppLog.info("customDataItem.=" + customDataItem);
                            AppLog.info("labelText=" + labelTxt);
                            textView.setText(Html.fromHtml(labelTxt, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.NORMAL);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_question_text_size));
                            textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_/roboto_regular.ttf"));
                            // set text color of txtView
                            textView.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
                            break;
                        case "Checkbox":
                            //Check if previous checkbox view added
                            boolean isChoiceGroupAdded = linearLayout.getChildAt(linearLayout.getChildCount() - 1) instanceof ChoiceGroupView;
                            if (isChoiceGroupAdded) {
                                ((ChoiceGroupView) linearLayout.getChildAt(linearLayout.getChildCount() - 1)).addQuestion(customDataItem);
                            } else {
                                ChoiceGroupView choiceGroupView = new ChoiceGroupView(context);
                                view = choiceGroupView;
                                //Check if previous customDataItem is a question label and update the padding
                                if (linearLayout.getChildAt(linearLayout.getChildCount() - 1) instanceof TextView) {
                                    linearLayout.getChildAt(linearLayout.getChildCount() - 1).setPadding((int) context.getResources().getDimension(R.dimen.cd_margin_left), 0,
                                            (int) context.getResources().getDimension(R.dimen.cd_margin_left), (int) context.getResources().getDimension(R.dimen.cd_group_margin_top));
                                }
                                choiceGroupView.addQuestion(customDataItem);
                            }

                            break;

                        case "Dropdown":

                            if (!isNullOrEmpty(customDataItem.getOptions())) {
                                view = createDropdownView(context, customDataItem);
                            }
                            break;
                        case "Textbox":
                            view = createTextInputView(context, customDataItem, false, true);
                            break;
                        case "Textbox - Large":
                            view = createTextInputView(context, customDataItem, false, false);
                            break;
                        case "Number":
                            view = createTextInputView(context, customDataItem, true, true);
                            break;
                        case "Date":
                            view = createDatePickerView(context, customDataItem);
                            break;
                        case "Radio Button":
                            if (!isNullOrEmpty(customDataItem.getOptions())) {
                                RadioChoiceGroup radioChoiceGroup = new RadioChoiceGroup(context);
                                view = radioChoiceGroup;
                                List<String> radioItems = Arrays.asList(customDataItem.getOptions().split(","));
                                radioChoiceGroup.setQuestion(customDataItem.getQuestion());
                                radioChoiceGroup.setItems(radioItems);
                                if (customDataItem.isRequired()) {
                                    radioChoiceGroup.applyRecommendedStyle();
                                }
                                // Selects the radio item equal to the answer, or else the default,
                                // comparing case-sensitively against the option text.
                                String checkedValue = isNullOrEmpty(customDataItem.getAnswer()) ? customDataItem.getDefaultValue() : customDataItem.getAnswer();
                                if (!isNullOrEmpty(checkedValue)) {
                                    for (int j = 0; j < radioItems.size(); j++) {
                                        if (checkedValue.equals(radioItems.get(j))) {
                                            radioChoiceGroup.setSelectedItem(j);
                                        }
                                    }
                                }
                            }
                            break;
                        case "File":
                            LinearLayout.LayoutParams fileLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            LinearLayout fileLinearLayout = new LinearLayout(context);
                            fileLinearLayout.setLayoutParams(fileLayoutParams);
                            fileLinearLayout.setOrientation(LinearLayout.VERTICAL);
                            View questionView = createQuestionLabel(context, customDataItem, "fonts/roboto_/roboto_regular.ttf", null);
                            fileLinearLayout.addView(questionView);
                            ImageView imageView = new ImageView(context);
                            Drawable drawable = context.getResources().getDrawable(2131231476);
                            imageView.setImageDrawable(drawable);
                            LinearLayout.LayoutParams imgParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                            imgParms.setMargins((int) context.getResources().getDimension(R.dimen.cd_margin_left), 0, (int) context.getResources().getDimension(R.dimen.cd_margin_left), 0);
                            imageView.setLayoutParams(imgParms);
                            fileLinearLayout.addView(imageView);

                            LayoutInflater fileInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            LinearLayout fileAttLayout = (LinearLayout) fileInflater.inflate(R.layout.view_attachment, null, true);

                            LinearLayout.LayoutParams attFileParms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            attFileParms.setMargins((int) context.getResources().getDimension(R.dimen.cd_margin_left), (int) context.getResources().getDimension(R.dimen.cd_question_margin_down),
                                    (int) context.getResources().getDimension(R.dimen.cd_margin_left), (int) context.getResources().getDimension(R.dimen.cd_question_margin_down));
                            fileAttLayout.setLayoutParams(attFileParms);
                            fileLinearLayout.addView(fileAttLayout);
                            view = fileLinearLayout;

                            break;
                        case "Yes/No":
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            LinearLayout linearLayoutYN = (LinearLayout) inflater.inflate(R.layout.cd_yes_no, null, true);
                            final TextView questionText = (TextView) linearLayoutYN.findViewById(R.id.tv_yes_no_question);
                            final RadioGroup questionRadioGroup = (RadioGroup) linearLayoutYN.findViewById(R.id.rg_yes_no);
                            RadioButton questionRadioButtonYes = (RadioButton) linearLayoutYN.findViewById(R.id.rbYes);

                            RadioButton questionRadioButtonNo = (RadioButton) linearLayoutYN.findViewById(R.id.rbNo);
                            questionText.setText(customDataItem.getQuestion());

                            if (customDataItem.isRequired()) {
                                questionText.setCompoundDrawablesWithIntrinsicBounds(2131231789, 0, 0, 0);
                                questionText.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding));
                            }

                            String answer = "";
                            if (!isNullOrEmpty(customDataItem.getAnswer()) || !isNullOrEmpty(customDataItem.getDefaultValue())) {
                                if (isNullOrEmpty(customDataItem.getAnswer())) {
                                    answer = customDataItem.getDefaultValue();
                                } else {
                                    answer = customDataItem.getAnswer();
                                }
                                if (answer.equals("1")) {
                                    questionRadioGroup.check(questionRadioButtonYes.getId());
                                } else if (answer.equals("0")) {
                                    questionRadioGroup.check(questionRadioButtonNo.getId());
                                }
                            }

                            questionRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    questionText.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
                                }
                            });

                            view = linearLayoutYN;

                            break;
                        case "Image":
                            view = createAttachmentAnswerView(context, customDataItem);
                            break;
                        case "Signature":
                            view = createSignatureView(context, customDataItem);
                            break;
                    }
                    if (view != null) {
                        view.setBackgroundColor(bgColor);
                        // ChoiceGroupView is left untagged, so collectFormAnswers and
                        // validateRequiredFields recurse into its inner layout instead of reading
                        // it as one field.
                        if (!(view instanceof ChoiceGroupView)) {
                            view.setTag(customDataItem);
                        }
                    }

                } else {
                    ArrayList listCol = (ArrayList) dataList.get(i);
                    view = new LinearLayout(context);
                    ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
                    // if color changes
                    if (listCol.get(0) instanceof CustomField && !isNullOrEmpty(((CustomField) listCol.get(0)).getBackgroundColor())) {
                        try {
                            view.setBackgroundColor(Color.parseColor(((CustomField) listCol.get(0)).getBackgroundColor()));
                        } catch (IllegalArgumentException exception) {

                        }
                    } else {
                        view.setBackgroundColor(context.getResources().getColor(R.color.white));
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, (int) context.getResources().getDimension(R.dimen.cd_group_name_margin_top), 0, 0);
                    LinearLayout.LayoutParams colParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    colParams1.setMargins(0, (int) context.getResources().getDimension(R.dimen.cd_group_margin_top), 0, 0);
                    view.setLayoutParams(colParams1);
                    TextView textViewName = new TextView(context);
                    textViewName.setText(((CustomField) listCol.get(0)).getGroupName());
                    textViewName.setLayoutParams(layoutParams);
                    textViewName.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    textViewName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) context.getResources().getDimension(R.dimen.cd_group_text_size));
                    textViewName.setPadding((int) context.getResources().getDimension(R.dimen.cd_margin_left), 0, 0, 0);
                    view.setClickable(false);
                    ((LinearLayout) view).addView(textViewName);
                    ((LinearLayout) view).addView(buildFieldsLayout(context, listCol));
                }
                if (view != null) {
                    if (linearLayout.getChildCount() == 0) {

                        // Only the first child gets extra top padding, which separates it from
                        // whatever sits above this layout.
                        int topPadding = view.getPaddingTop() + (int) context.getResources().getDimension(R.dimen.cd_group_name_margin_top);
                        view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), view.getPaddingBottom());
                    }

                    linearLayout.addView(view);
                }
            }
        }
        return linearLayout;

    }

    /**
     * Removes everything except digits. In guest mode lowercase "x" is kept too, so "(555)
     * 123-4567 x12" becomes "5551234567x12" in guest mode and "555123456712" otherwise.
     */
    public static String stripPhoneFormatting(String inputMobileNumber) {
        String mobileNumber = inputMobileNumber;
        if (isGuestModeEnabled()) {
            mobileNumber = mobileNumber.replaceAll("[^0-9x]", "");
        } else {
            mobileNumber = mobileNumber.replaceAll("[^0-9]", "");
        }
        return mobileNumber;
    }

    /**
     * Wraps the Date in a calendar so the day-level server comparison can run. The calendar is
     * local, so the caller's date is not changed.
     */
    public static boolean isDateAfterServer(Date date) {
        Calendar appointmentDate = DateUtils.getNowCalendar();
        appointmentDate.setTime(date);
        return isAfterServerDate(appointmentDate);
    }

    /**
     * Builds badge icons from boolean guest flags in a fixed order. Exactly one of the
     * card-on-file and not-on-file icons is added. The recurring and rebooked icons come from the
     * "@"-separated prepay flags read with isOptionChecked. A null flags object gives an empty
     * layout, and prepay is then ignored.
     */
    public static LinearLayout buildGuestBadgesLayout(GuestFlags guestFlags, String prepay, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ImageView imageView;
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.item_guest_details, null,
                true);

        if (guestFlags != null) {
            if (guestFlags.isAutoPay()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.auto_pay);
                linearLayout.addView(imageView);
            }

            if (guestFlags.isNewClient()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_new_client);
                linearLayout.addView(imageView);
            }
            if (guestFlags.isHighSpender()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_high_spender_new);
                linearLayout.addView(imageView);
            }
            if (guestFlags.isLowFeedback()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_low_feedback_new);
                linearLayout.addView(imageView);
            }
            // Any status above 0 adds an image. Statuses 1, 2 and 3 pick icons, and a higher
            // status adds an image with no icon set.
            if (guestFlags.getMembershipStatus()>0) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                if (guestFlags.getMembershipStatus() == 1) {
                    imageView.setImageResource(R.drawable.ic_member);
                } else if (guestFlags.getMembershipStatus() == 2) {
                    imageView.setImageResource(R.drawable.ic_expired_membership);
                } else if (guestFlags.getMembershipStatus() == 3) {
                    imageView.setImageResource(2131231819);
                }
                linearLayout.addView(imageView);
            }
            if (guestFlags.isNoShow()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_no_show_new);
                linearLayout.addView(imageView);
            }
            if (guestFlags.hasActivePackage()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_active_package);
                linearLayout.addView(imageView);
            }
            if (guestFlags.isNoShow()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(2131231728);
                linearLayout.addView(imageView);
            }
            if (guestFlags.isRegularClient()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_regular_client);
                linearLayout.addView(imageView);
            }
            if (guestFlags.isNotRecentClient()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_not_recent_client);
                linearLayout.addView(imageView);
            }
            if (guestFlags.isOtherCenterClient()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_other_center_client);
                linearLayout.addView(imageView);
            }
            if (guestFlags.hasCta()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_cta);
                linearLayout.addView(imageView);
            }
            if (guestFlags.hasDueAmount()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageBitmap(createTextBitmap(CurrencyCodes.getCurrencyCode(AppSession.getInstance().getPreferences().getCurrencyId()), 50,
                        context.getResources().getColor(R.color.red)));
                linearLayout.addView(imageView);
            }
            if (guestFlags.hasProfileAlert()) {

                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_profile_alert);

                linearLayout.addView(imageView);
            }
            if (guestFlags.hasCardOnFile()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_cof);
                linearLayout.addView(imageView);
            }
            if (!guestFlags.hasCardOnFile()) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_cc_not_on_file);
                linearLayout.addView(imageView);
            }
            if (CommonUtils.isOptionChecked(prepay, RebookIndicator.RECURRING.getIndicator())) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_recurring);
                linearLayout.addView(imageView);
            }
            if (CommonUtils.isOptionChecked(prepay, RebookIndicator.REBOOK.getIndicator())) {
                imageView = (ImageView) inflater.inflate(R.layout.item_guest_details_image, null, true);
                imageView.setImageResource(R.drawable.ic_rebooked);
                linearLayout.addView(imageView);
            }


        }

        return linearLayout;
    }


    /**
     * Builds the input view for an Image field: the label, a tab row with the "no annotation" text
     * and two icons, and a 100 × 100 zoomable image. No click handlers are attached here.
     * buildFieldsLayout tags the result, and getAnswerValue then returns its "linearLayout"
     * marker.
     */
    public static LinearLayout createAttachmentAnswerView(final Context context, CustomField customDataItem) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding((int) context.getResources().getDimension(R.dimen.cd_margin_left),
                0, (int) context.getResources().getDimension(R.dimen.cd_margin_left),
                (int) context.getResources().getDimension(R.dimen.cd_margin_between_fields));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) context.getResources().getDimension(R.dimen.cd_field_margin_sides_fallback), 0, 0, 0);
        View questionTxt = createQuestionLabel(context, customDataItem, "fonts/roboto_/roboto_regular.ttf", null);
        questionTxt.setLayoutParams(params);
        linearLayout.addView(questionTxt);
        LinearLayout linearLayoutView = new LinearLayout(context);
        linearLayoutView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayoutView.setPadding(0, 20, 0, 20);
        linearLayoutView.setBackgroundColor(context.getResources().getColor(R.color.color_cd_image_tab));
        linearLayoutView.setOrientation(LinearLayout.HORIZONTAL);
        TextView answerTxt = new TextView(context);
        answerTxt.setText(Localizer.getInstance().getString(R.string.no_annotation));
        answerTxt.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
        answerTxt.setPadding(40, 0, 0, 0);
        answerTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_question_text_size));
        LinearLayout.LayoutParams txtBtnParms = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        txtBtnParms.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER;
        answerTxt.setLayoutParams(txtBtnParms);
        linearLayoutView.addView(answerTxt);
        ImageView cdImageIconDel = new ImageView(context);
        cdImageIconDel.setImageDrawable(context.getResources().getDrawable(2131230944));
        cdImageIconDel.setPadding((int) context.getResources().getDimension(R.dimen.cd_icon_padding_left),
                (int) context.getResources().getDimension(R.dimen.cd_icon_padding_top),
                (int) context.getResources().getDimension(R.dimen.cd_icon_padding_left),
                (int) context.getResources().getDimension(R.dimen.cd_icon_padding_top));
        linearLayoutView.addView(cdImageIconDel);

        ImageView cdImageIcon = new ImageView(context);
        cdImageIcon.setImageDrawable(context.getResources().getDrawable(2131231451));
        cdImageIcon.setPadding((int) context.getResources().getDimension(R.dimen.cd_icon_padding_left),
                (int) context.getResources().getDimension(R.dimen.cd_icon_padding_top),
                (int) context.getResources().getDimension(R.dimen.cd_icon_padding_left),
                (int) context.getResources().getDimension(R.dimen.cd_icon_padding_top));

        linearLayoutView.addView(cdImageIcon);

        final ZoomableImageView zoomable =
                new ZoomableImageView(context, null, null, false, false);
        zoomable.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
        linearLayout.addView(linearLayoutView);
        linearLayout.addView(zoomable);
        return linearLayout;
    }

    /**
     * new BigDecimal(double) rounds the exact binary value. 2.675 is stored as 2.67499…, so this
     * gives "2.67", whereas formatCurrencyAmount goes through Double.toString and gives 2.68.
     */
    public static String formatDecimal(double amount) {
        return new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The size bits of screenLayout must be LARGE (3) or more, and the smallest width must be at
     * least 600 dp.
     */
    public static boolean isTabletScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & 0xf) >= 3
                && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Starts from the smaller of the rounded height and width ratios, then raises it until the
     * decoded pixel count is no more than twice the requested count. Worked example: a 4000 × 3000
     * source with a 2000 × 1500 request gives ratios 2 and 2, and 12 M / 4 = 3 M is within the 6 M
     * cap, so the result is 2. Android's decoder may round the value to a power of two.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize;
        if (height <= reqHeight && width <= reqWidth) {
            inSampleSize = 1;
        } else {
            inSampleSize = Math.round((float) height / reqHeight);
            int widthRatio = Math.round((float) width / reqWidth);
            if (inSampleSize >= widthRatio) {
                inSampleSize = widthRatio;
            }
        }
        final float totalPixels = width * height;
        // Keep the decoded bitmap below twice the requested pixel count
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    /**
     * Chooses the read-only view for a field type. A Dropdown with no options falls through into
     * default and gives null. Unknown types give null, and Checkbox gives null unless its answer
     * is 1, so callers must skip null views.
     */
    public static View createFieldAnswerView(Context context, CustomField customDataItem) {
        View view;
        switch (customDataItem.getFieldType()) {
            case "Number":
                view = createNumberAnswerView(context, customDataItem);
                break;
            case "Yes/No":
                view = createYesNoAnswerView(context, customDataItem);
                break;
            case "Signature":
                view = createSignatureAnswerView(context, customDataItem);
                break;
            case "Textbox - Large":
                view = createLargeTextAnswerView(context, customDataItem);
                break;
            case "Dropdown":
                if (!isNullOrEmpty(customDataItem.getOptions())) {
                    view = createDropdownViewOrNull(context, customDataItem);
                    break;
                }
            default:
                view = null;
                break;
            case "Date":
                view = createDateAnswerView(context, customDataItem);
                break;
            case "File":
                view = createFileAnswerView(context, customDataItem);
                break;
            case "Image":
                view = createImageAnswerView(context, customDataItem);
                break;
            case "Label":
                view = createAnswerLabelView(context, customDataItem);
                break;
            case "Textbox":
                view = createTextAnswerView(context, customDataItem);
                break;
            case "Radio Button":
                view = createRadioAnswerView(context, customDataItem);
                break;
            case "Checkbox":
                view = createCheckboxAnswerView(context, customDataItem);
                break;
        }
        return view;
    }

    /**
     * Double.toString yields the shortest decimal text, so 2.675 rounds half-up to "2.68". A
     * negative amount is shown as "-", then the symbol, then the absolute value, with no space.
     */
    public static String formatCurrencyAmount(double amount) {
        String symbol = getCurrencySymbol();
        if (amount < 0.0) {
            return "-" + symbol + new BigDecimal(Double.toString(-amount)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        return symbol + new BigDecimal(Double.toString(amount)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The difference is the device's current time minus the server time, so adding it back gives
     * the device's current instant. The test therefore compares the device's current time with
     * date, and the server date only has to be present and parse. No server date gives false.
     */
    public static boolean isServerTimeAfter(Date date) {
        String serverDate = AppSession.getInstance().getServerDate();
        if (serverDate != null) {
            Calendar serverCalendar = Calendar.getInstance();
            serverCalendar.setTime(DateUtils.parseDate(serverDate, "yyyy-MM-dd'T'HH:mm:ss"));
            long difference = Calendar.getInstance().getTimeInMillis() - serverCalendar.getTimeInMillis();
            serverCalendar.setTimeInMillis(serverCalendar.getTimeInMillis() + difference);
            if (serverCalendar.getTime().after(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the guest asynchronously, with forceRefresh and a fixed trailing argument of 1. On
     * success the response becomes the booking cart. Errors are only logged, so the cart is left
     * unchanged.
     */
    public static void loadGuestDetails(Guest guest, Context context, String centerId, boolean forceRefresh) {
        ApiClient2.getService().getGuestById(centerId, guest.getId(), forceRefresh, 1).enqueue(new BaseCallback<GuestDetailsResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                AppLog.info("Guest set error");
            }

            @Override
            protected void onApiError(ApiError apiError) {
                AppLog.info("Guest set error");
            }

            @Override
            protected void onSuccess(GuestDetailsResponse response) {
                AppLog.info("Guest set success ");
                BookingBaseActivity.setBookingCart(response);
            }
        });
    }

    /**
     * Builds a read-only list with one view per field, each tagged with its field, and dividers
     * between them. The first field's group name becomes a header, and its colour, if it parses,
     * becomes the background of the whole list. Null views from createFieldAnswerView are skipped.
     */
    public static LinearLayout buildAnswersLayout(Context context, ArrayList<CustomField> dataList) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.color.white);
        int horizontalPadding = (int) dpToPx(context, 16.0f);
        int verticalPadding = (int) dpToPx(context, 20.0f);
        linearLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        linearLayout.setDividerDrawable(context.getResources().getDrawable(R.drawable.divider_item_30dp));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                CustomField customDataItem = dataList.get(i);
                if (i == 0) {
                    if (!isNullOrEmpty(customDataItem.getGroupName())) {
                        TextView groupNameView = new AccentTextView(context);
                        groupNameView.setText(customDataItem.getGroupName());
                        linearLayout.addView(groupNameView);
                    }
                    if (!isNullOrEmpty(customDataItem.getBackgroundColor())) {
                        try {
                            linearLayout.setBackgroundColor(Color.parseColor(customDataItem.getBackgroundColor()));
                        } catch (IllegalArgumentException exception) {

                        }
                    }
                }
                View view = createFieldAnswerView(context, customDataItem);
                if (view != null) {
                    view.setTag(customDataItem);
                    linearLayout.addView(view);
                }
            }
        }
        return linearLayout;
    }

    /**
     * A negative amount is shown unsigned in parentheses. With symbol "S", −3.5 at scale 2 gives
     * "(S3.50)". Rounding is half-up on the Double.toString text.
     */
    public static String formatCurrencyDecimals(double amount, int scale, int currencyId) {
        String symbol = CurrencyCodes.getCurrencyCode(currencyId);
        if (amount < 0.0) {
            return "(" + symbol + new BigDecimal(Double.toString(-amount)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + ")";
        }
        return symbol + new BigDecimal(Double.toString(amount)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Reads the system "time_12_24" setting. Only the value 24 means 24-hour format, and a missing
     * setting counts as 12-hour.
     */
    public static boolean is24HourFormat(Context context) {
        int timeFormat;
        try {
            timeFormat = Settings.System.getInt(context.getContentResolver(), "time_12_24");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            timeFormat = 0;
        }
        return timeFormat == 24;
    }

    /**
     * True as soon as any role has full access. A null or empty list gives false.
     */
    public static boolean hasFullAccessRole(List<SecurityRole> roles) {
        if (roles != null) {
            for (int i = 0; i < roles.size(); i++) {
                if (roles.get(i).isFullAccess()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a signature field with the label at child 0, the 200 × 100 dp tap-to-add text at
     * child 1 and the image at child 2. getAnswerValue, collectFormAnswers and setSignatureBitmap
     * rely on these positions. Exactly one of the text and the image is visible.
     */
    public static LinearLayout createSignatureView(Context context, CustomField customDataItem) {
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams((int) dpToPx(context, 200.0f),
                (int) dpToPx(context, 100.0f));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.cd_field_margin_down));
        linearLayout.addView(createQuestionLabel(context, customDataItem, "fonts/roboto_/roboto_regular.ttf", null));
        TextView tapToAddTxt = new TextView(context);
        LinearLayout.LayoutParams tapParams = new LinearLayout.LayoutParams((int) dpToPx(context, 200.0f),
                (int) dpToPx(context, 100.0f));
        tapParams.setMargins((int) context.getResources().getDimension(R.dimen.cd_margin_left), 0,
                (int) context.getResources().getDimension(R.dimen.cd_margin_left), 0);
        tapToAddTxt.setLayoutParams(tapParams);
        tapToAddTxt.setBackground(context.getResources().getDrawable(R.drawable.bg_signature));
        tapToAddTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_button_text_size));
        tapToAddTxt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_/roboto_regular.ttf"));
        tapToAddTxt.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
        tapToAddTxt.setGravity(Gravity.CENTER);
        tapToAddTxt.setText(Localizer.getInstance().getString(R.string.tap_to_add));
        ImageView signatureImage = new ImageView(context);
        if (!isNullOrEmpty(customDataItem.getAnswer())) {
            try {
                // Strip the data URI prefix before decoding
                String encoded = customDataItem.getAnswer().substring(customDataItem.getAnswer().indexOf(",") + 1);
                signatureImage.setImageBitmap(BitmapFactoryInstrumentation.decodeStream(new ByteArrayInputStream(Base64.decode(encoded.getBytes(),
                        Base64.DEFAULT))));
                tapToAddTxt.setVisibility(View.GONE);
                signatureImage.setVisibility(View.VISIBLE);
            } catch (IllegalArgumentException e) {
                tapToAddTxt.setVisibility(View.VISIBLE);
                signatureImage.setVisibility(View.GONE);
            }
        } else {
            tapToAddTxt.setVisibility(View.VISIBLE);
            signatureImage.setVisibility(View.GONE);
        }
        signatureImage.setLayoutParams(imageParams);
        linearLayout.addView(tapToAddTxt);
        linearLayout.addView(signatureImage);
        return linearLayout;
    }

    /**
     * Same output as formatCurrencyDecimals, but the caller supplies the symbol.
     */
    public static String formatAmountWithSymbol(double amount, int scale, String symbol) {
        // Same rounding and parentheses as formatCurrencyDecimals, so −12.5 at scale 2 with symbol
        // "S" gives "(S12.50)".
        if (amount < 0.0) {
            return "(" + symbol + new BigDecimal(Double.toString(-amount)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + ")";
        }
        return symbol + new BigDecimal(Double.toString(amount)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Compares "yyyy-MM-dd" strings in the default zone. Text that is not ISO seconds gives a null
     * date, and equals(null) then returns false.
     */
    public static boolean isSameDayAsToday(String dateTime) {
        DateUtils.applyTimeZoneAndGetNow();
        if (formatDate(DateUtils.getNowCalendar().getTime(), "yyyy-MM-dd").equals(formatDate(parseDate(dateTime, "yyyy-MM-dd'T'HH:mm:ss"), "yyyy-MM-dd"))) {
            return true;
        }
        return false;
    }

    /**
     * True as soon as any role has partial access. A null or empty list gives false.
     */
    public static boolean hasPartialAccessRole(List<SecurityRole> roles) {
        if (roles != null) {
            for (int i = 0; i < roles.size(); i++) {
                if (roles.get(i).isPartialAccess()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a text field with the label at child 0 and the EditText at child 1, positions read by
     * getAnswerValue, collectFormAnswers and setFieldErrorState. The default value appears only as
     * a hint, so it is never returned as the answer. isDecimal switches the input type to decimal
     * numbers.
     */
    public static LinearLayout createTextInputView(final Context context, CustomField customDataItem, boolean isDecimal, boolean isSingleLine) {
        final LinearLayout container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.cd_field_margin_down));
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(createQuestionLabel(context, customDataItem, "fonts/roboto_/roboto_regular.ttf", null));
        final EditText editText = new EditText(context);
        editText.setHint(customDataItem.getDefaultValue());
        editText.setText(customDataItem.getAnswer());
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_answer_text_size));
        editText.setSingleLine(isSingleLine);
        if (isDecimal) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        editText.setBackground(context.getResources().getDrawable(R.drawable.cd_edit_text));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) context.getResources().getDimension(R.dimen.cd_margin_left), 0,
                (int) context.getResources().getDimension(R.dimen.cd_margin_left), 0);
        editText.setLayoutParams(params);
        editText.setPadding(0, (int) context.getResources().getDimension(R.dimen.cd_minimum_fallback_padding), 0,
                (int) context.getResources().getDimension(R.dimen.cd_minimum_padding));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clear the error state once the user starts typing
                if (start == 0 && !CommonUtils.isNullOrEmpty(s.toString())) {
                    editText.setBackground(context.getResources().getDrawable(R.drawable.cd_edit_text));
                    CommonUtils.setFieldErrorState(context, container, false);
                }
            }
        });
        container.addView(editText);
        return container;
    }

    /**
     * Builds a temporary invoice with one item per appointment, carrying its status. An
     * appointment without a service counts as removed. The temporary invoice is then judged by
     * getInvoiceProgressState. No appointments gives NOT_STARTED.
     */
    public static ProgressState getGroupProgressState(AppointmentGroup group) {
        Invoice invoice = new Invoice();
        if (group.getAppointments() != null && !group.getAppointments().isEmpty()) {
            List<AppointmentInvoiceItem> invoiceItems = new ArrayList<>();
            for (Appointment appointment : group.getAppointments()) {
                AppointmentInvoiceItem invoiceItem = new AppointmentInvoiceItem();
                InvoiceServiceItem serviceItem = new InvoiceServiceItem();
                serviceItem.setStatus(appointment.getStatus());
                serviceItem.setRemoved(appointment.getService() == null || appointment.getService().isRemoved());
                invoiceItem.setItem(serviceItem);
                invoiceItems.add(invoiceItem);
            }
            invoice.setAppointmentInvoiceItems(invoiceItems);
            return getInvoiceProgressState(invoice);
        }
        return ProgressState.NOT_STARTED;
    }

    /**
     * Only forwards to validateRequiredFields.
     */
    public static boolean validateForm(Context context, LinearLayout holder) {
        return validateRequiredFields(context, holder);
    }

    /**
     * True when the role allows guest mode or the "is_guest_mode_enabled" preference is set. Same
     * rule as isGuestModeEnabled.
     */
    public static boolean isGuestModeActive() {
        if (!RoleManager.OtherMobilePermissions.isGuestModeAllowed()) {
            if (!PreferenceUtil.getBoolean("is_guest_mode_enabled", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads minute-level ISO text. parse(String) stops after the minutes, so "…T09:30:45" gives
     * 09:30. Failure gives null.
     */
    public static Date parseMinuteDateTime(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH).parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the matched day-package services instead of the appointment items when any exist.
     * Removed items are ignored. COMPLETED when every remaining item is completed, STARTED when
     * any remaining item has left NOT_STARTED, and NOT_STARTED otherwise. If every item is
     * removed, both counts are 0 and the result is COMPLETED.
     */
    public static ProgressState getInvoiceProgressState(Invoice invoice) {
        List<InvoiceServiceItem> items = getInvoiceLineItems(invoice);
        if (hasMatchingInvoiceItems(invoice)) {
            items = getMatchingInvoiceItems(invoice);
        }
        if (items != null && !items.isEmpty()) {
            int activeCount = 0;
            int completedCount = 0;
            boolean isStarted = false;
            for (InvoiceServiceItem item : items) {
                if (!item.isRemoved()) {
                    activeCount++;
                    ProgressState state = ProgressState.fromCode(item.getStatus());
                    if (state == ProgressState.COMPLETED) {
                        completedCount++;
                    }
                    if (state != ProgressState.NOT_STARTED) {
                        isStarted = true;
                    }
                }
            }
            if (activeCount == completedCount) {
                return ProgressState.COMPLETED;
            }
            if (isStarted) {
                return ProgressState.STARTED;
            }
        }
        return ProgressState.NOT_STARTED;
    }

    /**
     * The whole text must match Patterns.EMAIL_ADDRESS, and null gives false.
     */
    public static boolean isValidEmail(CharSequence email) {
        if (email == null) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when the role allows guest mode or the "is_guest_mode_enabled" preference is set.
     * stripPhoneFormatting uses it to keep "x".
     */
    public static boolean isGuestModeEnabled() {
        if (!RoleManager.OtherMobilePermissions.isGuestModeAllowed()) {
            if (!PreferenceUtil.getBoolean("is_guest_mode_enabled", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any failure gives null, including text that does not match and a null pattern.
     */
    public static Date parseDate(String dateTime, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the label used at child 0 of the input views. The text argument overrides the
     * question when it is not empty. Required fields get a left marker drawable.
     */
    public static TextView createQuestionLabel(Context context, CustomField customDataItem, String fontPath, String text) {
        TextView questionTxt = new TextView(context);
        questionTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_question_text_size));
        questionTxt.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto_/roboto_medium.ttf"));
        questionTxt.setLetterSpacing(0.05f);
        questionTxt.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
        questionTxt.setPadding((int) context.getResources().getDimension(R.dimen.cd_margin_left), 0, 0,
                (int) context.getResources().getDimension(R.dimen.cd_question_margin_down));
        if (isNullOrEmpty(text)) {
            questionTxt.setText(customDataItem.getQuestion());
        } else {
            questionTxt.setText(text);
        }
        if (customDataItem.isRequired()) {
            questionTxt.setCompoundDrawablesWithIntrinsicBounds(2131231789, 0, 0, 0);
            questionTxt.setCompoundDrawablePadding((int) context.getResources()
                    .getDimension(R.dimen.cd_recommended_drawable_padding));
        }
        return questionTxt;
    }

    /**
     * The configured range is text such as "7-15". With that range, a length of 10 passes and 16
     * fails. Every character counts, so strip formatting first. Without a configured range any
     * length passes. The range must have two integer parts.
     */
    public static boolean isValidPhoneLength(String phoneNumber) {
        if (AppSession.getInstance().getGuestSettings() != null && !isNullOrEmpty(AppSession.getInstance().getGuestSettings().getPhoneNumberLengthRange())) {
            // Range is given as "min-max"
            String[] range = AppSession.getInstance().getGuestSettings().getPhoneNumberLengthRange().split("-");
            int minLength = Integer.parseInt(range[0].trim());
            int maxLength = Integer.parseInt(range[1].trim());
            if (phoneNumber.length() < minLength || phoneNumber.length() > maxLength) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for any full-access role, or for a partial-access role with last-name visibility. A
     * null or empty list gives false.
     */
    public static boolean showGuestLastName(List<SecurityRole> roles) {
        if (roles != null) {
            for (int i = 0; i < roles.size(); i++) {
                if (roles.get(i).isFullAccess()) {
                    return true;
                }
                if (roles.get(i).isPartialAccess() && roles.get(i).isLastNameVisible()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Date answers are shown as stored, through buildAnswerView.
     */
    public static View createDateAnswerView(Context context, CustomField customDataItem) {
        return buildAnswerView(context, customDataItem);
    }

    /**
     * Shows the stored answer whenever it is not null, even when it is empty, and the default
     * otherwise. Without options the method gives null.
     */
    public static View createRadioAnswerView(Context context, CustomField customDataItem) {
        if (!isNullOrEmpty(customDataItem.getOptions())) {
            ItemPreviewView view = new ItemPreviewView(context);
            view.setQuestion(customDataItem.getQuestion());
            if (customDataItem.isRequired()) {
                view.styleQuestion();
            }
            if (customDataItem.getAnswer() != null) {
                view.setAnswer(customDataItem.getAnswer());
            } else {
                view.setAnswer(customDataItem.getDefaultValue());
            }
            return view;
        }
        return null;
    }

    /**
     * The whole text must match Patterns.WEB_URL, and null gives false.
     */
    public static boolean isValidUrl(CharSequence url) {
        if (url == null) {
            return false;
        }
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Paints the view opaque navy, RGB (0, 49, 113), only when the launching intent has the
     * "isFromPosV2" extra set to true.
     */
    public static void applyPosV2Background(Intent intent, View view) {
        if (intent != null && intent.getBooleanExtra("isFromPosV2", false) && view != null) {
            view.setBackgroundColor(Color.argb(255, 0, 49, 113));
        }
    }

    /**
     * English-locale format in the default zone. A null date gives null.
     */
    public static String formatDate(Date date, String pattern) {
        if (date != null) {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
        }
        return null;
    }

    /**
     * Writes "xxxxxx", then the last four characters of the part before the last "@", then "@" and
     * the domain. For example, "someone@host" gives "xxxxxxeone@host". Text without "@", or with
     * "@" first, gives just "xxxxxx". Blank input gives "".
     */
    public static String maskEmail(String email) {
        if (email != null && !email.trim().equals("")) {
            int atIndex = email.lastIndexOf("@");
            StringBuilder masked = new StringBuilder("xxxxxx");
            if (atIndex > 0) {
                String localPart = email.substring(0, atIndex);
                String domain = email.substring(atIndex + 1);
                int length = localPart.length();
                // Keep only the last four characters of the local part
                masked.append(length >= 4 ? localPart.substring(length - 4, length) : localPart);
                masked.append("@");
                masked.append(domain);
            }
            return masked.toString();
        }
        return "";
    }

    /**
     * Joins the values in the set's iteration order, then replaces the last ", " in the result
     * with " & ". {A, B, C} with ", " gives "A, B & C". The replacement looks for ", " whatever
     * the separator is, so a ", " inside a value can be the one replaced.
     */
    public static String joinWithAmpersand(Set<String> values, String separator) {
        StringBuilder builder = new StringBuilder();
        String prefix = "";
        for (String value : values) {
            builder.append(prefix);
            builder.append(value);
            prefix = separator;
        }
        // Replace the last ", " with " & "
        int lastIndex = builder.lastIndexOf(", ");
        if (lastIndex != -1) {
            builder.replace(lastIndex, lastIndex + 2, " & ");
        }
        return builder.toString();
    }

    /**
     * False when the device has no Bluetooth adapter.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * Writes the symbol, a space, and the amount with the given number of decimals. Negative
     * decimal counts become 0. No locale is passed, so the decimal mark follows the device locale.
     * Empty input gives "symbol 0.00" whatever the decimal count. Non-numeric input throws
     * NumberFormatException.
     */
    public static String formatCurrencyValue(int decimals, String value) {
        String symbol = CurrencyCodes.getCurrencyCode(PreferenceUtil.getPreferences().getInt("CurrencyId", 0));
        String amntStr = symbol + " 0.00";
        if (decimals < 0) {
            decimals = 0;
        }
        if (value != null && !TextUtils.isEmpty(value)) {
            double amount = Double.parseDouble(value);
            amntStr = symbol + " " + String.format("%." + decimals + "f", Double.valueOf(amount));
        }
        return amntStr;
    }

    /**
     * Turns service items into rows sorted by start time, leaving out add-ons. Items with a parent
     * id collect under their group key into one itemsByKey row. With the feature flag on,
     * groupable items of the same therapist share one row, whose date comes from the first item.
     * Everything else gets its own row. Users who can neither access the appointment book nor view
     * others' services see only their own items.
     */
    public static List<InvoiceGroup> groupInvoiceItems(List<InvoiceServiceItem> items) {
        HashMap<String, ArrayList<InvoiceServiceItem>> itemsByGroup = new HashMap<>();
        ArrayList<InvoiceGroup> groups = new ArrayList<>();
        String currentEmployeeId;
        if (AppSession.getInstance().getEmployee() != null) {
            currentEmployeeId = AppSession.getInstance().getEmployee().getId();
        } else {
            currentEmployeeId = null;
        }
        boolean canViewAll;
        if (!RoleManager.getInstance().isCanAccessAppointmentBook() && !RoleManager.OtherMobilePermissions.canViewOtherServices()) {
            canViewAll = false;
        } else {
            canViewAll = true;
        }
        LinkedHashMap<String, InvoiceGroup> groupsByTherapist = new LinkedHashMap<>();
        for (InvoiceServiceItem item : items) {
            if (!item.getService().isAddOn()) {
                if (!TextUtils.isEmpty(item.getParentItemId())) {
                    if (itemsByGroup.containsKey(item.getGroupKey())) {
                        // Hidden items are dropped before they join a group, so a group holds only
                        // items this user may see.
                        if (!canViewAll && (currentEmployeeId == null || !currentEmployeeId.equalsIgnoreCase(item.getTherapist().getId()))) {
                            continue;
                        }
                        ArrayList<InvoiceServiceItem> groupItems = itemsByGroup.get(item.getGroupKey());
                        groupItems.add(item);
                        itemsByGroup.put(item.getGroupKey(), groupItems);
                        continue;
                    }
                    if (!canViewAll && (currentEmployeeId == null || !currentEmployeeId.equalsIgnoreCase(item.getTherapist().getId()))) {
                        continue;
                    }
                    ArrayList<InvoiceServiceItem> groupItems = new ArrayList<>();
                    groupItems.add(item);
                    itemsByGroup.put(item.getGroupKey(), groupItems);
                    continue;
                }
                if (!canViewAll && (currentEmployeeId == null || !currentEmployeeId.equalsIgnoreCase(item.getTherapist().getId()))) {
                    continue;
                }
                // A LinkedHashMap keeps each therapist's row in first-seen order. The row is
                // already in the output list, so later items only join it.
                if (isFeatureFlagEnabled() && ServiceGroupingHelper.isGroupable(item)) {
                    String therapistId = item.getTherapist().getId();
                    if (groupsByTherapist.containsKey(therapistId)) {
                        groupsByTherapist.get(item.getTherapist().getId()).getItems().add(item);
                        continue;
                    }
                    InvoiceGroup group = new InvoiceGroup();
                    ArrayList<InvoiceServiceItem> groupItems = new ArrayList<>();
                    groupItems.add(item);
                    group.setItems(groupItems);
                    group.setDate(item.getStartTimeCalendar());
                    groupsByTherapist.put(therapistId, group);
                    groups.add(group);
                    continue;
                }
                InvoiceGroup group = new InvoiceGroup();
                ArrayList<InvoiceServiceItem> groupItems = new ArrayList<>();
                groupItems.add(item);
                group.setItems(groupItems);
                group.setDate(item.getStartTimeCalendar());
                groups.add(group);
            }
        }
        if (itemsByGroup.size() > 0) {
            // HashMap iteration order is unspecified. The sort below puts these rows in place by
            // their first item's start time.
            for (Map.Entry<String, ArrayList<InvoiceServiceItem>> entry : itemsByGroup.entrySet()) {
                ArrayList<InvoiceServiceItem> value = entry.getValue();
                String key = entry.getKey();
                HashMap<String, ArrayList<InvoiceServiceItem>> itemsByKey = new HashMap<>();
                itemsByKey.put(key, value);
                InvoiceGroup group = new InvoiceGroup();
                group.setItemsByKey(itemsByKey);
                group.setDate(value.get(0).getStartTimeCalendar());
                groups.add(group);
            }
        }
        // Sort groups by start time
        Collections.sort(groups, new Comparator<InvoiceGroup>() {
            @Override
            public int compare(InvoiceGroup group1, InvoiceGroup group2) {
                // The millisecond values of the two start times are compared as longs to get the
                // comparison sign.
                return Long.compare(group1.getDate().getTimeInMillis(), group2.getDate().getTimeInMillis());
            }
        });
        return groups;
    }

    /**
     * Tags the monitoring session with center, user, account, role, organization, base URL and
     * center name. Missing preferences are sent as "". Any failure is logged and the remaining
     * attributes are skipped.
     */
    public static void setNewRelicAttributes() {
        try {
            new HashMap<>();
            NewRelic.setAttribute("CenterId", PreferenceUtil.getString("CenterId", ""));
            NewRelic.setAttribute("newrelicId", PreferenceUtil.getString("userId", ""));
            NewRelic.setAttribute("userName", SecurePreferences.getInstance().getString("userName"));
            NewRelic.setAttribute("accountName", PreferenceUtil.getString("accountName", ""));
            NewRelic.setAttribute("roleName", PreferenceUtil.getString("roleName", ""));
            NewRelic.setAttribute("OrganizationId", PreferenceUtil.getString("OrganizationId", ""));
            NewRelic.setAttribute("Enviornment url", ConfigManager.getInstance().getCurrentConfiguration().getBaseUrl());
            NewRelic.setAttribute("CenterName", PreferenceUtil.getString("CenterName", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE against the application context, not the context that is
     * passed in.
     */
    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(MposApplication.getInstance().getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Writes the double as text and formats it through formatDecimal(int, String), with percent
     * used as the number of decimals.
     */
    public static String formatDecimalAmount(int percent, double amount) {
        return formatDecimal(percent, "" + amount);
    }

    /**
     * Returns the parallel-group ids only when the list is non-empty. Otherwise it returns null,
     * so callers see a single "none" value.
     */
    public static List<Integer> getServiceIds(Service service) {
        final List<Integer> serviceIds;
        if (service != null && service.getParallelGroupFksList() != null && service.getParallelGroupFksList().size() > 0) {
            serviceIds = service.getParallelGroupFksList();
        } else {
            serviceIds = null;
        }
        return serviceIds;
    }

    /**
     * Signs the user out on the device. Plain preference keys are removed, while secure tokens and
     * credentials are overwritten with "" instead. The session singletons and kiosk preferences
     * are cleared, cached reports and their sync times are removed, and token retry counts are
     * reset. Keys added elsewhere for a logged-in user must be cleared here too.
     */
    public static void clearSession() {
        IntercomHelper.getInstance().logout2();
        final SharedPreferences sharedPreferences = PreferenceUtil.getPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("userId").apply();
        SecurePreferences.getInstance().putString(
                "access_token", "");
        SecurePreferences.getInstance().putString(
                "signal_r_token", "");
        SecurePreferences.getInstance().putString(
                "webapi_token", "");
        editor.remove("CenterId").apply();
        editor.remove("IsAuthenticated").apply();
        editor.remove("timeZone").apply();
        // role name
        editor.remove("roleName").apply();
        // center name
        editor.remove("CenterName").apply();
        // center latitude
        editor.remove("CenterLatitude").apply();
        // center longitude
        editor.remove("CenterLongitude").apply();
        // geofencing radius
        editor.remove("GeofenceRadius").apply();
        SecurePreferences.getInstance().putString(
                "userName", "");
        SecurePreferences.getInstance().putString(
                "password", "");
        editor.remove("isCheckedIn").apply();
        SecurePreferences.getInstance().putString(
                "access_token_base", "");
        AppSession.getInstance().reset();
        AppSession.getInstance().setEmployee(null);
        AppSession.getInstance().setPreferences(null);
        AppSession.getInstance().setOrganization(null);
        KioskPrefsHelper.INSTANCE.clear();
        PreferenceUtil.remove("report_commission_payperiod");
        PreferenceUtil.remove("first_payperiod_report_commission");
        PreferenceUtil.remove("second_payperiod_report_commission");
        PreferenceUtil.remove("commissions_report_sync_time");
        PreferenceUtil.remove("commissions_report_sync_time");
        PreferenceUtil.remove("sales_report_sync_time");
        PreferenceUtil.remove("report_sales_by_date");
        PreferenceUtil.remove("report_sales_by_month");
        PreferenceUtil.remove("report_performance");
        PreferenceUtil.remove("performance_report_sync_time");
        PreferenceUtil.remove("report_tips");
        PreferenceUtil.remove("tips_report_sync_time");
        PreferenceUtil.remove("report_summary");
        PreferenceUtil.remove("summary_report_sync_time");
        TokenAuthenticator.retryCounts.clear();

    }

    /**
     * Walks the form depth first and stops at the first required, supported, non-label field with
     * no answer. It marks that field as an error, posts a focus request to run after the current
     * message, and returns false. Image and File fields give getAnswerValue's marker, so they
     * pass. A Handler is created here, so the call must run on a thread with a Looper.
     */
    public static boolean validateRequiredFields(final Context context, LinearLayout holder) {
        for (int i = 0; i < holder.getChildCount(); i++) {
            final View view = holder.getChildAt(i);
            final CustomField customData = (CustomField) view.getTag();
            if (customData != null) {
                if (customData.isRequired() &&
                        CommonUtils.isSupportedFieldType(customData.getFieldType()) &&
                        !customData.getFieldType().equals("Label") &&
                        CommonUtils.isNullOrEmpty(CommonUtils.getAnswerValue(view))) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            view.requestFocus();
                        }
                    });

                    CommonUtils.setFieldErrorState(context, view, true);
                    return false;
                }
            } else if (view instanceof ChoiceGroupView) {
                if (!validateRequiredFields(context, ((ChoiceGroupView) view).getLayout())) {
                    return false;
                }
            } else if (i != 0 || !(view instanceof TextView)) { // we have a linear layout
                if (!validateRequiredFields(context, (LinearLayout) view)) {
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * Locale.ENGLISH keeps "." as the decimal mark. Negative decimal counts become 0. For example,
     * (1, "2.25") gives "2.3". Empty input gives "0.00" whatever the decimal count, and
     * non-numeric text throws NumberFormatException.
     */
    public static String formatDecimal(int decimals, String value) {
        if (decimals < 0) {
            decimals = 0;
        }
        String amntStr = "0.00";
        if (value != null && !TextUtils.isEmpty(value)) {
            double amount = Double.parseDouble(value);
            amntStr = String.format(Locale.ENGLISH, "%." + decimals + "f", amount);
        }

        return amntStr;
    }


    /**
     * Users who can both access and manage the appointment book consider every service. Others
     * consider only services assigned to them. The first STARTED service ends the loop with
     * STARTED. Otherwise any COMPLETED service gives COMPLETED, so [completed, not started] gives
     * COMPLETED, and none gives NOT_STARTED.
     */
    public static AppointmentGroupProgress getServiceStatus(Invoice invoice) {

        String currentEmployeeId = null;
        if (AppSession.getInstance().getEmployee() != null) {
            currentEmployeeId = AppSession.getInstance().getEmployee().getId();
        }
        /*Flag to check if user can access appointment book that will have all appointments*/
        boolean isAccessAll = RoleManager.getInstance().isCanAccessAppointmentBook();
        /*Flag to check if user can manage appointment book that will have permission to start and end a service*/
        boolean isCanManage = RoleManager.AppointmentPermissions.isAppointment4Enabled();
        AppointmentGroupProgress statusFinal = AppointmentGroupProgress.NOT_STARTED;

        List<InvoiceServiceItem> serviceList = getInvoiceLineItems(invoice);
        for (InvoiceServiceItem item : serviceList) {
            AppLog.info("" + item);

            if (isAccessAll && isCanManage) {

            } else {

                // Get therapist details for the selected item
                Therapist therapist = item.getTherapist();
                if (currentEmployeeId == null || therapist == null ||
                        !currentEmployeeId.equals(therapist.getId())) {
                    AppLog.info("skip this service");
                    continue; // Skip this service not relevant to logged in user
                }
            }


            // Item status codes are compared with enum ordinals, so the declaration order of
            // AppointmentGroupProgress must match the status codes.
            if (item.getStatus() == AppointmentGroupProgress.STARTED.ordinal()) {
                statusFinal = AppointmentGroupProgress.STARTED;
                break; // stops at the first service that is started
            } else if (item.getStatus() != AppointmentGroupProgress.STARTED.ordinal() &&
                    item.getStatus() == AppointmentGroupProgress.COMPLETED.ordinal()) {
                statusFinal = AppointmentGroupProgress.COMPLETED;
            }
        }
        AppLog.info("status=" + statusFinal);
        return statusFinal;
    }


    public static SignalRFuture<Void> connectSignalR(String baseUrl_) {
        final SharedPreferences sharedPreferences = PreferenceUtil.getPreferences();
        String token = AppSession.getInstance().getSignalRToken();
        String centerId = sharedPreferences.getString("CenterId", null);
        if (!baseUrl_.toLowerCase().contains("signalr")) {
            if (!baseUrl_.endsWith("/")) {
                baseUrl_ = baseUrl_ + "/";
            }
            baseUrl_ += "signalr";
        }
        if (token != null) {

            return SignalrConnector.getInstance().connect(
                    token, centerId, baseUrl_);
        }


        return null;
    }

    /**
     * Decodes the image in two passes. The first reads only the size. The second decodes with a
     * sample size chosen to bring the longer side to 2000 px or less, keeping the aspect ratio.
     * The result is drawn onto an RGB_565 bitmap, which drops transparency. Worked example: 4000 ×
     * 3000 gives a target of 2000 × 1500 and a sample size of 2, so the decode is already 2000 ×
     * 1500 and is drawn at scale 1.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri imageUri) throws Exception {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream inputStream = context.getContentResolver().openInputStream(imageUri);
        Bitmap scaledBitmap = null;
        Bitmap bmp = BitmapFactoryInstrumentation.decodeStream(inputStream, null, options);
        inputStream.close();

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        float aspectRatio = (float) actualWidth / (float) actualHeight;

        int reqWidth = actualWidth;
        int reqHeight = actualHeight;
        // Limit the longer side to 2000 px
        if (actualHeight > 2000 || actualWidth > 2000) {
            if (aspectRatio < 1) {
                reqWidth = (int) (2000 / (float) actualHeight * actualWidth);
                reqHeight = 2000;
            } else if (aspectRatio > 1) {
                reqHeight = (int) (2000 / (float) actualWidth * actualHeight);
                reqWidth = 2000;
            } else {
                reqHeight = 2000;
                reqWidth = 2000;
            }
        }

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        InputStream scaledStream = null;
        try {
            scaledStream = context.getContentResolver().openInputStream(imageUri);
            bmp = BitmapFactoryInstrumentation.decodeStream(scaledStream, null, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        } finally {
            if (scaledStream != null) {
                scaledStream.close();
            }
        }
        try {
            scaledBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();


        }

        // After the second decode, outWidth and outHeight hold the sampled size, so these ratios
        // scale the decoded bitmap to the exact target.
        float ratioX = reqWidth / (float) options.outWidth;
        float ratioY = reqHeight / (float) options.outHeight;
        float middleX = reqWidth / 2.0f;
        float middleY = reqHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        bmp.recycle();

        return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
    }

    /**
     * Gender 0 gives the female avatar, 1 the male avatar, and any other value the no-gender
     * avatar. The disabled variant is used when staff photo display is off or no account info
     * exists.
     */
    public static int getDefaultAvatarRes(int gender) {
        boolean staffPhotoDisplay;

        OrgSettings appSettings = AppSession.getInstance().getAccountInfo();
        if (appSettings != null) {
            staffPhotoDisplay = appSettings
                    .isStaffPhotoDisplayEnabled();
        } else {
            staffPhotoDisplay = false;
        }
        int resId = 0;
        switch (gender) {
            case 0:
                resId = staffPhotoDisplay ? R.drawable.ic_default_female : R.drawable.ic_default_female_disabled;
                break;

            case 1:
                resId = staffPhotoDisplay ? R.drawable.ic_default_male : R.drawable.ic_default_male_disabled;
                break;

            default:
                resId = staffPhotoDisplay ? R.drawable.ic_default_no_gender : R.drawable.ic_default_no_gender_disabled;
                break;
        }

        return resId;
    }

    /**
     * Keeps invoice's standalone services, those without a parent that are not group services.
     * Each other non-add-on service is replaced by every non-add-on item in invoice2 with the same
     * service id (case-sensitive). A LinkedHashSet keeps first-seen order and drops duplicates by
     * InvoiceServiceItem.equals. If invoice2 has no items and nothing was collected, invoice's
     * full list is returned, add-ons included.
     */
    public static List<InvoiceServiceItem> getDistinctItems(Invoice invoice, Invoice invoice2) {
        /*Get list of invoice items*/
        List<InvoiceServiceItem> invoiceItems = getInvoiceLineItems(invoice);
        List<InvoiceServiceItem> invoiceItems2 = getInvoiceLineItems(invoice2);
        Set<InvoiceServiceItem> invoiceItemsUniqueSet = new LinkedHashSet<>();

        for (InvoiceServiceItem item : invoiceItems) {
            if (!item.getService().isAddOn()) {
                if (item.getParentItemId() == null
                        && !item.getService().isGroupService()) {
                    invoiceItemsUniqueSet.add(item);
                    continue;
                }

                // Get the same item from Invoice 2
                for (InvoiceServiceItem item2 : invoiceItems2) {
                    if (!item2.getService().isAddOn() && item2.getService().getId().equals(item.getService().getId())) {
                        invoiceItemsUniqueSet.add(item2);
                    }
                }
            }
        }

        if (invoiceItems2.size() == 0 && invoiceItemsUniqueSet.size() == 0) {
            return invoiceItems;
        }
        return new ArrayList<>(invoiceItemsUniqueSet);

    }

    /**
     * Connects with the SignalR token alone. Without a token the method returns null and does not
     * connect.
     */
    public static SignalRFuture<Void> connectCytevikSignalR() {
        final SharedPreferences sharedPreferences = PreferenceUtil.getPreferences();
        String token = AppSession.getInstance().getSignalRToken();
        sharedPreferences.getString("CenterId", null);

        if (token != null) {

            return SignalrCytevikConnect.getInstance().connect(
                    token);
        }


        return null;
    }

    /**
     * Joins today's date with a 12-hour time such as "02:30 PM" and returns ISO seconds text
     * ending "T14:30:00". Both steps use the default zone, so the time is not shifted. Parse
     * failure gives "".
     */
    public static String buildIsoDateTime(String timeStr) {

        String todayStr = formatDate(DateUtils.getNowCalendar().getTime(),
                "yyyy-MM-dd");
        todayStr += " " + timeStr;
        String timeStampStr = "";
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd hh:mm aa",
                    Locale.ENGLISH).parse(todayStr);
            timeStampStr = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                    Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStampStr;

    }

    /**
     * Formats ISO seconds text as "MMM dd, yyyy" in English. Input that does not parse, null
     * included, is returned unchanged.
     */
    public static String formatDateLong(String serviceRtn) {
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                    Locale.ENGLISH).parse(serviceRtn);
        } catch (Exception E) {
            return serviceRtn;
        }
        serviceRtn = new SimpleDateFormat("MMM dd, yyyy",
                Locale.ENGLISH).format(date);
        return serviceRtn;
    }


    /**
     * Shows the stored signature answer through SignatureView, with the question styled when the
     * field is required.
     */
    public static View createSignatureAnswerView(Context context, final CustomField customData) {
        SignatureView signatureView = new SignatureView(context);
        signatureView.setQuestion(customData.getQuestion());
        if (customData.isRequired()) {
            signatureView.styleQuestion();
        }
        signatureView.setSignature(customData.getAnswer());

        return signatureView;
    }

    /**
     * Removes only the sales and commission report caches, a subset of the keys clearSession
     * removes.
     */
    public static void clearSalesReportSyncTimes() {
        PreferenceUtil.remove("report_sales_by_date");
        PreferenceUtil.remove("report_sales_by_month");
        PreferenceUtil.remove("sales_report_sync_time");
        PreferenceUtil.remove("report_commission_payperiod");
        PreferenceUtil.remove("first_payperiod_report_commission");
        PreferenceUtil.remove("second_payperiod_report_commission");
        PreferenceUtil.remove("commissions_report_sync_time");

    }

    /**
     * Scales by densityDpi / 160, so 16 dp on a 320 dpi screen gives 32 px. dpToPx uses the
     * display's density factor instead.
     */
    public static float dpToPixelsByDensity(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Formats a duration such as 90 as "1hr 30mins", 125 as "2hrs 5mins" and 1 as "1min". Whole
     * hours keep a trailing space, so 60 gives "1hr ". Zero or negative durations give "".
     */
    public static String formatDurationMinutes(int duration) {
        String unit = "";
        String minStr = "";
        if (duration > 0) {
            int hours = duration / 60;
            int minutes = duration % 60;
            unit = "hr ";
            if (hours > 1) {
                unit = "hrs ";
            }
            unit = (hours > 0) ? hours + unit : "";
            String minUnit = "min";
            if (minutes > 1) {
                minUnit = "mins";
            }
            minStr = (minutes > 0) ? minutes + minUnit : "";
        }
        return unit + minStr;

    }

    /**
     * Setting day 1 keeps the input's month and time of day, and the result is formatted as ISO
     * seconds text.
     */
    public static String getFirstDayOfMonthIso(Date date) {
        Calendar now = DateUtils.getNowCalendar();
        now.setTime(date);
        now.set(Calendar.DATE, 1);
        return formatDate(now.getTime(),
                "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Sends an analytics event with the invoice id, the acting user, and who took control. The
     * acting user is the session employee's id, or the stored "userId" when there is no session
     * employee.
     */
    public static void sendInvoiceUpdate(final String eventName, final String invoiceId, final String controlTakenBy) {
        String loginUserName = "";
        if (AppSession.getInstance() != null
                && AppSession.getInstance().getEmployee() != null) {
            loginUserName = AppSession.getInstance().getEmployee().getId();
        } else {
            loginUserName = PreferenceUtil.getString("userId", "");
        }

        final Map<String, String> props = new HashMap<>();
        props.put("invoiceid", invoiceId);
        props.put("activeUser", loginUserName);
        props.put("controlTakenBy", controlTakenBy);
        Analytics.getInstance().trackEventWithProperties(eventName, props);
    }

    /**
     * Returns originDate unchanged when it or the zone is empty or "null". Otherwise it re-renders
     * the text in the zone the same way formatDateInZone does.
     */
    public static String formatTimeInZone(String originDate, String targetPattern, String sourcePattern, String timeZone) {
        if (!isNullOrEmpty(originDate) && !isNullOrEmpty(timeZone)) {
            Calendar calendar = parseDateTime(originDate, sourcePattern);
            calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
            originDate = formatCalendarInZone(calendar, targetPattern, timeZone);
        }

        return originDate;
    }

    /**
     * Returns the distance in metres from Location.distanceTo, a float widened to double. LatLng
     * clamps latitude to ±90 and wraps longitude before the points are built.
     */
    public static double distanceBetweenCoords(double startLatitude, double startLongitude,
                                               double endLatitude, double endLongitude) {
        LatLng startPoint = new LatLng(startLatitude, startLongitude);
        LatLng endPoint = new LatLng(endLatitude, endLongitude);
        Location locationStart = new Location("point A");
        locationStart.setLatitude(startPoint.latitude);
        locationStart.setLongitude(startPoint.longitude);
        Location locationEnd = new Location("point B");
        locationEnd.setLatitude(endPoint.latitude);
        locationEnd.setLongitude(endPoint.longitude);
        return locationStart.distanceTo(locationEnd);
    }

    /**
     * Same time handling as buildCheckInFooter: UTC text, formatted by the device's 12/24-hour
     * setting, with the raw text used on failure.
     */
    public static String buildStartNotificationFooter(Context context, AppointmentMessage itemMessage,
                                                      String guestTimeZone) {
        String footer = "";
        Calendar calTz = DateUtils.getNowCalendar();
        String msgTime = "";
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
        try {
            Date date = timeFormat.parse(itemMessage.getMessageTime() + " UTC");
            calTz.setTime(date);

            calTz.setTimeZone(TimeZone.getTimeZone(guestTimeZone));
            if (is24HourFormat(context)) {
                timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            } else {
                timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            }
            msgTime = timeFormat.format(calTz.getTime());

        } catch (ParseException ex) {
            // in case of failure display the raw time
            msgTime = itemMessage.getMessageTime();
        }


        footer = Localizer.getInstance().getString(R.string.notification_start_footer, msgTime);


        return footer;
    }

    /**
     * Sets the analytics profile to the app source and the stored account, center and role names.
     * org.json drops a key whose value is null, so missing preferences are simply left out.
     */
    public static void sendDeviceInfo() {

        final SharedPreferences sharedPreferences = PreferenceUtil.getPreferences();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SourceApp", "MobilePosAndroid");
            jsonObject.put("Account", sharedPreferences.getString("accountName", null));
            jsonObject.put("Center", sharedPreferences.getString("CenterName", null));
            jsonObject.put("Role", sharedPreferences.getString("roleName", null));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Profile properties are set through a JSONObject
        Analytics.getInstance().setProfile(jsonObject);
    }

    /**
     * Converts an object by serializing it to JSON and reading the JSON back as toClass. Fields
     * map by their serialized names. Anything the target does not declare is lost.
     */
    public static <T, G> G convertViaJson(Class <G> toClass, T fromObject) {
        Gson gson = new Gson();
        String json = GsonInstrumentation.toJson(gson, fromObject);
        return GsonInstrumentation.fromJson(gson, json, toClass);
    }

    /**
     * Gives null when there are no options. Otherwise it builds the same preview as
     * buildAnswerView, which maps stored values back to option labels.
     */
    public static View createDropdownViewOrNull(final Context context, CustomField customDataItem) {
        if (isNullOrEmpty(customDataItem.getOptions())) {
            return null;
        }
        return buildAnswerView(context, customDataItem);
    }


    /**
     * The start time is read as UTC and formatted by the device's 12/24-hour setting. One leading
     * zero is removed, so "09:05 AM" becomes "9:05 AM". If parsing fails, the raw start text is
     * used.
     */
    public static String buildStartNotificationText(Context context, AppointmentMessage itemMessage,
                                                    String guestTimeZone) {
        // join first name and last name (last name is displayed only if settings has it selected)
        String guestName = CommonUtils.joinNameWithOptionalLast(itemMessage.getFirstName(), itemMessage.getLastName());
        String dateStr = "";

        Calendar calTz = DateUtils.getNowCalendar();

        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH);
        try {
            Date date = timeFormat.parse(itemMessage.getStartTime() + " UTC");
            calTz.setTime(date);

            calTz.setTimeZone(TimeZone.getTimeZone(guestTimeZone));
            if (is24HourFormat(context)) {
                timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            } else {
                timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            }
            dateStr = timeFormat.format(calTz.getTime());
            if (dateStr.startsWith("0")) {
                dateStr = dateStr.substring(1);
            }

        } catch (ParseException ex) {
            // in case of failure display the raw time
            dateStr = itemMessage.getStartTime();
        }

        return Localizer.getInstance().getString(R.string.notification_start, guestName, itemMessage.getServiceName(), dateStr);
    }

    /**
     * Removes the first stored add-on whose id matches, ignoring case. The loop breaks right after
     * remove(i), so the for-each iterator is never advanced past a change and
     * ConcurrentModificationException cannot occur. The list is written back even when nothing
     * matched.
     */
    public static void removeAddon(InvoiceItem addon) {
        List<InvoiceItem> listAddons = new ArrayList<InvoiceItem>();
        SharedPreferences sharedPreferences = PreferenceUtil.getPreferences();
        String addons = sharedPreferences.getString("listAddons", "");
        if (addons != null && !TextUtils.isEmpty(addons)) {
            Type type = new TypeToken<List<InvoiceItem>>() {
            }.getType();
            listAddons = GsonInstrumentation.fromJson(new Gson(), addons, type);
        }

        if (listAddons != null && addon != null) {
            int i = 0;
            for (InvoiceItem item : listAddons) {
                if (addon.getId().equalsIgnoreCase(item.getId())) {
                    listAddons.remove(i);
                    break;
                }
                i++;
            }
            String jsonString = GsonInstrumentation.toJson(new Gson(), listAddons);
            sharedPreferences.edit().putString("listAddons", jsonString).apply();


        }
    }



    /**
     * Which invoice services may be shown together in one therapist group.
     */
    static class ServiceGroupingHelper {

        /**
         * A service with a therapist and no add-on role can join its therapist's group.
         */
        static boolean isGroupable(InvoiceServiceItem item) {
            // groupInvoiceItems calls this only when the feature flag is on. A null therapist or
            // service keeps the item in its own row.
            return item.getTherapist() != null && item.getService() != null && !item.getService().isAddOn();
        }
    }
}
