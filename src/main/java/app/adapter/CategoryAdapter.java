/*
 * Shows category names in a list and reports a tapped row's category, together with its position,
 * to CategorySelectListener. Each bind installs a CategoryClickHandler built with the row's
 * position, and the click code uses that position to read the category.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        ImageView caretView;
        CustomTextView nameView;

        public CategoryViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_category_name);
            caretView = view.findViewById(R.id.iv_category_caret);
        }
    }

    abstract class CategoryClickHandler implements View.OnClickListener {
        /**
         * Holds the bound position; the anonymous onClick reads the same value through the
         * captured method parameter.
         */
        int position;

        public CategoryClickHandler(int position) {
            this.position = position;
        }
    }

    public interface CategorySelectListener {
        public void onCategorySelected(CategoryItem item, int position);
    }

    CategorySelectListener listener;
    List<CategoryItem> categories;

    /**
     * The list is stored by reference here, so changes made to it show up on the next bind or
     * count.
     */
    public CategoryAdapter(CategorySelectListener listener, List<CategoryItem> categories) {
        this.listener = listener;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        holder.nameView.setText(categories.get(position).getName());

        holder.itemView.setOnClickListener(new CategoryClickHandler(position) {
            @Override
            public void onClick(View view) {
                // The category is fetched at click time, so it is whatever sits at the bound index
                // in the current list.
                listener.onCategorySelected(categories.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_admin_category, parent, false);
        return new CategoryViewHolder(view);
    }
}
