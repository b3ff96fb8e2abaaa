/*
 * Shows templates as PDF previews in a RecyclerView, with a selection highlight and a subscription
 * lock. The highlighted row is whichever template's name equals the name saved in
 * PreferenceHelper. Tapping an unlocked preview saves that name, redraws every row and then tells
 * the caller's onItemClick. Tapping a locked preview opens PurchaseActivity instead. Without a
 * subscription, rows at indices 1 to 4 are locked.
 */
package com.talnodex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.activities.PurchaseActivity;
import com.talnodex.databinding.ItemTemplateLayoutBinding;
import com.talnodex.template.TemplateModel;
import com.talnodex.util.AndUtils;
import com.talnodex.util.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter {

    private final ArrayList<TemplateModel> arrayList;
    private final Activity activity;
    private final PreferenceHelper preferenceHelper;
    private final onItemClick callback;
    int selectedPos = 0;

    public interface onItemClick {
        void onItemClickListener(int position);
    }

    public TemplateAdapter(ArrayList<TemplateModel> arrayList, Activity activity, PreferenceHelper preferenceHelper, onItemClick callback) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.preferenceHelper = preferenceHelper;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTemplateLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_template_layout, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id and the view type both equal the position, so each row keeps its own holder.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemTemplateLayoutBinding binding;

        public ItemViewHolder(ItemTemplateLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setData(int position) {

            TemplateModel model = arrayList.get(position);

            // A null or empty name shows as blank text.
            binding.mTvTemplateName.setText(AndUtils.isCheckStringNullOrEmpty(model.getTemplateName()) ? "" : model.getTemplateName());

            // The row is reset to unselected first so that a row which lost the selection is
            // redrawn plain.
            binding.mLLTemplate.setBackground(activity.getDrawable(R.drawable.bg_un_select_template));
            if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getTemplateName())) {
                // Selection is matched by name, so two templates with the same name would both
                // show as selected.
                if (preferenceHelper.getTemplateName().equals(model.getTemplateName())) {
                    binding.mLLTemplate.setBackground(activity.getDrawable(R.drawable.bg_select_template));
                }
            }

            // Templates 1 to 4 are locked unless the user has a subscription
            binding.mIvLockTemplate.setVisibility(View.GONE);
            if (preferenceHelper.isSubscription()) {
                binding.mIvLockTemplate.setVisibility(View.GONE);
            } else {
                // Index 0 and indices 5 and above are always open. With a subscription, no row is
                // locked.
                if (position == 1 || position == 2 || position == 3 || position == 4) {
                    binding.mIvLockTemplate.setVisibility(View.VISIBLE);
                }
            }

            binding.mpdfView.setOnClickListener(view -> {

                // The lock icon's visibility, set above, decides the branch, so the lock rule is
                // kept in one place.
                if (binding.mIvLockTemplate.getVisibility() == View.VISIBLE) {
                    AndUtils.openActivity(activity, PurchaseActivity.class);
                } else {
                    // The name is saved before notifyDataSetChanged so that the rebind highlights
                    // this row. The callback runs after the redraw is requested.
                    preferenceHelper.putTemplateName(AndUtils.isCheckStringNullOrEmpty(model.getTemplateName()) ? "" : model.getTemplateName());
                    selectedPos = position;
                    notifyDataSetChanged();
                    callback.onItemClickListener(position);
                }
            });

            // A preview is shown only when a path is set. The PDF view loads from that file, and
            // refreshDrawableState runs only if the file exists.
            if (!AndUtils.isCheckStringNullOrEmpty(model.getPath())) {
                binding.mpdfView.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setVisibility(View.GONE);
                binding.mpdfView.fromFile(new File(model.getPath())).show();
                if (!AndUtils.isCheckStringNullOrEmpty(model.getPath())) {
                    File file = new File(model.getPath());
                    if (file.exists()) {
                        binding.mpdfView.refreshDrawableState();
                    }
                }
            } else {
                // With no path, the row shows no preview and no spinner, only the name.
                binding.mpdfView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
