/*
 * Draws a grid of color swatches whose selection state lives in each ColorModel. Entry 0 always
 * shows the color wheel icon; every other entry is a view tinted with its parsed hex color. A tap
 * passes the position to the callback, which is expected to move the selected flags. The adapter
 * then redraws every row so the tick follows the new selection.
 */
package com.talnodex.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.databinding.RvCustomColorBinding;
import com.talnodex.model.ColorModel;

import java.util.ArrayList;

public class CategoryColorAdapter extends RecyclerView.Adapter {

    private final ArrayList<ColorModel> colorList;
    private final onItemClick callback;

    /**
     * Keeps the given list by reference, so changes to its ColorModel objects show on the next
     * bind.
     */
    public CategoryColorAdapter(ArrayList<ColorModel> colorList, onItemClick callback) {
        this.colorList = colorList;
        this.callback = callback;

    }


    public interface onItemClick {
        void onItemClickListener(final int position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvCustomColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rv_custom_color, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.setData(colorList.get(position), position);

    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position. onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    //---------View Holder Class-------------
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        RvCustomColorBinding binding;

        public ItemViewHolder(RvCustomColorBinding customColorBinding) {
            super(customColorBinding.getRoot());
            this.binding = customColorBinding;
        }

        void setData(ColorModel model, int position) {
            if (model.isSelected()) {
                binding.ivSelect.setVisibility(View.VISIBLE);
            } else {
                binding.ivSelect.setVisibility(View.INVISIBLE);
            }

            if (position == 0) {
                binding.ivColor.setBackgroundResource(R.drawable.icon_color_wheel);
                binding.ivColor.setBackgroundResource(R.drawable.icon_color_wheel);
            } else {
                // Color.parseColor throws IllegalArgumentException on a malformed string, so every
                // entry after the first needs a valid form such as "#RRGGBB".
                binding.ivColor.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(model.getColor())));
            }
            binding.ivColor.setOnClickListener(v -> {
                callback.onItemClickListener(position);
                // Runs after the callback so the moved selected flags are redrawn on all rows, not
                // just the tapped one.
                notifyDataSetChanged();
            });
        }
    }

}
