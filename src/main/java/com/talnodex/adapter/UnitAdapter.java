/*
 * Lists measurement units with a tick for those whose UnitModel is marked selected. A tap hands
 * the UnitModel to the callback. The adapter changes no flag and does no refresh of its own, so
 * the caller updates the selection and notifies it.
 */
package com.talnodex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.databinding.RvUnitsBinding;
import com.talnodex.model.UnitModel;

import java.util.ArrayList;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> {
    /**
     * The caller's list kept by reference, so flag changes made there appear on the next bind.
     */
    private final ArrayList<UnitModel> unitList;
    private final OnUnitItemClickListener callback;

    public interface OnUnitItemClickListener {
        void onUnitSelected(UnitModel unitModel);
    }

    public UnitAdapter(ArrayList<UnitModel> unitList, OnUnitItemClickListener callback) {
        this.unitList = unitList;
        this.callback = callback;
    }

    @NonNull
    @Override
    public UnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvUnitsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rv_units, parent, false);
        return new UnitViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UnitViewHolder holder, int position) {
        holder.bind(unitList.get(position));
    }

    @Override
    public int getItemCount() {
        return unitList.size();
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {
        private final RvUnitsBinding binding;

        public UnitViewHolder(@NonNull RvUnitsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Both icon branches are set explicitly, so a recycled holder never keeps a stale tick
         * from an earlier unit.
         */
        public void bind(UnitModel unit) {
            binding.tvUnitName.setText(unit.getUnit());
            if (unit.isSelected()) {
                binding.ivSelect.setImageResource(R.drawable.icon_select_true);

            } else {
                binding.ivSelect.setImageResource(R.drawable.icon_un_select);

            }
            itemView.setOnClickListener(v -> callback.onUnitSelected(unit));

        }
    }

}
