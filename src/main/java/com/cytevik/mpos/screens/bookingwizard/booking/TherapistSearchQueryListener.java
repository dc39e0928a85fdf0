/*
 * Reacts to every change and every submit of the therapist search text. It resets the fragment's
 * paging state to page 1 and offset 0 with no more pages, then sends a fresh request through the
 * fragment's presenter without delay. The shared BookingRequest is changed in place each time.
 * With a selected therapist, the request carries that therapist's id and no user id; otherwise it
 * carries the fragment's userId and no therapist id.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import androidx.appcompat.widget.SearchView;

import app.booking.BookingRequest;

class TherapistSearchQueryListener implements SearchView.OnQueryTextListener {
    final TherapistSearchFragment fragment;
    final BookingRequest request;

    TherapistSearchQueryListener(TherapistSearchFragment fragment, BookingRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    private boolean updateSearchState(String query) {
        fragment.offset = 0;
        fragment.hasMorePages = false;
        fragment.page = 1;
        fragment.searchQuery = query;
        request.setSearchQuery(fragment.searchQuery);
        request.setPage(fragment.page);
        if (fragment.selectedTherapistId != null && fragment.selectedTherapistId.toString() != null) {
            request.setUserId(null);
            request.setTherapistId(fragment.selectedTherapistId.toString());
            fragment.presenter.openDetails(fragment.context, request);
        } else {
            request.setUserId(fragment.userId);
            request.setTherapistId(null);
            fragment.presenter.openDetails(fragment.context, request);
        }
        // Returning true reports the query event as handled by this listener.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return updateSearchState(newText);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return updateSearchState(query);
    }
}
