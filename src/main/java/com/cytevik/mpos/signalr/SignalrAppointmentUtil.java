/*
 * Turns appointment hub callbacks into EventBus posts and keeps no state, so each call logs once
 * and posts once. Status changes wrap the HubAppointment in ApptUpdateEventWithType, a new
 * appointment uses ApptUpdateEvent, and invoice close and reopen use ApptUpdateModelEvent, so a
 * subscriber must listen to all three types to see every appointment action. Across the three
 * types the codes 1 to 14 are each used once, and a general update uses 698. Employee breaks,
 * break deletions and chat messages are posted as received, unwrapped.
 */
package com.cytevik.mpos.signalr;

import events.ChatMessageEvent;

import app.event.ApptUpdateEvent;
import app.event.ApptUpdateEventWithType;
import app.event.ApptUpdateModelEvent;

import com.cytevik.mpos.model.EmployeeBreak;
import com.cytevik.mpos.model.EmployeeBreakRequest;
import com.cytevik.mpos.model.HubAppointment;
import com.cytevik.mpos.util.AppLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Each method posts one event through EventBus.getDefault().j, pairing the appointment with an integer that
 * differs per action; keep it unique when adding one.
 */
public class SignalrAppointmentUtil {

	public void undoCheckinAppointment(final HubAppointment appointment) {
		AppLog.info("Appointment undoCheckIn.");
		// The undo pairs with check-in: 7 marks a check-in and 8 undoes it.
		EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 8));
    }

	public void undoStartAppointment(final HubAppointment appointment) {
		AppLog.info("Appointment updated.");
		// Start and undo start use 13 and 14 and share their log text with complete, so only the
		// code tells these three apart.
		EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 14));
	}

	public void checkinAppointment(final HubAppointment appointment) {
		AppLog.info("Appointment checkIn.");
		EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 7));
	}

	public void confirmAppointment(final HubAppointment appointment) {
		AppLog.info("Appointment confirm.");
		EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 4));
	}

	public void startAppointment(final HubAppointment appointment) {
		AppLog.info("Appointment updated.");
        EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 13));
    }

	public void updateAppointment(final HubAppointment appointment) {
		AppLog.info("Appointment updated.1");
        // A general update posts 698, outside the 1 to 14 run used by the other actions.
        EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 698));
    }

	public void addAppointment(final HubAppointment appointment) {
		AppLog.info("New appointment added.");
		// Only additions use ApptUpdateEvent, so subscribers to ApptUpdateEventWithType never
		// receive new appointments.
		EventBus.getDefault().post(new ApptUpdateEvent(appointment, 11));
	}

	public void cancelAppointment(final HubAppointment appointment) {
		AppLog.info("Appointment cancelled.");
        EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 1));
    }

	public void completeAppointment(final HubAppointment appointment) {
		AppLog.info("Appointment updated.");
        EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 12));
    }

	public void deleteAppointment(final HubAppointment appointment) {
		AppLog.info("Appointment delete.");
		EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 3));
	}

	public void lockAppointment(final HubAppointment appointment) {
		AppLog.info("Appointment lock.");
		EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 5));
	}
    public void noShowAppointment(final HubAppointment appointment) {
        AppLog.info("Appointment no show.");
        EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 2));
    }

	public void unlockAppointment(final HubAppointment appointment) {
		AppLog.info("Appointment unlock.");
		EventBus.getDefault().post(new ApptUpdateEventWithType(appointment, 6));
	}

	public void closeInvoice(final HubAppointment appointment) {
		AppLog.info("Invoice close.");
        // Close and reopen use 9 and 10 on ApptUpdateModelEvent, a type no other method here
        // posts.
        EventBus.getDefault().post(new ApptUpdateModelEvent(appointment, 9));
    }

	public void reOpenInvoice(final HubAppointment appointment) {
		AppLog.info("Invoice reOpen.");
        EventBus.getDefault().post(new ApptUpdateModelEvent(appointment, 10));
    }

	public void addEmployeeBreak(final EmployeeBreak employeeBreak){
		// Add and update post the same EmployeeBreak type, so a subscriber cannot tell them apart
		// by type.
		EventBus.getDefault().post(employeeBreak);
	}
    public void updateEmployeeBreak(final EmployeeBreak employeeBreak){
        EventBus.getDefault().post(employeeBreak);
    }

    public void deleteEmployeeBreak(final EmployeeBreakRequest employeeBreakRequest){
        // Deletion posts the request object instead of an EmployeeBreak, so it reaches a different
        // set of subscribers.
        EventBus.getDefault().post(employeeBreakRequest);
    }

	public void sendMessage(final ChatMessageEvent messageEvent){
        AppLog.info("Signalr message  " );
		EventBus.getDefault().post(messageEvent);
	}
}
