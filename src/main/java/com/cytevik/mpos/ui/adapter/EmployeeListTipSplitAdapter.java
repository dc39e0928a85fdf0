/*
 * Lists employees as single tappable name rows and passes the tapped Employee to the host. The
 * constructor casts the Context to ViewHolderClickListener, so the host must implement it. Binding
 * stores the row's Employee in the name view's tag and makes the adapter its listener, and onClick
 * reads the tag back. The list may be null, which gives zero rows, or may hold null entries, which
 * give blank rows.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class EmployeeListTipSplitAdapter extends RecyclerView.Adapter<EmployeeListTipSplitAdapter.EmployeeVHolder>
        implements View.OnClickListener {

    private List<Employee> employeeList;
    private ViewHolderClickListener mClickListener;

    public EmployeeListTipSplitAdapter(List<Employee> serviceList, Context context) {
        this.employeeList = serviceList;
        // Throws ClassCastException if the Context does not implement ViewHolderClickListener.
        mClickListener = (ViewHolderClickListener) context;
    }

    @Override
    public EmployeeVHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_employee_tip_split, null);
        return new EmployeeVHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(EmployeeVHolder holder, int position) {
        final Employee employee = employeeList.get(position);
        // Null entries leave the row blank and not clickable.
        if (employee == null) {
            holder.ctvItemTherapistName.setTag(null);
            holder.ctvItemTherapistName.setText("");
            holder.ctvItemTherapistName.setOnClickListener(null);
            return;
        }

        // Tag and listener are set on every bind, so a recycled row always reports its current
        // Employee rather than an earlier one.
        holder.ctvItemTherapistName.setTag(employee);
        holder.ctvItemTherapistName.setText(Utilities.getEmployeeName(employee.getFirstName(), employee.getLastName()));
        holder.ctvItemTherapistName.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return employeeList != null ? employeeList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Only the name view is ever registered as a click target, so it is the only id handled
        // here.
        switch (v.getId()) {
            case R.id.tv_li_therapist_name:
                mClickListener.onEmployeeSelected((Employee) v.getTag());
                break;
        }
    }

    public class EmployeeVHolder extends RecyclerView.ViewHolder {
        CustomTextView ctvItemTherapistName;

        public EmployeeVHolder(View view) {
            super(view);
            this.ctvItemTherapistName = (CustomTextView) view.findViewById(R.id.tv_li_therapist_name);
        }
    }


    public interface ViewHolderClickListener {
        void onEmployeeSelected(Employee employee);
    }


}
