/*
 * Lists sort options whose selected flag is kept in each SortByModel. A bind shows a selected
 * option at full opacity with a tick and the others dimmed. A tap passes the model to the
 * callback. The adapter never changes a flag or refreshes itself, so the caller has to update the
 * flags and notify it.
 */
package com.talnodex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.databinding.RvSortByBinding;
import com.talnodex.model.SortByModel;

import java.util.List;

public class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.SortByViewHolder> {

    /**
     * The caller's list kept by reference; changes to it show only after the caller notifies the
     * adapter.
     */
    private final List<SortByModel> mainList;
    private final OnOptionSelected callback;

    public interface OnOptionSelected {
        void onOptionSelect(SortByModel option);
    }

    public SortByAdapter(List<SortByModel> sortOptions, OnOptionSelected callback) {
        this.mainList = sortOptions;
        this.callback = callback;
    }

    @NonNull
    @Override
    public SortByViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvSortByBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rv_sort_by, parent, false);
        return new SortByViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SortByViewHolder holder, int position) {
        holder.bind(mainList.get(position));
    }

    @Override
    public int getItemCount() {
        return mainList.size();
    }

    public class SortByViewHolder extends RecyclerView.ViewHolder {
        private final RvSortByBinding binding;

        public SortByViewHolder(@NonNull RvSortByBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the text, opacity and icon for both states on every bind, so a reused holder never
         * keeps the look of its previous row.
         */
        public void bind(SortByModel sortByModel) {
            binding.tvSortByText.setText(sortByModel.getOption());
            if (sortByModel.isSelected()) {
                binding.tvSortByText.setAlpha(1f);
                binding.ivSelect.setImageResource(R.drawable.icon_select_true);
            } else {
                binding.tvSortByText.setAlpha(0.6f);
                binding.ivSelect.setImageResource(R.drawable.icon_un_select);

            }
            itemView.setOnClickListener(v -> callback.onOptionSelect(sortByModel));
        }

    }

}
