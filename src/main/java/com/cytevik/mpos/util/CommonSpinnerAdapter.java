/*
 * A spinner adapter over a list of strings. Each row is inflated from a shared layout, and the row
 * whose text matches the selected text, ignoring case, shows an icon and the accent colour, while
 * the others hide the icon. Every position reports the same id passed to the constructor.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytevik.mpos.R;

import java.util.ArrayList;
import java.util.List;

public class CommonSpinnerAdapter extends BaseAdapter {

    private Context mContext;
    LayoutInflater inflter;
    /**
     * Returned by getItemId for every position.
     */
    long id;
    List<String> itemList = new ArrayList<>();
    private String selectedText;

    public CommonSpinnerAdapter(FragmentActivity applicationContext, List<String> items, String selectedItem, int id1) {
        this.itemList = items;
        this.mContext = applicationContext;
        this.selectedText = selectedItem;
        inflter = (LayoutInflater.from(applicationContext));
        this.id = id1;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int i) {
        // For INVALID_POSITION it returns null instead of indexing the list.
        if (i == AdapterView.INVALID_POSITION)
            return null;
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // All rows share this single id, whatever the position.
        return id;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call, so the view passed in for reuse is not used.
        view = inflter.inflate(R.layout.item_spinner_guest_unified, null);
        ImageView iv = (ImageView) view.findViewById(R.id.filter_iv);
        TextView tv = (TextView) view.findViewById(R.id.filter_tv);
        tv.setText(itemList.get(i));
        // The comparison ignores case, so several rows equal to the selected text apart from case
        // are all marked; a null selection marks none.
        if (selectedText != null && (selectedText.equalsIgnoreCase(itemList.get(i)))) {
            iv.setVisibility(View.VISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            iv.setVisibility(View.GONE);
            tv.setTextColor(mContext.getResources().getColor(R.color.guest_name_txt));
        }
        return view;
    }
}
