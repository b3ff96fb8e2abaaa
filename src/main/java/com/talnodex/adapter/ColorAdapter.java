/*
 * Shows a row of color swatches in a RecyclerView and tracks one selected entry. The first entry
 * is drawn as a remove-color icon. Every other entry is parsed with Color.parseColor and used as
 * its card background. A tap stores the position in selectedPos, passes the position and the
 * swatch image view to the caller's onItemClick, and redraws every row so only the tapped one has
 * the theme stroke.
 */
package com.talnodex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.databinding.ItemColorLayoutBinding;
import com.talnodex.util.PreferenceHelper;

import java.util.ArrayList;

public class ColorAdapter extends RecyclerView.Adapter {

    private final ArrayList<String> colorList;
    private final Activity mActivity;
    private final PreferenceHelper preferenceHelper;
    private final ColorAdapter.onItemClick callback;
    /**
     * -1 matches no position, so no swatch is highlighted until the first tap.
     */
    private int selectedPos = -1;

    public interface onItemClick {
        void onItemClickListener(int position, ImageView colorImg);
    }

    public ColorAdapter(ArrayList<String> colorList, Activity mActivity, PreferenceHelper preferenceHelper, ColorAdapter.onItemClick callback) {
        this.colorList = colorList;
        this.mActivity = mActivity;
        this.preferenceHelper = preferenceHelper;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemColorLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_color_layout, parent, false);
        return new ColorAdapter.ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ColorAdapter.ItemViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemColorLayoutBinding binding;

        public ItemViewHolder(ItemColorLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        void setData(int position) {
            // The defaults are set first so that a row which lost the selection drops its theme
            // stroke and check mark when it is rebound.
            binding.mMaterialCardView.setStrokeColor(mActivity.getResources().getColor(R.color.border_color));
            binding.mIvCheck.setVisibility(View.GONE);
            if (selectedPos == position) {
                binding.mMaterialCardView.setStrokeColor(mActivity.getResources().getColor(R.color.theme));
                // The check mark is skipped for the first and last entries. With a single entry,
                // both tests hit position 0.
                if (selectedPos != 0 && selectedPos != colorList.size() - 1) {
                    binding.mIvCheck.setVisibility(View.VISIBLE);
                }
            }
            if (position == 0) {
                binding.mIvColor.setImageResource(R.drawable.icon_remove_color);
                binding.mIvColor.setColorFilter(ContextCompat.getColor(mActivity, R.color.black));
                binding.mIvColor.setVisibility(View.VISIBLE);
            } else {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
                // every entry after index 0 must be a valid color string.
                binding.mMaterialCardView.setCardBackgroundColor(Color.parseColor(colorList.get(position)));
                binding.mIvColor.setVisibility(View.GONE);
            }

            binding.mMaterialCardView.setOnClickListener(view -> {
                selectedPos = position;
                callback.onItemClickListener(position, binding.mIvColor);
                // Rebinding all rows is what moves the highlight from the old position to the new
                // one.
                notifyDataSetChanged();
            });
        }
    }
}
