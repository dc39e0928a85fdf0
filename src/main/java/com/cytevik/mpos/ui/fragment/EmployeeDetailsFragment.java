/*
 * Builds the employee profile view in code, fills it from a host that must implement
 * EmployeeDetailsListener, and hands a newly picked picture back to that host as a multipart part.
 * The views only exist once onCreateView has run, so setEmployee, loadInvoices, showInvoices and
 * showEmptyInvoices need it to have run first. loadInvoices and showInvoices read the employee
 * from the host at call time instead of keeping their own copy. A tap on the picture opens a
 * content picker, and onActivityResult reads the chosen content into memory and passes it to
 * uploadProfilePicture.
 */
package com.cytevik.mpos.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.util.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import resources2.Localizer;

/**
 * The employee's profile: picture, name and contact details with the state of the address. A tap
 * on the picture picks a new one, which the host uploads.
 */
public class EmployeeDetailsFragment extends Fragment {

    /**
     * Request code that onActivityResult matches to tell this picker's result apart from any other
     * result delivered to the fragment.
     */
    private static final int REQUEST_PICK_PICTURE = 1033;

    public interface EmployeeDetailsListener {
        void uploadProfilePicture(MultipartBody.Part multipartImage);

        Employee getEmployee();

        void fetchEmployeeById(int id);
    }

    private EmployeeDetailsListener listener;
    private SimpleDraweeView picture;
    private TextView name;
    private TextView details;
    private TextView state;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement the
        // listener, so this fragment can only be attached to such an activity.
        listener = (EmployeeDetailsListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        picture = new SimpleDraweeView(getContext());
        picture.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_PICTURE));
        // The picture spans the full width at a fixed height of 240, which
        // LinearLayout.LayoutParams takes as raw pixels.
        content.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
        name = new TextView(getContext());
        details = new TextView(getContext());
        state = new TextView(getContext());
        content.addView(name);
        content.addView(details);
        content.addView(state);
        return content;
    }

    public void setNameAndGender(String firstName, String lastName, int gender) {
        // A missing part counts as empty and trim removes the joining space, so a first name of
        // "Ann" with a null last name shows "Ann", and two nulls show an empty string.
        name.setText(((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim());
    }

    public void setEmployee(Employee employee) {
        setNameAndGender(employee.getFirstName(), employee.getLastName(), employee.getGender());
        picture.setImageURI(employee.getVanityImageUrl());
    }

    /**
     * Shows the host's employee's contact details and address lines.
     */
    public void loadInvoices() {
        Employee employee = listener.getEmployee();
        StringBuilder text = new StringBuilder();
        for (String line : new String[]{employee.getEmail(),
                employee.getPhone() != null ? employee.getPhone().getDisplayNumber() : null,
                employee.getAddressLine1(), employee.getAddressLine2(), employee.getCityName()}) {
            if (!TextUtils.isEmpty(line)) {
                text.append(line).append('\n');
            }
        }
        // trim drops the newline after the last line; when every line is empty the view shows an
        // empty string.
        details.setText(text.toString().trim());
    }

    /**
     * The states of the employee's country; the employee's own is shown.
     */
    public void showInvoices(ArrayList<NamedCode> states) {
        // Cleared first so that a list without the employee's state id leaves the view empty
        // instead of keeping the name from an earlier call.
        state.setText("");
        for (NamedCode item : states) {
            // Every item is checked, so if several items share the id the last one's name is what
            // stays shown.
            if (item.getId() == listener.getEmployee().getStateId()) {
                state.setText(item.getName());
            }
        }
    }

    public void showEmptyInvoices() {
        state.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancelled pick or a result without a URI returns without
        // uploading anything.
        if (requestCode != REQUEST_PICK_PICTURE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream whether the copy finishes or throws.
        try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream; the whole
            // image ends up in memory before upload.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            listener.uploadProfilePicture(MultipartBody.Part.createFormData("file", "profile.jpg",
                    RequestBody.create(bytes.toByteArray(), MediaType.parse("image/*"))));
        } catch (IOException e) {
            // A read failure shows a localized toast and nothing reaches the host.
            AppUtils.showErrorToast(getContext(), Localizer.getInstance().getString(R.string.toast_profile_picture_upload_failed));
        }
    }
}
