/*
 * Shows a searchable currency list inside a dialog and applies the tapped currency to two text
 * views owned by the caller and to saved preferences. Rows bind from currencyList. The filter
 * searches the allCurrencies snapshot and writes its matches back into currencyList before
 * redrawing. A tap goes through AdsUtils.showAndAddCountInterstitialAds first. Only in its
 * callback are the name, symbol and CurrencyModel stored and the dialog dismissed.
 */
package com.talnodex.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.util.AdsUtils;
import com.talnodex.util.CurrencyModel;
import com.talnodex.util.PreferenceHelper;

import java.util.ArrayList;

public class RecAdapterChooseCurrency extends RecyclerView.Adapter<RecAdapterChooseCurrency.MyViewHolder> {
    Activity activity;
    Context context;
    /**
     * The caller's text views that receive the chosen currency's name and symbol.
     */
    TextView textView_curr_name;
    TextView textView_curr_sign;
    /**
     * Dismissed once a choice has been stored.
     */
    Dialog dialog;
    ArrayList<CurrencyModel> currencyList;
    ArrayList<CurrencyModel> allCurrencies;
    private final PreferenceHelper preferenceHelper;

    public RecAdapterChooseCurrency(Context context, Activity activity, ArrayList<CurrencyModel> currencyList, TextView textView_curr_name, TextView textView_curr_sign, Dialog dialog, PreferenceHelper preferenceHelper) {
        this.context = context;
        this.activity = activity;
        this.currencyList = currencyList;
        this.textView_curr_name = textView_curr_name;
        this.textView_curr_sign = textView_curr_sign;
        this.dialog = dialog;
        this.preferenceHelper = preferenceHelper;
        // Snapshot of the full list. Filtering always searches this copy, while `currencyList`
        // itself is cleared and refilled, so the caller's list object changes too.
        this.allCurrencies = new ArrayList<>(currencyList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listview_currency, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The values shown come from the current, possibly filtered, list.
        holder.curr_nm.setText(currencyList.get(position).getName());
        holder.curr_sign.setText(currencyList.get(position).getSymbol());
        holder.curr_touch.setOnClickListener(v -> {
            // Everything below runs only when the ad helper invokes this callback, so storing the
            // choice and closing the dialog wait on it.
            AdsUtils.showAndAddCountInterstitialAds(activity, () -> {
                // Name and symbol are read back from the row's text views, which hold the values
                // bound from `currencyList`.
                textView_curr_name.setText(holder.curr_nm.getText().toString());
                textView_curr_sign.setText(holder.curr_sign.getText().toString());
                preferenceHelper.putCurrencyName(holder.curr_nm.getText().toString());
                preferenceHelper.putCurrencySymbol(holder.curr_sign.getText().toString());
                // `position` is the one captured at bind time and indexes the current, possibly
                // filtered, `currencyList`.
                preferenceHelper.putCurrencyData(currencyList.get(position));
                dialog.dismiss();
            });

        });
    }

    @Override
    public int getItemCount() {
        return currencyList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView curr_nm;
        TextView curr_sign;
        LinearLayout curr_touch;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            curr_nm = itemView.findViewById(R.id.textView_curr_name);
            curr_sign = itemView.findViewById(R.id.textView_curr_sign);
            curr_touch = itemView.findViewById(R.id.linearLayout_currency);
        }
    }

    /**
     * Callers pass search text through this filter, for example getFilter().filter(query).
     */
    public Filter getFilter() {
        return filter;
    }

    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<CurrencyModel> filterList = new ArrayList<>();
            // Blank or whitespace-only text restores the full list. The constraint must not be
            // null, because toString is called on it directly.
            if (constraint.toString().trim().isEmpty()) {
                filterList.addAll(allCurrencies);
            } else {
                for (CurrencyModel currency : allCurrencies) {
                    // A row matches when its name or symbol contains the untrimmed text, ignoring
                    // case. For example, "dol" matches a name containing "Dollar", and "$" matches
                    // any symbol with a dollar sign.
                    if (currency.getName().toLowerCase().contains(constraint.toString().toLowerCase()) || currency.getSymbol().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filterList.add(currency);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filterList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling keeps the same list object, so getItemCount and binding see
            // the new contents, and the caller's list holds them too.
            currencyList.clear();
            currencyList.addAll((ArrayList<CurrencyModel>) results.values);
            notifyDataSetChanged();
        }
    };
}
