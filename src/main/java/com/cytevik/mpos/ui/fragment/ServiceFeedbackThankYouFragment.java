package com.cytevik.mpos.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;

/**
 * The thanks shown once the guest's service feedback is sent.
 */
public class ServiceFeedbackThankYouFragment extends Fragment {

    /**
     * Implemented by the screen that hosts the thanks.
     */
    public interface ThankYouInterface {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_feedback_thank_you, container, false);
    }
}
