/*
 * Spinner adapter that shows each string in items as a row inflated from
 * item_spinner_guest_unified. Only the row whose text equals selectedValue, ignoring case, gets
 * the check image and the accent color. The list passed to the constructor is stored as the same
 * object, so later changes to it appear on the next redraw.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytevik.mpos.R;

import java.util.ArrayList;
import java.util.List;

public class GuestSpinnerAdapter extends BaseAdapter {
    List<String> items = new ArrayList<>();
    private Context context;
    LayoutInflater inflter;
    /**
     * getItemId returns this value for every position, so rows never have distinct ids.
     */
    long itemId;
    private String selectedValue;

    public GuestSpinnerAdapter(FragmentActivity activity, List<String> items, String selectedValue,int id) {
        this.items = items;
        this.context = activity;
        this.selectedValue = selectedValue;
        inflter = (LayoutInflater.from(activity));
        this.itemId=id;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Position -1 yields null instead of reaching items.get, which would throw for a negative
        // index.
        if(i==-1)
            return null;
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return itemId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view passed in is overwritten
        // rather than reused.
        view = inflter.inflate(R.layout.item_spinner_guest_unified, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.filter_iv);
        TextView textView = (TextView) view.findViewById(R.id.filter_tv);
        textView.setText(items.get(i));
        // A null selectedValue gives every row the plain style. A match such as "mr" against "MR"
        // still counts as selected.
        if (selectedValue != null && selectedValue.equalsIgnoreCase(items.get(i))) {
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            imageView.setVisibility(View.GONE);
            textView.setTextColor(context.getResources().getColor(R.color.guest_name_txt));
        }
        return view;
    }

}
