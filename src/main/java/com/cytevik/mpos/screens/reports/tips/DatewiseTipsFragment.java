/*
 * Shows a list of tip invoices and, when declared-tip data was passed in, a row with the declared
 * amount. newInstance packs both inputs into the arguments bundle, and onCreateView reads them
 * back, binds the list view, attaches a TipsDateWiseAdapter and makes the declared-tip row visible
 * or gone.
 */
package com.cytevik.mpos.screens.reports.tips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CurrencyCodes;
import com.cytevik.mpos.util.PreferenceUtil;

import com.cytevik.mpos.ui.custom.DividerItemDecoration;
import app.session.FeatureFlags;
import sales.model.TipInvoice;
import tips.DeclaredTipInfo;

import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

public class DatewiseTipsFragment extends BaseFragment {
    /**
     * Starts as an empty list, so the adapter still gets a non-null list when the arguments carry
     * no "tips_list" entry.
     */
    List<TipInvoice> tipsList =new ArrayList<>();
    @BindView(R.id.monthwise_tips_rv)
    RecyclerView monthwiseTipsRv;

    /**
     * A null list or null declared info is left out of the bundle, and onCreateView treats a
     * missing key as absent data. The raw cast means a non-null list must be an ArrayList, or this
     * line throws ClassCastException.
     */
    public static DatewiseTipsFragment newInstance(List<TipInvoice> tipsList, DeclaredTipInfo declaredTipInfo) {
        DatewiseTipsFragment fragment = new DatewiseTipsFragment();
        Bundle bundle = new Bundle();
        if (tipsList != null) {
            bundle.putParcelableArrayList("tips_list", (ArrayList) tipsList);
        }

        if(declaredTipInfo!=null){
            bundle.putSerializable("declare_tips", declaredTipInfo);
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_monthwisetips, container, false);
        // Binding must run before monthwiseTipsRv is used below, because binding is what fills
        // that field.
        ButterKnife.bind(this, rootView);

        // The containsKey check keeps the empty default list when newInstance was given a null
        // list.
        if (getArguments().containsKey("tips_list")) {
            tipsList = getArguments().getParcelableArrayList("tips_list");
        }

        DeclaredTipInfo declaredTipInfo = null;
        if (getArguments().containsKey("declare_tips")) {
            declaredTipInfo = (DeclaredTipInfo) getArguments().getSerializable("declare_tips");
        }

        monthwiseTipsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        TipsDateWiseAdapter adapter = new TipsDateWiseAdapter(tipsList);
        monthwiseTipsRv.addItemDecoration(new DividerItemDecoration(getContext().getResources().getDrawable(R.drawable.divider_item_10dp)));
        monthwiseTipsRv.setAdapter(adapter);
        //region Declared Tip Layout
        View declareTipLayout = rootView.findViewById(R.id.declareTipLayout);
        TextView syraDexLbl = rootView.findViewById(R.id.syraDexLbl);
        TextView declaredValue = rootView.findViewById(R.id.declaredValue);
        // The label text comes from the feature flags, and the localized tips_format string gets
        // the currency code first and the amount second. The currency code comes from the stored
        // "CurrencyId" preference, with -1 when none is stored.
        if (declaredTipInfo != null) {
            declareTipLayout.setVisibility(View.VISIBLE);
            syraDexLbl.setText(FeatureFlags.INSTANCE.getDeclareText());
            String declaredValueFormat = Localizer.getInstance().getString(R.string.tips_format);
            String currencycode = CurrencyCodes.getCurrencyCode(PreferenceUtil.getInt("CurrencyId", -1));
            declaredValue.setText(String.format(declaredValueFormat, currencycode, declaredTipInfo.getAmount()));
        } else {
            // Without declared info the row is removed from layout (GONE), not just made
            // invisible.
            declareTipLayout.setVisibility(View.GONE);
        }
        //endregion

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
