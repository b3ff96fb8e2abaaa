/*
 * Lists currencies on a selection screen. Tapping a row saves its name, symbol and CurrencyModel
 * to preferences and starts HomeActivity. Rows bind from currencyList. The Filterable filter
 * searches the allCurrencies snapshot and replaces currencyList's contents with the matches before
 * redrawing. There is no ad step and no caller text view to update.
 */
package com.talnodex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.activities.HomeActivity;
import com.talnodex.util.CurrencyModel;
import com.talnodex.util.PreferenceHelper;

import java.util.ArrayList;

public class RecAdapterSelectCurrency extends RecyclerView.Adapter<RecAdapterSelectCurrency.MyViewHolder> implements Filterable {
    Context context;
    ArrayList<CurrencyModel> currencyList;
    ArrayList<CurrencyModel> allCurrencies;
    private final PreferenceHelper preferenceHelper;

    public RecAdapterSelectCurrency(Context context, ArrayList<CurrencyModel> currencyList, PreferenceHelper preferenceHelper) {
        this.context = context;
        this.currencyList = currencyList;
        this.preferenceHelper = preferenceHelper;
        // Full-list copy that the filter always searches. `currencyList` is the shared list that
        // gets cleared and refilled.
        this.allCurrencies = new ArrayList<>(currencyList);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listview_currency, parent, false);
        return new RecAdapterSelectCurrency.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.curr_nm.setText(currencyList.get(position).getName());
        holder.curr_sign.setText(currencyList.get(position).getSymbol());
        holder.curr_touch.setOnClickListener(v -> {
            Intent intent = new Intent(context, HomeActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity;
            // the field is typed only as Context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            preferenceHelper.putCurrencyName(holder.curr_nm.getText().toString());
            preferenceHelper.putCurrencySymbol(holder.curr_sign.getText().toString());
            // position is the index captured at bind time in the current filtered list, so it
            // matches the text shown in the row.
            preferenceHelper.putCurrencyData(currencyList.get(position));
            context.startActivity(intent);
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

    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<CurrencyModel> filterList = new ArrayList<>();
            // Only a truly empty string restores the full list, because nothing is trimmed. A
            // single space filters by " " and keeps names or symbols that contain a space. The
            // constraint must not be null.
            if (constraint.toString().isEmpty()) {
                filterList.addAll(allCurrencies);
            } else {
                for (CurrencyModel currency : allCurrencies) {
                    // A row matches when its name or symbol contains the text, ignoring case. For
                    // example, "eu" matches a name containing "Euro".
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
            // getItemCount and onBindViewHolder read currencyList directly, so after this refill
            // they show only the matches.
            currencyList.clear();
            currencyList.addAll((ArrayList<CurrencyModel>) results.values);
            notifyDataSetChanged();
        }
    };
}
