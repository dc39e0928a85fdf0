/*
 * Shows a guest's uploaded images in a two-column grid and lets the user pick two of them to open
 * side by side. When the view is created, the fragment binds its views and asks a
 * DispatchPresenter to load the uploads for the guest id from its arguments. The presenter answers
 * through showResult, which builds the grid adapter, and the adapter reports taps back through
 * onSelectionChanged. When exactly two items are selected, their URLs and service names are
 * stored, and the compare button passes them to CompareImageActivity. The floating button removes
 * the fragment tagged "fragment_image_compare" and tells the CompareListener, if one is set.
 */
package com.cytevik.mpos.screens.guest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.SpacingItemDecoration;

import presenter.send.DispatchPresenter;
import presenter.send.DispatchView;
import presenter.send.Dispatcher;

import app.form.model.FormUpload;
import app.form.model.FormUploadResponse;

import java.util.ArrayList;
import java.util.List;

public class GuestUnifiedImageViewFragment extends BaseFragment implements

		GuestImageunifiedViewAdapter.SelectionListener,DispatchView
{
	@BindView(R.id.imagelist_rv)
	RecyclerView imagelistRv;
	@BindView(R.id.fab_imagecompare)
	FloatingActionButton fabImagecompare;
	@BindView(R.id.compare_btn)
	Button compareBtn;
	@BindView(R.id.image_compare_full_rl)
	RelativeLayout imageCompareFullRl;
	private GridLayoutManager gridLayoutManager;
	private GuestImageunifiedViewAdapter imageAdapter;
	private CompareListener compareListener;
	/**
	 * These four fields hold the current pair in list order. onSelectionChanged writes them and
	 * the compare button's click handler reads them, so they stay null until two items have been
	 * selected.
	 */
	private String firstImageUrl;
	private String secondImageUrl;
	private String firstImageName;
	private String secondImageName;
	Unbinder unbinder;
	@BindView(R.id.nodataText)
	TextView nodataText;
	private String guestId;
	private Dispatcher presenter;
	/**
	 * The guest id goes into the arguments Bundle under "guestId" and onCreateView reads it back
	 * from there. Arguments are restored by Android when the fragment is recreated, so the id
	 * survives this.
	 */
	public static GuestUnifiedImageViewFragment newInstance(String guestId) {

		Bundle args = new Bundle();

		GuestUnifiedImageViewFragment fragment = new GuestUnifiedImageViewFragment();

		args.putString("guestId",guestId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onSelectionChanged(List<FormUpload> selectedUrl) {

		List<String> selectedImageurl = new ArrayList<>();
		List<String> selectedImageServices = new ArrayList<>();
		int count = 0;
		for (FormUpload imageUpload : selectedUrl) {
			if (imageUpload.isSelected()) {
				count++;
				selectedImageurl.add(imageUpload.getPresignedUrl());
				selectedImageServices.add(imageUpload.getServiceName());
			}
		}
		// Every cell is redrawn so that each item's selection state shows in the grid.
		imageAdapter.notifyDataSetChanged();

		// With zero, one or three or more selected, the button is hidden and the stored pair keeps
		// its last values.
		if (count == 2) {
			compareBtn.setVisibility(View.VISIBLE);
			if (selectedImageurl.size() == 2) {
				firstImageUrl = selectedImageurl.get(0);
				firstImageName = selectedImageServices.get(0);
				secondImageUrl = selectedImageurl.get(1);
				secondImageName = selectedImageServices.get(1);
			}

		} else {
			compareBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void showResult(FormUploadResponse result) {
		// The result can arrive after the fragment is detached or its view is destroyed, when its
		// views and context are no longer usable.
		if(isAdded() && getView() != null){
			if(result!=null && result.getFormuploads()!=null && result.getFormuploads().size()>0){
				SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getActivity(), R.dimen.padding_4dp);
				// A new adapter and layout manager are built on each successful result, so a later
				// load replaces the whole grid and clears the earlier selection state.
				imageAdapter = new GuestImageunifiedViewAdapter(result.getFormuploads(), this);
				gridLayoutManager = new GridLayoutManager(getActivity(), 2);
				imagelistRv.setLayoutManager(gridLayoutManager);
				imagelistRv.setAdapter(imageAdapter);
				nodataText.setVisibility(View.GONE);
			}else{
				nodataText.setVisibility(View.VISIBLE);
			}

		}
	}

	@Override
	public void showError(String error) {

	}

	/**
	 * The listener may stay unset; the floating button's handler checks it for null before calling
	 * it.
	 */
	public void setCompareListener(CompareListener listener)
	{
		this.compareListener = listener;
	}

	@Override
	public void setLoading(boolean loading) {

	}

	@Override
	public void onSelectionLimitReached() {

		AppUtils.showDismissSnackbar(imageCompareFullRl, getString(R.string.select_2_item_to_compare));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_guest_unified_imageview, container, false);
		// Binding has to come before any use of the view fields below. The Unbinder is kept so
		// onDestroyView can release them.
		unbinder = ButterKnife.bind(this, rootView);
		guestId = getArguments().getString("guestId");
		presenter = new DispatchPresenter(this);
		// The load is started on every view creation, and its result comes back asynchronously
		// through showResult.
		presenter.dispatch(getActivity(),guestId,0);
		fabImagecompare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Any fragment registered under the tag "fragment_image_compare" is removed before
				// the listener is told with true.
				GuestUnifiedImageViewFragment imageCompareFragment = (GuestUnifiedImageViewFragment)
						getFragmentManager().findFragmentByTag("fragment_image_compare");

				if (imageCompareFragment != null)
				{
					getFragmentManager().beginTransaction().remove(imageCompareFragment).commit();
				}
				if (compareListener != null)
				{
					compareListener.onCompareRequested(true);
				}
			}
		});
		compareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The extras carry the two URLs and names stored by onSelectionChanged, with
				// single_view_type set to false.
				Intent intent = new Intent(getActivity(), CompareImageActivity.class);
				intent.putExtra("url_image_1", firstImageUrl);
				intent.putExtra("url_image_2", secondImageUrl);
				intent.putExtra("url1_image_name", firstImageName);
				intent.putExtra("url2_image_name", secondImageName);
				intent.putExtra("single_view_type", false);
				startActivity(intent);
			}
		});

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding sets the bound view fields to null, so later callbacks must not touch them;
		// showResult guards this with its getView() check.
		unbinder.unbind();
	}

	/**
	 * The host implements this interface; this fragment calls it only from the floating button,
	 * always with true.
	 */
	public interface CompareListener
	{
		void onCompareRequested(boolean isPara);
	}

}
