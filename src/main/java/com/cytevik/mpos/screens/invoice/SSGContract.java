/*
 * Declares the view callbacks and the single presenter call for changing an invoice's SSG value;
 * the view receives either the updated invoice or a failure signal.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;

import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.screens.common.BaseContract;

public interface SSGContract {
    interface View extends BaseContract.View {
        void onUpdateSSGSuccess(Invoice invoice);

        void onUpdateSSGFailed();
    }
    interface Presenter {
        void updateSSG(Context context, String invoiceId, String centerId, String ssgPrinciple, String ssgCenter, double ssg);
    }
}
