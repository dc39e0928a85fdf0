/*
 * Shows the details of one collection attempt on an invoice, read once in onCreate from the
 * launching intent. Each label is found by id, then filled from the CollectionAttempt and its
 * ReceiptSummary. Status and collection type codes are mapped through their enums, and dates are
 * reformatted for display. The screen keeps no state, and the back arrow just finishes it.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import app.membership.model.CollectionAttempt;
import app.booking.model2.ReceiptSummary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.FeeType;
import com.cytevik.mpos.model.enums.PaymentStatus2;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;

import resources2.Localizer;

public class PaymentInvoiceActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.payment_invoice_layout);

    ImageView toolbarBack = (ImageView)findViewById(R.id.iv_toolbar_back);
    CustomTextView toolbarTitle = findViewById(R.id.tv_toolbar_title);

    CustomTextView invoiceNumber = findViewById(R.id.invoice_number);
    CustomTextView receiptNumber = findViewById(R.id.receipt_number);
    CustomTextView amountValue = findViewById(R.id.amount_view);
    CustomTextView statusValue = findViewById(R.id.status_view);
    CustomTextView collectionDate = findViewById(R.id.collection_date);
    CustomTextView dueDate = findViewById(R.id.due_date);
    CustomTextView collectionTypeValue = findViewById(R.id.collection_type);
    CustomTextView attemptsValue = findViewById(R.id.attempts_number);
    CustomTextView nextTryValue = findViewById(R.id.next_try);

    Intent intent = getIntent();
    if (intent != null) {
      // The attempt is expected under the "payment_details" extra, and everything below reads from
      // it and from its invoice.
      CollectionAttempt attempt = intent.getParcelableExtra("payment_details");
      ReceiptSummary invoice = attempt.getInvoice();
      toolbarTitle.setText(Localizer.getInstance().getFormattedString(R.string.invoice_num, invoice.getNo()));
      invoiceNumber.setText(invoice.getNo());
      receiptNumber.setText(invoice.getReceiptNo());
      amountValue.setText(String.valueOf(attempt.getAmount()));
      statusValue.setText(PaymentStatus2.fromValue(
          attempt.getCollectionStatus()).toString());
      // Both dates arrive as ISO-style local timestamps and are shown as abbreviated month, day
      // and year; the due date uses the same pair of patterns.
      collectionDate.setText(
          DateUtils.reformatDate(attempt.getCollectionDate(), "yyyy-MM-dd'T'HH:mm:ss",
              "MMM dd, yyyy"));
      dueDate.setText(
          DateUtils.reformatDate(attempt.getDueDate(), "yyyy-MM-dd'T'HH:mm:ss",
              "MMM dd, yyyy"));
      collectionTypeValue.setText(
          FeeType.fromValue(attempt.getCollectionType()).toString());
      attemptsValue.setText(String.valueOf(attempt.getAttempts()));
      // A missing next try is shown as the literal "NA" instead of an empty label.
      if (attempt.getNextTry() == null) {
        nextTryValue.setText("NA");
      } else {
        nextTryValue.setText(attempt.getNextTry());
      }

    }

    // Closing only finishes this activity; no result is returned to the caller.
    toolbarBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });

  }
}
