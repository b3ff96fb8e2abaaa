/*
 * Shows category names that can be narrowed by a search text. mainList is the list on screen and
 * is the caller's own list object; categoryListFull is a private snapshot that filtering always
 * starts from. The Filter builds case-insensitive substring matches from the snapshot and then
 * rewrites mainList in place. isAddEdit switches rows between a selection look, with a tick for
 * ConstantManager.filteredCategory, and a plain list with dividers. When the source changes,
 * updateFullList must be called, or a later filter brings back the old entries.
 */
package com.talnodex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.databinding.RvFilterCategoriesBinding;
import com.talnodex.util.ConstantManager;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryAdapter extends RecyclerView.Adapter<FilterCategoryAdapter.CategoryViewHolder> implements Filterable {

    private final List<String> mainList;
    /**
     * A separate copy, so clearing mainList while filtering never empties the source that later
     * filters need.
     */
    private List<String> categoryListFull;
    private final OnOptionSelected callback;
    private boolean isAddEdit;


    public interface OnOptionSelected {
        void onOptionSelect(String option, int position);
    }

    public FilterCategoryAdapter(List<String> categoryNames, OnOptionSelected callback, boolean isAddEdit) {
        this.mainList = categoryNames;
        this.categoryListFull = new ArrayList<>(categoryNames);
        this.callback = callback;
        this.isAddEdit = isAddEdit;
    }

    @Override
    public Filter getFilter() {
        return categoryFilter;
    }

    /**
     * Only replaces the snapshot; the screen changes on the next filter call.
     */
    public void updateFullList(List<String> updatedList) {
        categoryListFull.clear();
        categoryListFull.addAll(updatedList);
    }

    private Filter categoryFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<String> filteredList = new ArrayList<>();
            // A null or empty query restores the whole snapshot.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(categoryListFull);
            } else {
                // The query is lowercased and trimmed; for example "  Fru" becomes "fru", which
                // matches "Fresh Fruit".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (String item : categoryListFull) {
                    if (item.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering on a worker thread and this method on the main thread,
            // so mainList is changed only where the RecyclerView reads it.
            mainList.clear();
            mainList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvFilterCategoriesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rv_filter_categories, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bind(mainList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mainList.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final RvFilterCategoriesBinding binding;

        public CategoryViewHolder(@NonNull RvFilterCategoriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String option, int position) {
            binding.tvCategoryName.setText(option);
            // Selection mode hides both dividers and marks the row equal to
            // ConstantManager.filteredCategory at full opacity with a tick; other rows are dimmed
            // to 0.6.
            if (!isAddEdit) {
                binding.view1.setVisibility(View.GONE);
                binding.view2.setVisibility(View.GONE);
                if (ConstantManager.filteredCategory.equals(option)) {
                    binding.tvCategoryName.setAlpha(1f);
                    binding.ivSelect.setImageResource(R.drawable.icon_select_true);
                } else {
                    binding.tvCategoryName.setAlpha(0.6f);
                    binding.ivSelect.setImageResource(R.drawable.icon_un_select);

                }
            } else {
                binding.ivSelect.setVisibility(View.GONE);
            }
            // The last row never shows its bottom divider. Other rows show it only in add/edit
            // mode, since selection mode has already set it to GONE.
            if (position == mainList.size() - 1) {
                binding.view2.setVisibility(View.INVISIBLE);
            } else {
                if (isAddEdit) {
                    binding.view2.setVisibility(View.VISIBLE);
                }
            }
            // The position reported is the index within the filtered list as bound, not within the
            // full list.
            binding.llMain.setOnClickListener(v -> callback.onOptionSelect(option, position));
        }

    }
}
