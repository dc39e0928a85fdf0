/*
 * Composes a Connect message to chosen employees of the signed-in employee's center. When the view
 * is created, a presenter is built around this screen and asked for the center's employee list.
 * Each employee in the reply becomes a chip whose id is the employee id. Send turns the selected
 * chips' ids into the recipient list, adds the typed text and posts the message under the
 * signed-in employee's id. On success a toast is shown and the screen pops off the back stack,
 * back to whatever it was added over.
 */
package com.cytevik.mpos.screens.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.connect.GetCenterEmployeesResponse;
import com.cytevik.mpos.model.connect.GetEmployeeNotificationsResponse;
import com.cytevik.mpos.model.connect.SendNotificationRequest;
import com.cytevik.mpos.model.connect.SendNotificationResponse;
import com.cytevik.mpos.model.connect.UpdateNotificationStatusResponse;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.pchmn.materialchips.ChipsInput;
import com.pchmn.materialchips.model.Chip;
import com.pchmn.materialchips.model.ChipInterface;

import app.notifications.EmployeeInfo;
import app.session.AppSession;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

/**
 * A new Connect message, shown over the notification list: the center's employees are offered as
 * recipients in the chips input, and send posts the message to the chosen ones.
 */
public class CytevikConnectComposeFragment extends ConnectFragment {

    EditText et_message;
    ChipsInput chips_input;
    CustomTextView toolBar_title;
    ImageView iv_send;
    CustomTextView ctv_limit;

    private CytevikConnectContract.ConnectPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cytevik_connect_compose, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolBar_title.setText(Localizer.getInstance().getString(R.string.cytevik_connect_title));
        // A new presenter is built for each created view, and its results come back through the
        // ConnectView callbacks below.
        presenter = new CytevikConnectPresenter(this);
        presenter.getCenterEmployeesList(getActivity(), AppSession.getInstance().getAccessToken(),
                AppSession.getInstance().getCenterId());
        return view;
    }

    void onClick(View view) {
        if (view.getId() == R.id.iv_send_message) {
            // With no signed-in employee there is no sender id, so Send does nothing and shows no
            // message.
            if (AppSession.getInstance().getEmployee() == null) {
                return;
            }
            List<String> toList = new ArrayList<>();
            for (ChipInterface chip : chips_input.getSelectedChipList()) {
                // A chip's id is an Object, so String.valueOf turns it into text; a chip built
                // with id 42 sends "42".
                toList.add(String.valueOf(chip.getId()));
            }
            SendNotificationRequest request = new SendNotificationRequest();
            request.setToList(toList);
            // Neither the message nor the recipient list is checked here, so an empty text or an
            // empty recipient list is sent as it is.
            request.setMessage(et_message.getText().toString());
            presenter.sendConnectMessage(getActivity(), AppSession.getInstance().getAccessToken(),
                    AppSession.getInstance().getEmployee().getId(), request);
        } else if (view.getId() == R.id.iv_toolbar_back) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCenterEmployeesResponse(GetCenterEmployeesResponse getCenterEmployeesResponse) {
        // A reply that arrives after the fragment has left its activity is dropped, and so is a
        // null reply or employee list; in those cases the chips input offers no suggestions.
        if (!isAdded() || getCenterEmployeesResponse == null || getCenterEmployeesResponse.getEmployees() == null) {
            return;
        }
        List<Chip> employees = new ArrayList<>();
        for (EmployeeInfo employee : getCenterEmployeesResponse.getEmployees()) {
            employees.add(new Chip(employee.getEmployeeId(), employee.getEmployeeName(), null));
        }
        // Replaces whatever suggestion list the chips input held before.
        chips_input.setFilterableList(employees);
    }

    @Override
    public void onSendNotificationResponse(SendNotificationResponse sendNotificationResponse) {
        if (isAdded()) {
            // This runs only for a successful send; failures reach the shared error toast instead.
            Toast.makeText(getActivity(), Localizer.getInstance().getString(R.string.connect_message_sent), Toast.LENGTH_SHORT).show();
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onEmployeeNotificationResponse(GetEmployeeNotificationsResponse response) {
        // This screen lists no notifications.
    }

    @Override
    public void onUpdateNotificationStatusResponse(UpdateNotificationStatusResponse updateNotificationStatusResponse) {
        // This screen changes no notification's status.
    }
}
