/*
 * Sends a guest's custom-field values, including drawn shape annotations, to the server and
 * reports the outcome to an AddAnnotationInteractor held by weak reference. One overload flattens
 * a SaveGuestCustomDataRequestModel2 into a JSON array string sent with account and user fields.
 * The other posts a SaveServiceCustomDataRequestModel and, after a successful save, fetches the
 * appointment's custom data again to learn the field value id. Both turn on progress before
 * enqueueing, and callbacks act only while the interactor is still reachable. The isDelete flag is
 * passed through unchanged to onSaveServiceCustomDataSuccess.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.cytevik.mpos.model.Annotation;
import com.cytevik.mpos.model.CustomData;
import com.cytevik.mpos.model.FieldValue;
import com.cytevik.mpos.model.GetServiceCustomDataResponseModel;
import com.cytevik.mpos.model.SaveGuestCustomDataRequestModel2;
import com.cytevik.mpos.model.SaveServiceCustomDataRequestModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.AddAnnotationInteractor;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAnnotationController extends BaseController {

    /**
     * Weak so that a pending network callback does not keep the interactor reachable; every
     * callback checks get() for null before using it.
     */
    private WeakReference<AddAnnotationInteractor> addAnnotationInteractorWeakReference;

    /**
     * The same ui goes to the base class and is also kept here under its specific interactor type.
     */
    public AddAnnotationController(AddAnnotationInteractor ui) {
        super(ui);
        addAnnotationInteractorWeakReference = new WeakReference<>(ui);
    }

    /**
     * Builds the request body by hand rather than sending the model object, and reports the new
     * field value id from the save response itself.
     */
    public void saveServiceCustomData(Context context, String accessToken, SaveGuestCustomDataRequestModel2 saveGuestCustomDataRequestModel2, final boolean isDelete) {
        addAnnotationInteractorWeakReference.get().showProgress(true);
        // From here on, accessToken holds the value returned by Utilities.getBaseEmployeeURL_V100,
        // and that value is what the request receives.
        accessToken = Utilities.getBaseEmployeeURL_V100(accessToken);
        JSONArray jsonArray_Annotations = new JSONArray();
        // Each FieldValue becomes one JSON object; for example, two fields with 3 and 0
        // annotations give a two-element array whose Annotations arrays hold 3 and 0 entries.
        for (int i = 0; i < saveGuestCustomDataRequestModel2.getFieldValues().size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("Type", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getType());
                jsonObject.put("name", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getName());
                jsonObject.put("FieldValue", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getFieldValue());
                jsonObject.put("FieldId", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getFieldId());
                jsonObject.put("FieldValueId", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getFieldValueId());
                jsonObject.put("requiredField", saveGuestCustomDataRequestModel2.getFieldValues().get(i).isRequiredField());

                // for annotations
                JSONArray annotations = new JSONArray();
                // Each annotation is copied with its value, value type and shape geometry (type,
                // X, Y, width, height) under the capitalised keys the server reads.
                for (int j = 0; j < saveGuestCustomDataRequestModel2.getFieldValues().get(i).getAnnotations().size(); j++) {
                    JSONObject anno = new JSONObject();
                    anno.put("Value", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getAnnotations().get(j).getValue());
                    anno.put("ValueType", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getAnnotations().get(j).getValueType());

                    anno.put("ShapeType", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getAnnotations().get(j).getShapeType());
                    anno.put("ShapeX", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getAnnotations().get(j).getShapeX());
                    anno.put("ShapeY", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getAnnotations().get(j).getShapeY());
                    anno.put("ShapeWidth", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getAnnotations().get(j).getShapeWidth());
                    anno.put("ShapeHeight", saveGuestCustomDataRequestModel2.getFieldValues().get(i).getAnnotations().get(j).getShapeHeight());
                    annotations.put(anno);
                }
                jsonObject.put("Annotations", annotations);
                jsonArray_Annotations.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The whole array travels as one string parameter rather than as a nested JSON body.
        String arrayString = !(jsonArray_Annotations instanceof JSONArray) ? jsonArray_Annotations.toString() : JSONArrayInstrumentation.toString(jsonArray_Annotations);
        RestClient.get()
                .saveServiceCustomData(accessToken, saveGuestCustomDataRequestModel2.getAppointmentId(), saveGuestCustomDataRequestModel2.getAppVersion()
                        , saveGuestCustomDataRequestModel2.getAccountName(), saveGuestCustomDataRequestModel2.getUserName(), saveGuestCustomDataRequestModel2.getUserPassword()
                        , saveGuestCustomDataRequestModel2.getUserId(), saveGuestCustomDataRequestModel2.getEmployeeId(), saveGuestCustomDataRequestModel2.getMethodName(),
                        arrayString)
                .enqueue(new ApiCallback<GetServiceCustomDataResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetServiceCustomDataResponseModel serviceCustomDataResponseModel) {
                        if (addAnnotationInteractorWeakReference.get() != null) {
                            // The success flag in the response body decides the outcome, so an
                            // HTTP success can still end in onSaveServiceCustomDataFailure.
                            if (serviceCustomDataResponseModel.isSuccess()) {
                                addAnnotationInteractorWeakReference.get().onSaveServiceCustomDataSuccess(serviceCustomDataResponseModel.getNewFieldValuedId(), isDelete);
                            } else {
                                addAnnotationInteractorWeakReference.get().onSaveServiceCustomDataFailure();
                            }
                            addAnnotationInteractorWeakReference.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (addAnnotationInteractorWeakReference.get() != null) {
                            addAnnotationInteractorWeakReference.get().onSaveServiceCustomDataFailure();
                            addAnnotationInteractorWeakReference.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        if (addAnnotationInteractorWeakReference.get() != null) {
                            addAnnotationInteractorWeakReference.get().onSaveServiceCustomDataFailure();
                            addAnnotationInteractorWeakReference.get().showProgress(false);
                        }
                    }
                });
    }

    /**
     * Unlike the other overload, this one sends the model as is, with the raw accessToken, and
     * needs a second request to obtain the field value id.
     */
    public void saveServiceCustomData(Context context, final String accessToken, final SaveServiceCustomDataRequestModel saveServiceCustomDataRequestModel, final boolean isDelete) {
        addAnnotationInteractorWeakReference.get().showProgress(true);
        RestClient.get()
                .saveAppointmentCustomData(accessToken,saveServiceCustomDataRequestModel)
                .enqueue(new ApiCallback<GetServiceCustomDataResponseModel>(context) {
                    @Override
                    protected void onSuccess(final GetServiceCustomDataResponseModel serviceCustomDataResponseModel) {
                        if (addAnnotationInteractorWeakReference.get() != null) {
                            if (serviceCustomDataResponseModel.isSuccess()) {
                                // The follow-up fetch uses BaseController.Callback, whose hooks
                                // are onSuccess2 and onApiError2; none of these hooks touches
                                // progress.
                                RestClient.get().getAppointmentCustomData(accessToken,saveServiceCustomDataRequestModel.getAppointmentId()).enqueue(new BaseController.Callback<GetServiceCustomDataResponseModel>(context) {
                                    @Override
                                    protected void onSuccess2(GetServiceCustomDataResponseModel model) {
                                        String newFieldValuedId=null;
                                        // Takes the FieldValueId of the first custom-data entry;
                                        // an empty list leaves the id null.
                                        if(model.getServicecustomdata().size()>0){
                                            newFieldValuedId = model.getServicecustomdata().get(0).getFieldValueId();
                                        }
                                        AddAnnotationInteractor ui = addAnnotationInteractorWeakReference.get();
                                        if (ui != null) {
                                            ui.onSaveServiceCustomDataSuccess( newFieldValuedId, isDelete);
                                        }
                                    }

                                    @Override
                                    protected void onApiError2(APIError error) {
                                        AddAnnotationInteractor ui = addAnnotationInteractorWeakReference.get();
                                        if (ui != null) {
                                            ui.onSaveServiceCustomDataSuccess(serviceCustomDataResponseModel.getNewFieldValuedId(), isDelete);
                                        }
                                    }

                                    @Override
                                    protected void onApiError2(Throwable t) {
                                        AddAnnotationInteractor ui = addAnnotationInteractorWeakReference.get();
                                        if (ui != null) {
                                            ui.onSaveServiceCustomDataSuccess(serviceCustomDataResponseModel.getNewFieldValuedId(), isDelete);
                                        }
                                    }
                                });
                            } else {
                                addAnnotationInteractorWeakReference.get().onSaveServiceCustomDataFailure();
                            }
                            // Runs as soon as the follow-up fetch is enqueued, so progress is
                            // hidden before that fetch completes.
                            addAnnotationInteractorWeakReference.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (addAnnotationInteractorWeakReference.get() != null) {
                            addAnnotationInteractorWeakReference.get().onSaveServiceCustomDataFailure();
                            addAnnotationInteractorWeakReference.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(Throwable t) {
                        if (addAnnotationInteractorWeakReference.get() != null) {
                            addAnnotationInteractorWeakReference.get().onSaveServiceCustomDataFailure();
                            addAnnotationInteractorWeakReference.get().showProgress(false);
                        }
                    }
                });
    }

}
