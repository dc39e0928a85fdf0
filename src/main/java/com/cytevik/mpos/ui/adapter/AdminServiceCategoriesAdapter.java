/*
 * Shows categories as rows with their name and reports a row tap to CategoryItemClickListener as
 * the Category together with its row position. The list belongs to the caller and is only read
 * here.
 */
package com.cytevik.mpos.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Category;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.List;

public class AdminServiceCategoriesAdapter extends RecyclerView.Adapter<AdminServiceCategoriesAdapter.ViewHolder> {

    private CategoryItemClickListener categoryItemClickListener;
    private List<Category> categoryList;

    public AdminServiceCategoriesAdapter(CategoryItemClickListener categoryItemClickListener, List<Category> categories) {
        this.categoryItemClickListener = categoryItemClickListener;
        this.categoryList = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_admin_category, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvCategoryName.setText(categoryList.get(position).getName());
        // Only the bound position is kept; the Category is read from categoryList when the click
        // happens, so it is whatever the list holds at that index at click time.
        holder.itemView.setOnClickListener(new ViewClickListener(position) {
            @Override
            public void onClick(View v) {
                categoryItemClickListener.onCategoryItemClick(categoryList.get(viewClickPosition), viewClickPosition);
            }
        });

    }


    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public interface CategoryItemClickListener {
        /**
         * categoryNumber receives the row position, starting at 0.
         */
        void onCategoryItemClick(Category category, int categoryNumber);
    }

    /**
     * Base class that carries the bound position into the anonymous click handler.
     */
    private abstract class ViewClickListener implements View.OnClickListener {
        int viewClickPosition;

        public ViewClickListener(int position) {
            viewClickPosition = position;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvCategoryName;
        ImageView ivCategoryCaret;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCategoryName = (CustomTextView) itemView.findViewById(R.id.tv_category_name);
            ivCategoryCaret = (ImageView) itemView.findViewById(R.id.iv_category_caret);
        }
    }
}
