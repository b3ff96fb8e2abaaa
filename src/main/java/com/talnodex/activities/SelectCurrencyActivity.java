/*
 * Lists the currencies parsed from the currencies.json asset and filters them through the adapter
 * as the search text changes. If preferences already hold a value under getUncategorized, it opens
 * HomeActivity and finishes. Night mode is forced off for the app. The screen finishes itself
 * whenever it pauses, so it never stays on the back stack.
 */
package com.talnodex.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnodex.R;
import com.talnodex.adapter.RecAdapterSelectCurrency;
import com.talnodex.base.BaseActivity;
import com.talnodex.databinding.ActivitySelectCurrencyBinding;
import com.talnodex.util.AndUtils;
import com.talnodex.util.CurrencyModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCurrencyActivity extends BaseActivity {
    private ActivitySelectCurrencyBinding binding;
    /**
     * Filled once from the asset and handed to the adapter, which filters it on search.
     */
    ArrayList<CurrencyModel> currencies = new ArrayList<>();
    RecAdapterSelectCurrency recAdapterSelectCurrency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_currency);
        initializeWidgets();
    }

    @Override
    public void initializeWidgets() {
        onClickListener();

        // setDefaultNightMode affects the whole app process, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // A currency was already chosen earlier, so go straight to the home screen
        if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getUncategorized())) {
            startActivity(new Intent(SelectCurrencyActivity.this, HomeActivity.class));
            finish();
        }

        // finish() does not end this method, so the list is still parsed and bound when the screen
        // is leaving.
        addingCurrenciesToArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recAdapterSelectCurrency = new RecAdapterSelectCurrency(getApplicationContext(), currencies, preferenceHelper);
        binding.recyclerviewCurrency.setLayoutManager(layoutManager);
        binding.recyclerviewCurrency.setAdapter(recAdapterSelectCurrency);
    }

    @Override
    public void onClickListener() {
        binding.mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change is passed to the adapter's Filter. Returning false lets the
                // SearchView keep its default handling.
                recAdapterSelectCurrency.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void addingCurrenciesToArrayList() {
        try {
            // A missing key or malformed entry throws JSONException, which ends the loop;
            // currencies added before that point are kept.
            JSONObject json = new JSONObject(loadJsonFromAsset());
            JSONArray currencyArray = json.getJSONArray("currencies");

            for (int i = 0; i < currencyArray.length(); i++) {
                JSONObject currencyObject = currencyArray.getJSONObject(i);
                CurrencyModel currencyModel = new CurrencyModel();
                currencyModel.setSymbol(currencyObject.getString("symbol"));
                currencyModel.setName(currencyObject.getString("name"));
                currencyModel.setCode(currencyObject.getString("code"));
                currencyModel.setIsShowSymbol(currencyObject.getString("isShowSymbol"));
                currencies.add(currencyModel);
            }
        } catch (JSONException ignored) {
        }
    }

    private String loadJsonFromAsset() {
        String json = null;
        try {
            InputStream inputStream = getAssets().open("currencies.json");
            // available() is taken as the full file size, and a single read call is expected to
            // fill the buffer.
            int sizeOfFile = inputStream.available();
            byte[] bufferData = new byte[sizeOfFile];
            inputStream.read(bufferData);
            inputStream.close();
            json = new String(bufferData, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
        // Null when the asset cannot be opened or read.
        return json;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause, including when the chosen currency leads to another screen,
        // means back never returns here.
        finish();
    }
}
