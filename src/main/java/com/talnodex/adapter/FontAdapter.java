/*
 * Lists font files in a RecyclerView, drawing each row in its own typeface and reporting taps by
 * position. Each entry is a file name under the "font/" asset folder. The holder loads the
 * typeface on every bind, and the caller's onItemClick receives the tapped index. No selection
 * state is kept here.
 */
package com.talnodex.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.databinding.ItemFontLayoutBinding;
import com.talnodex.util.PreferenceHelper;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter {

    private final ArrayList<String> fontList;
    private final Activity mActivity;
    private final PreferenceHelper preferenceHelper;
    private final FontAdapter.onItemClick callback;

    public interface onItemClick {
        void onItemClickListener(int position);
    }

    public FontAdapter(ArrayList<String> fontList, Activity mActivity, PreferenceHelper preferenceHelper, FontAdapter.onItemClick callback) {
        this.fontList = fontList;
        this.mActivity = mActivity;
        this.preferenceHelper = preferenceHelper;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFontLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_font_layout, parent, false);
        return new FontAdapter.ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FontAdapter.ItemViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same index.
        return position;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemFontLayoutBinding binding;

        public ItemViewHolder(ItemFontLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(int position) {
            // An entry with no matching asset under "font/" makes this call throw. The file is
            // read again on every bind.
            Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "font/" + fontList.get(position));
            binding.mTvFontName.setTypeface(typeface);

            // Only the third entry (index 2) gets 12 pixels of bottom padding. Because each
            // position has its own view type, the holder that carries it is not rebound to another
            // index.
            if (position == 2) {
                binding.mTvFontName.setPadding(0, 0, 0, 12);
            }

            binding.mTvFontName.setOnClickListener(view -> {
                callback.onItemClickListener(position);
            });
        }
    }
}
