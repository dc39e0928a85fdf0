/*
 * The launching intent supplies the options, the field id and the question, and onCreate hands the
 * options to OptionsAdapter. Each change to the toolbar search text goes to the adapter's filter,
 * which rebuilds the visible subset. A row tap maps its visible position back to an index in the
 * full list and passes that index to showPage, which returns it as the result.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reports.callback.PageView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picker screen that lists the string options passed in the launching intent. Choosing one returns
 * the field id and the chosen option's index among all the options, even when a search has
 * filtered the list, as the result, then closes.
 */
public class CustomDataDropDownActivity extends BaseActivity implements PageView
{
	private RecyclerView recyclerView;
	private TextView questionView;
	private List<String> dropDownOptions;
	private String question;
	private String fieldId;
	private OptionsAdapter adapter;

	/**
	 * Receives the index in the full options list, not the visible position, so the caller can
	 * look up the option whatever the filter was. The value is -1 only if the option was not
	 * found.
	 */
	@Override
	public void showPage(int position)
	{
		Intent data = new Intent();
		data.putExtra("fieldId", fieldId);
		data.putExtra("selectedItemIndex", position);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_data_drop_down);
		// Without an access token the screen stops right after setting the layout, and the
		// toolbar, list and adapter stay unset.
		if (accessToken == null) {
			return;
		}
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		AppUtils.applyToolbarTypeface(this);

		questionView = (TextView) findViewById(R.id.tv_question);
		recyclerView = (RecyclerView) findViewById(R.id.rv_drop_down_options);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setHasFixedSize(true);

		// The options extra must be present, because the adapter copies it into a new list and
		// that copy throws on null.
		dropDownOptions = getIntent().getStringArrayListExtra("dropDownOptions");
		fieldId = getIntent().getStringExtra("fieldId");
		question = getIntent().getStringExtra("question");

		adapter = new OptionsAdapter(CustomDataDropDownActivity.this, dropDownOptions);

		questionView.setText(question);

		recyclerView.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_search, menu);
		MenuItem item = menu.findItem(R.id.action_search);

		androidx.appcompat.widget.SearchView sv = (SearchView) item.getActionView();
		sv.setOnQueryTextListener(new SearchView.OnQueryTextListener()
		{
			@Override
			public boolean onQueryTextSubmit(String query)
			{
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText)
			{
				// Null or empty text becomes an empty query, which restores every option. filter
				// lowercases its query first, so it would throw on null.
				if (TextUtils.isEmpty(newText)) {
					adapter.filter("");
				} else {
					adapter.filter(newText);
				}
				return true;
			}
		});
		return true;
	}

	@Override
	public boolean onSupportNavigateUp()
	{
		onBackPressed();
		return true;
	}


	public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>
	{
		private PageView listener;
		private List<String> allOptions;
		private List<String> filteredOptions;


		public OptionsAdapter(PageView listener, List<String> data)
		{
			this.listener = listener;
			this.allOptions = data;
			// Filtering only replaces this copy, so the full list stays intact for index lookups
			// and for clearing the search.
			this.filteredOptions = new ArrayList<String>(allOptions);
		}

		public void filter(String query)
		{
			// Both the query and each option are lowercased with the default locale, which makes
			// the match a case-insensitive substring test. For example, the query "ma" keeps
			// "Small" and "Mail".
			query = query.toLowerCase(Locale.getDefault());
			filteredOptions = new ArrayList<String>();
			if (query.length() == 0) {
				filteredOptions.addAll(allOptions);
			} else {
				for (String o : allOptions) {
					if (o.toLowerCase(Locale.getDefault()).contains(query)) {
						filteredOptions.add(o);
					}
				}
			}
			notifyDataSetChanged();
		}

		@Override
		public void onBindViewHolder(OptionViewHolder holder, final int position)
		{
			holder.textView.setText(filteredOptions.get(position));
			holder.textView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// position is the visible position captured when the row was bound, so it is
					// translated to the full-list index before it is reported.
					listener.showPage(originalIndex(position));
				}
			});
		}

		/**
		 * Counts how many equal texts come before this row among the visible rows, then returns
		 * the full-list index of that same occurrence, so duplicate texts map to the right entry.
		 * Equal texts always pass or fail the filter together, so the counts line up. Example: the
		 * full list is [A, B, A] and the query "a" shows [A, A]. Tapping visible row 1 counts one
		 * earlier A, skips full index 0 and returns 2.
		 */
		private int originalIndex(int position)
		{
			String option = filteredOptions.get(position);
			int occurrence = 0;
			for (int i = 0; i < position; i++) {
				if (TextUtils.equals(filteredOptions.get(i), option)) {
					occurrence++;
				}
			}
			for (int i = 0; i < allOptions.size(); i++) {
				// Because of the short-circuit &&, the counter is decremented only on entries
				// whose text matches.
				if (TextUtils.equals(allOptions.get(i), option) && occurrence-- == 0) {
					return i;
				}
			}
			return -1;
		}

		@Override
		public int getItemCount()
		{
			return filteredOptions.size();
		}

		@Override
		public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cd_drop_down_item, parent, false);
			return new OptionViewHolder(view);
		}

		public class OptionViewHolder extends RecyclerView.ViewHolder
		{
			private TextView textView;

			public OptionViewHolder(View itemView)
			{
				super(itemView);
				textView = (TextView) itemView;
			}
		}
	}
}
