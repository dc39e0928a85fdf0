/*
 * Binds the two recycler views, the apply and unapply buttons and the search view of
 * CampaignFragment with ButterKnife. Both buttons share the fragment's single onClick, which must
 * tell them apart by the view it receives. unbind nulls the fields and detaches both listeners.
 */
package com.cytevik.mpos.screens.invoice;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class CampaignFragment_ViewBinding implements Unbinder {
  private CampaignFragment target;

  /**
   * The button views are held here, apart from the fragment's fields, so unbind can still detach
   * their listeners after it has nulled those fields.
   */
  private View applyView;

  private View unapplyView;

  public CampaignFragment_ViewBinding(final CampaignFragment target, View source) {
    this.target = target;

    View view;
    target.rv_campaign = Utils.findRequiredViewAsType(source, R.id.rv_campaign, "field 'rv_campaign'", RecyclerView.class);
    target.rv_search_campaign = Utils.findRequiredViewAsType(source, R.id.rv_campaign_search_results, "field 'rv_search_campaign'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apply_campaign_btn, "field 'btn_apply' and method 'onClick'");
    target.btn_apply = Utils.castView(view, R.id.apply_campaign_btn, "field 'btn_apply'", Button.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shared local view is reused for the second button; its earlier value was already saved
    // in applyView, so reassigning it loses nothing.
    view = Utils.findRequiredView(source, R.id.unapply_campaign_btn, "field 'btn_unapply' and method 'onClick'");
    target.btn_unapply = Utils.castView(view, R.id.unapply_campaign_btn, "field 'btn_unapply'", Button.class);
    unapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.sv_campaign_search, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    CampaignFragment target = this.target;
    // Throws on a second call, because target is nulled on the first; each binding supports one
    // bind and one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_campaign = null;
    target.rv_search_campaign = null;
    target.btn_apply = null;
    target.btn_unapply = null;
    target.searchView = null;

    applyView.setOnClickListener(null);
    applyView = null;
    unapplyView.setOnClickListener(null);
    unapplyView = null;
  }
}
