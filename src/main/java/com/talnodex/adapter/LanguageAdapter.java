/*
 * Lists languages with a flag and a radio icon. Which row is selected depends on one language code
 * held by the adapter, not on a flag per item. A tap only reports the row's code to the callback.
 * The caller then calls updateSelectedLanguage, which stores the new code and rebinds every row so
 * the radio moves.
 */
package com.talnodex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.databinding.RvLanguageBinding;
import com.talnodex.model.LanguageItem;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    private final List<LanguageItem> languageList;
    private final OnLanguageItemClickListener callback;
    /**
     * Compared with each item's code on bind; a code matching no item leaves every radio
     * unselected.
     */
    private String selectedLanguageCode;

    public LanguageAdapter(List<LanguageItem> languageList, OnLanguageItemClickListener callback, String selectedLanguageCode) {
        this.languageList = languageList;
        this.callback = callback;
        this.selectedLanguageCode = selectedLanguageCode;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvLanguageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.rv_language, parent, false);
        return new LanguageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        holder.bind(languageList.get(position), selectedLanguageCode);
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        private final RvLanguageBinding binding;

        public LanguageViewHolder(@NonNull RvLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LanguageItem languageItem, String selectedCode) {
            binding.tvLanguage.setText(languageItem.getLanguageName());
            int flagResource = getFlagResource(languageItem.getLanguageCode());
            binding.ivFlag.setImageResource(flagResource);
            // equals is called on the item's code, so every LanguageItem needs a non-null code; a
            // null selected code simply matches nothing.
            if (languageItem.getLanguageCode().equals(selectedCode)) {
                binding.ivRadio.setImageResource(R.drawable.icon_radio_selected); // Selected radio button
                binding.tvLanguage.setAlpha(1f);
            } else {
                binding.ivRadio.setImageResource(R.drawable.icon_radio_unselected); // Unselected radio button
                binding.tvLanguage.setAlpha(0.6f);
            }
            // The tap does not change selectedLanguageCode itself; the radio stays until
            // updateSelectedLanguage is called.
            itemView.setOnClickListener(v -> callback.onLanguageSelected(languageItem.getLanguageCode()));
        }

        /**
         * Maps a language code to its flag drawable. Any code not listed falls back to the English
         * flag, including "en". Indonesian is matched by "in", so "id" would also get the English
         * flag.
         */
        private int getFlagResource(String languageCode) {
            return switch (languageCode) {
                case "es" -> R.drawable.icon_flag_spanish;
                case "fr" -> R.drawable.icon_flag_french;
                case "hi" -> R.drawable.icon_flag_hindi;
                case "in" -> R.drawable.icon_flag_indonesian;
                case "it" -> R.drawable.icon_flag_italian;
                case "pt" -> R.drawable.icon_flag_portugese;
                case "ru" -> R.drawable.icon_flag_russian;
                default -> R.drawable.icon_flag_english;
            };
        }

    }

    public interface OnLanguageItemClickListener {
        void onLanguageSelected(String languageCode);
    }

    /**
     * Rebinds all rows, because the old and the new selected rows both have to be redrawn.
     */
    public void updateSelectedLanguage(String newSelectedLanguage) {
        this.selectedLanguageCode = newSelectedLanguage;
        notifyDataSetChanged(); // Notify that data has changed
    }
}
