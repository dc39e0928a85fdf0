/*
 * Shows the version history of one form, either a service form tied to an appointment or a guest
 * form, and opens a tapped version. onCreateView reads the launch parameters from its arguments
 * and takes the history list, edit mode and ids from whichever form detail applies. It writes the
 * appointment id, form id, editable and submitted flags back into those parameters. It then binds
 * the list to a FormUnifiedHistoryAdapter with this fragment as listener. onHistoryItemClick uses
 * the same parameters to start either the custom data preview or the HTML form screen.
 */
package com.cytevik.mpos.screens.digitalforms;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.FormDataType;
import com.cytevik.mpos.model.v2invoices.FormVersion;
import com.cytevik.mpos.ui.activity.HtmlFormActivity;
import com.cytevik.mpos.ui.activity.ServiceCustomDataPreviewActivity;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.RoleManager;

import app.form.model.FormInfo;
import app.form.model.FormLaunchParams;
import app.form.model.ServiceForms;
import app.session.AppSession;

import java.util.ArrayList;
import java.util.List;

public class FormUnifiedHistoryFragment extends BaseFragment implements FormUnifiedHistoryAdapter.HistoryItemListener{
    @BindView(R.id.guest_history_unified_rv)
    RecyclerView guestHistoryUnifiedRv;
    private boolean isServiceCustomData;
    private String formVersionId;
    /**
     * Group id of the service form, sent to the HTML form as the appointment group id; set only in
     * the service branch.
     */
    private String formId;
    /**
     * True for key-value forms; on tap it chooses the custom data preview over the HTML form, and
     * it is separate from the editable flag stored in formModel.
     */
    private boolean canEdit;
    private LinearLayoutManager layoutManager;
    private List<FormVersion> historyList=new ArrayList<>();
    private FormLaunchParams formModel;
    private ServiceForms historyForm;
    private FormInfo formInfo;
    /**
     * A permission result copied into formModel's editable flag; stays false when the session has
     * no current user.
     */
    private boolean isAppointmentGroup;
    private Unbinder unbinder;

    /**
     * Stores the parameters in the arguments under the same key the activity reads, so they are
     * restored with the fragment.
     */
    public static FormUnifiedHistoryFragment newInstance(FormLaunchParams formModel){
        FormUnifiedHistoryFragment fragment=new FormUnifiedHistoryFragment();
        Bundle bundle=new Bundle();
        bundle.putParcelable("unified_form_model",formModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onHistoryItemClick(FormVersion formVersion) {
        // A key-value (custom data) form opens the custom data preview for any tapped version,
        // which does not receive the tapped version. Otherwise the HTML form opens for that version.
        if(canEdit){
            openServiceCustomDataPreview(isServiceCustomData, formModel.getIntentAction(), formModel.getAppointmentId(), formModel.getGuestId(), formModel.isFormEditable());
        }else{
            openHtmlForm(isServiceCustomData, formModel.getAppointmentId(), formModel.getFormId(), formModel.getGuestId(), formModel.isSubmitted(), formModel.isFormEditable(),formVersion,formId);
        }
    }

    /**
     * The last parameter is sent as "AppointmentGroupId", and the version id and URL come from the
     * tapped FormVersion, which must not be null.
     */
    public void openHtmlForm(boolean isServiceCustomData, String appointmentId, String formId, String guestId, boolean htmlsubmitted, boolean canEdit,FormVersion formVersion, String appointmentGroupId) {
        Intent intent = new Intent(getActivity(), HtmlFormActivity.class);
        intent.putExtra("appointmentId", appointmentId);
        intent.putExtra("AppointmentGroupId", appointmentGroupId);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("form_id", formId);
        intent.putExtra("guestId", guestId);
        intent.putExtra("isServiceCustomData", isServiceCustomData);
        intent.putExtra("htmlsubmitted", htmlsubmitted);
        intent.putExtra("form_version_id",formVersion.getVersionId());
        intent.putExtra("formUrl",formVersion.getFormUrl());
        startActivity(intent);
    }

    /**
     * Started for a result with request code 1028.
     */
    public void openServiceCustomDataPreview(boolean isService, String requestAction, String appointmentId, String guestId, boolean canEdit) {
        Intent intent = new Intent(getActivity(), ServiceCustomDataPreviewActivity.class);
        intent.putExtra("RequestAction", requestAction);
        intent.putExtra("appointmentId", appointmentId);
        intent.putExtra("guestId", guestId);
        intent.putExtra("editServiceCustomData", canEdit);
        intent.putExtra("isServiceCustomData", isService);
        startActivityForResult(intent, 1028);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guestunified_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        layoutManager=new LinearLayoutManager(getActivity());
        formModel=getArguments().getParcelable("unified_form_model");

        // The service branch needs both the service flag and a service form object; a service flag
        // with no service form falls through to the guest branch, which reads getGuestFormDetail
        // instead.
        isServiceCustomData=formModel.isServiceForm();
        if (isServiceCustomData && formModel.getServiceForm()!=null) {
            historyForm=formModel.getServiceForm();
            historyList = historyForm.getServiceFormDetails().getFormHistory();
            // Edit mode is true only when the service form type equals the key-value pair type.
            canEdit=historyForm.getServiceFormDetails().getFormType() == FormDataType.SERVICEKEY_VALUE_PAIR.getType();
            formId=historyForm.getGroupId();
            // Ids from the service form overwrite those in formModel, so the tap handlers later
            // send the form's own appointment id and form id.
            formModel.setAppointmentId(historyForm.getAppointmentId());
            formModel.setFormId(historyForm.getServiceFormDetails().getFormId());
            if(AppSession.getInstance().getCurrentUser()!=null){
                // Editability comes from a role permission, not from the form itself.
                isAppointmentGroup= RoleManager.ServiceCustomDataPermissions.isServiceCustomData1Enabled();
            }
            formModel.setFormEditable(isAppointmentGroup);
            formModel.setSubmitted(historyForm.getServiceFormDetails().isSubmitted());
            formVersionId=historyForm.getServiceFormDetails().getLatestVersion();

        }else{
            formInfo=formModel.getGuestFormDetail();
            formVersionId=formInfo.getLatestVersion();
            historyList=formInfo.getFormHistory();
            formModel.setAppointmentId("dummy_id");
            // For guest forms the key-value flag comes from the launch parameters rather than from
            // the form detail.
            canEdit=formModel.isKeyValuePair();
            formModel.setFormId(formInfo.getFormId());
            if(AppSession.getInstance().getCurrentUser()!=null){
                isAppointmentGroup= RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled();
            }
            formModel.setFormEditable(isAppointmentGroup);
            formModel.setSubmitted(formInfo.isSubmitted());
        }

        // The adapter uses historyList directly, so it must be non-null here.
        FormUnifiedHistoryAdapter formUnifiedHistoryAdapter = new FormUnifiedHistoryAdapter(historyList,this);
        guestHistoryUnifiedRv.setLayoutManager(layoutManager);
        guestHistoryUnifiedRv.setAdapter(formUnifiedHistoryAdapter);
        return view;
    }
    @Override
    public void onDestroyView() {
        // Releases the bound RecyclerView when the view is destroyed; the null check and reset
        // keep unbind from running twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
