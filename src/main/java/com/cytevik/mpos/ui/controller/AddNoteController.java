/*
 * Creates guest notes and saves appointment notes on behalf of an AddNoteInteractor held by weak
 * reference. addNote builds a SetNotesRequestNew with the alert flag always true, plus the given
 * type, privacy setting and center id, and posts it for the guest. saveAppointmentNote rebuilds
 * the whole appointment group from an Invoice through Utilities helpers, so the update carries
 * services, products, memberships, series packages and gift cards along with the notes. Each
 * method posts an analytics event after a successful call.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.model.ApptUpdateReqModel;
import com.cytevik.mpos.model.ApptUpdateResponseModel;
import com.cytevik.mpos.model.CenterGuestNotes;
import com.cytevik.mpos.model.Note;
import com.cytevik.mpos.model.SetNotesRequestNew;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.AddNoteInteractor;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;

public class AddNoteController extends BaseController {

	private WeakReference<AddNoteInteractor> addNoteInteractorWeakReference;

	public AddNoteController(AddNoteInteractor ui) {
		super(ui);
		addNoteInteractorWeakReference = new WeakReference<>(ui);
	}

	public void addNote(Context context, final String accessToken, String centerId, String guestId, int alertType, String notes, boolean isPrivate) {
		addNoteInteractorWeakReference.get().showProgress(true);
		// The center is sent as a nested object holding only its id.
		SetNotesRequestNew setNotesRequestNew = new SetNotesRequestNew();
		setNotesRequestNew.setAlert(true);
		setNotesRequestNew.setIsPrivate(isPrivate);
		setNotesRequestNew.setNoteType(alertType);
		setNotesRequestNew.setNotes(notes);
		CenterGuestNotes centerGuestNotes = new CenterGuestNotes();
		centerGuestNotes.setId(centerId);
		setNotesRequestNew.setCenter(centerGuestNotes);
		RestClient.get().createGuestNotes(accessToken,guestId,setNotesRequestNew).enqueue(new ApiCallback<Note>(context) {
			@Override
			protected void onSuccess(Note note) {
				if (addNoteInteractorWeakReference.get() != null) {
					addNoteInteractorWeakReference.get().onNoteAdded(note);
				}
				// Posted outside the null check, so the event is recorded even if the interactor
				// is already gone.
				AnalyticsTracker.getInstance().post("guest-add-notes");
			}
			@Override
			protected void onApiError(APIError error) {
				if (addNoteInteractorWeakReference.get() != null) {
					addNoteInteractorWeakReference.get().showProgress(false);
					addNoteInteractorWeakReference.get().onNoteAddedFailure();
				}
			}

			@Override
			protected void onApiError(Throwable t) {
				if (addNoteInteractorWeakReference.get() != null) {
					addNoteInteractorWeakReference.get().showProgress(false);
					addNoteInteractorWeakReference.get().onNoteAddedFailure();
				}
			}
		});
	}

	/**
	 * The update carries every item on the invoice as well as the notes, so the request describes
	 * the full group rather than just the note.
	 */
	public void saveAppointmentNote(Context context, final String accessToken, final String centerId, Invoice invoice){
		ApptUpdateReqModel apptUpdateReqModel = new ApptUpdateReqModel();
		apptUpdateReqModel.setAppointmentGroupId(invoice.getAppointmentGroupId());
		apptUpdateReqModel.setInvoiceId(invoice.getInvoiceId());
		apptUpdateReqModel.setServices(Utilities.getAppointmentServices(invoice));
		apptUpdateReqModel.setProducts(Utilities.getAppointmentProducts(invoice));
		apptUpdateReqModel.setMemberships(Utilities.getAppointmentMemberships(invoice));
		apptUpdateReqModel.setSeriesPackages(Utilities.getAppointmentSeriesPackages(invoice));
		apptUpdateReqModel.setGiftCards(Utilities.getAppointmentGiftCards(invoice));
		// invoice.getNotes() must be non-null. Blank text is sent as null: "  " trims to length 0
		// and becomes null, while " hi " is sent untrimmed.
		if(invoice.getNotes().trim().length()>0) {
			apptUpdateReqModel.setNotes(invoice.getNotes());
		}else{
			apptUpdateReqModel.setNotes(null);
		}

		addNoteInteractorWeakReference.get().showProgress(true);
		RestClient.get().updateToAppointmentGroup(apptUpdateReqModel,accessToken).enqueue(new ApiCallback<ApptUpdateResponseModel>(context) {
			@Override
			protected void onSuccess(ApptUpdateResponseModel apptUpdateResponseModel) {
				// An error in the response body is passed on to the interactor, and nothing is
				// saved or notified on that path.
				if (apptUpdateResponseModel.getError() != null) {
					if (addNoteInteractorWeakReference.get() != null) {
						addNoteInteractorWeakReference.get().onAppointmentGroupSaveFailure(apptUpdateResponseModel.getError());
						addNoteInteractorWeakReference.get().showProgress(false);
					}
				} else {
					// Runs before the interactor check, so the appointment update is announced
					// even if the screen is gone.
					notifyUpdateAppointment(centerId, apptUpdateResponseModel.getAppointmentGroupDetail().getAppointmentGroupId());
					if (addNoteInteractorWeakReference.get() != null) {
						addNoteInteractorWeakReference.get().onAppointmentGroupSaved(apptUpdateResponseModel.getAppointmentGroupDetail());
						// The analytics event here is posted only while the interactor is still
						// reachable, unlike the one in addNote.
						AnalyticsTracker.getInstance().post("appt-edit-appointment");
						addNoteInteractorWeakReference.get().showProgress(false);
					}
				}
			}

			@Override
			protected void onApiError(APIError error) {
				if (addNoteInteractorWeakReference.get() != null) {
					addNoteInteractorWeakReference.get().showProgress(false);
					addNoteInteractorWeakReference.get().onAppointmentGroupSaveFailure();
				}
			}

			@Override
			protected void onApiError(Throwable t) {
				if (addNoteInteractorWeakReference.get() != null) {
					addNoteInteractorWeakReference.get().showProgress(false);
					addNoteInteractorWeakReference.get().onAppointmentGroupSaveFailure();
				}
			}
		});
	}
}
