/*
 * Wraps one private SharedPreferences file as typed get/put pairs for app settings, PDF header
 * details, feature flags and counters. Every getter reads its key with a fixed default, so a key
 * never written yields that default. Every setter opens an editor, writes one key and calls apply,
 * which updates the in-memory map at once and writes to disk in the background. Getters and
 * setters are linked only by their key strings, so both halves of a pair must use the identical
 * key. A JSON-encoded currency object is stored through Gson as one string.
 */
package com.talnodex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnodex.R;

import java.lang.reflect.Type;

public class PreferenceHelper {

    /**
     * Opened once in the constructor; every key in this class lives in this one file, so a key
     * name reused across sections would overwrite the other section's value.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * Kept only so getTemplateName can resolve its default from a string resource each time it is
     * read.
     */
    private final Context context;

    /**
     * MODE_PRIVATE keeps the file to this app; getSharedPreferences returns one cached instance
     * per name within the process, so separate helper objects see each other's writes at once.
     */
    public PreferenceHelper(Context context) {
        // The file name "Settings" must stay the same, or all stored values start again from
        // their defaults.
        this.sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * Returns 0 until putRatingCount (or any other writer of "ratingCount") has stored a value.
     */
    public int getRatingCount() {
        return sharedPreferences.getInt("ratingCount", 0);
    }

    /**
     * Takes no value: it reads the current count and stores one more, so repeated calls go 0 to 1
     * to 2.
     */
    public void putRatingCount() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Because apply updates the in-memory map before returning, a getRatingCount right after
        // this call already sees the incremented count.
        editor.putInt("ratingCount", getRatingCount() + 1);
        editor.apply();
    }

    /**
     * Writes the same key isSubscription reads, so storing false looks to readers exactly like
     * never having stored anything.
     */
    public void putSubscriptionLifeTime(boolean isLifeTime) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("subscription_life_time", isLifeTime);
        editor.apply();
    }

    public boolean isSubscription() {
        return sharedPreferences.getBoolean("subscription_life_time", false); // false is the default value
    }

    /**
     * Same read-then-add-one pattern as putRatingCount, kept under its own key "exportCount".
     */
    public void putExportCount() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("exportCount", getExportCount() + 1);
        editor.apply();
    }

    public int getExportCount() {
        return sharedPreferences.getInt("exportCount", 0);
    }

    public String getTemplateName() {
        // With no stored name, the default comes from R.string.simpal, looked up on every call
        // through the held Context rather than saved.
        return sharedPreferences.getString("TemplateName", context.getString(R.string.simpal));
    }

    /**
     * SharedPreferences treats a null string as removing the key, so passing null here makes
     * getTemplateName fall back to the resource default; the same holds for every String setter
     * below.
     */
    public void putTemplateName(String templateName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("TemplateName", templateName);
        editor.apply();
    }

    /**
     * Stores its argument under "ColorCode".
     */
    public void putColorCode(String colorCode) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ColorCode", colorCode);
        editor.apply();
    }

    /**
     * Returns "" when no color has been stored, so callers get an empty string, not null.
     */
    public String getColorCode() {
        return sharedPreferences.getString("ColorCode", "");
    }

    ///////////// PDF Setting //////////////

    public void putPDFSettingType(String type) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pdf_setting_type", type);
        editor.apply();
    }

    public String getPDFSettingType() {
        // Unlike the other PDF fields, which default to "", the type defaults to the literal
        // "default".
        return sharedPreferences.getString("pdf_setting_type", "default");
    }

    public void putPDFSettingImage(String image) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pdf_setting_image", image);
        editor.apply();
    }

    public String getPDFSettingImage() {
        // Empty string until an image value has been stored; nothing here checks what the string
        // holds.
        return sharedPreferences.getString("pdf_setting_image", "");
    }


    public void putPDFSettingName(String name) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pdf_setting_name", name);
        editor.apply();
    }

    public String getPDFSettingName() {
        return sharedPreferences.getString("pdf_setting_name", "");
    }

    public void putPDFSettingEmail(String email) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pdf_setting_email", email);
        editor.apply();
    }

    public String getPDFSettingEmail() {
        return sharedPreferences.getString("pdf_setting_email", "");
    }

    public void putPDFSettingAddress(String address) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pdf_setting_address", address);
        editor.apply();
    }

    public String getPDFSettingAddress() {
        return sharedPreferences.getString("pdf_setting_address", "");
    }


    public void putPDFSettingPhoneNumber(String phoneNumber) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pdf_setting_phone_number", phoneNumber);
        editor.apply();
    }

    public String getPDFSettingPhoneNumber() {
        return sharedPreferences.getString("pdf_setting_phone_number", "");
    }


    public void putPDFSettingWebsite(String website) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pdf_setting_website", website);
        editor.apply();
    }

    public String getPDFSettingWebsite() {
        return sharedPreferences.getString("pdf_setting_website", "");
    }
    /////////////////////////////////////////////

    ///////////// Language /////////////
    public void putSelectedLanguage(String language) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("selected_language", language);
        editor.apply();
    }

    public String getSelectedLanguage() {
        // Falls back to "en" when no language has been chosen.
        return sharedPreferences.getString("selected_language", "en");
    }

    /////////////////////////////////////////////

    ///////////// Login /////////////

    public boolean getIsLogin() {
        // Reads false until putIsLogin(true) has been called.
        return sharedPreferences.getBoolean("IsLogin", false);
    }

    public void putIsLogin(boolean IsLogin) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IsLogin", IsLogin);
        editor.apply();
    }

    /////////////////////////////////////////////

    ///////////// Currency /////////////

    public void putCurrencySymbol(String currencySymbol) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("currency_symbol", currencySymbol);
        editor.apply();
    }

    public String getCurrencySymbol() {
        // Both currency strings default to "" and are stored independently, so a symbol can exist
        // without a name.
        return sharedPreferences.getString("currency_symbol", "");
    }

    public void putCurrencyName(String currencyName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("currency_name", currencyName);
        editor.apply();
    }

    public String getCurrencyName() {
        return sharedPreferences.getString("currency_name", "");
    }

    ///////////// End Currency /////////////


    ///////////// Subscription /////////////

    public void putLifeTimePrice(String LifeTimePrice) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("life_time_price", LifeTimePrice);
        editor.apply();
    }

    public String getLifeTimePrice() {
        // The price is kept as whatever text the caller passes; nothing here parses or formats it.
        return sharedPreferences.getString("life_time_price", "");
    }

    ///////////// End Subscription /////////


    ///////////// Size /////////////

    public boolean getSizeWeight() {
        // Defaults to true, as do the size, category, quantity, sale, cost, time and color flags
        // and their dialog flags, so a fresh install reads true for all of them until a setter
        // stores false.
        return sharedPreferences.getBoolean("size_weight", true);
    }

    public void putSizeWeight(boolean sizeWeight) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("size_weight", sizeWeight);
        editor.apply();
    }

    // Always Show Dialog
    public boolean getSizeWeightDialog() {
        return sharedPreferences.getBoolean("size_weight_dialog", true);
    }

    public void putSizeWeightDialog(boolean sizeWeightDialog) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("size_weight_dialog", sizeWeightDialog);
        editor.apply();
    }
    ///////////// End Size /////////////

    ///////////// Category /////////////
    public boolean getCategory() {
        // The persisted key is "IsShowCategory", not the method name; renaming the key would reset
        // the stored choice.
        return sharedPreferences.getBoolean("IsShowCategory", true);
    }

    public void putCategory(boolean category) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("IsShowCategory", category);
        editor.apply();
    }

    // Always Show Dialog
    public boolean getCategoryDialog() {
        return sharedPreferences.getBoolean("category_dialog", true);
    }

    public void putCategoryDialog(boolean categoryDialog) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("category_dialog", categoryDialog);
        editor.apply();
    }
    ///////////// End Category /////////////

    ///////////// Quantity /////////////
    public boolean getQuantity() {
        return sharedPreferences.getBoolean("quantity", true);
    }

    public void putQuantity(boolean quantity) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("quantity", quantity);
        editor.apply();
    }

    // Always Show Dialog
    public boolean getQuantityDialog() {
        return sharedPreferences.getBoolean("quantity_dialog", true);
    }

    public void putQuantityDialog(boolean quantityDialog) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("quantity_dialog", quantityDialog);
        editor.apply();
    }

    ///////////// End Quantity /////////////

    ///////////// Sale /////////////
    public boolean getSale() {
        return sharedPreferences.getBoolean("sale", true);
    }

    public void putSale(boolean sale) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("sale", sale);
        editor.apply();
    }

    // Always Show Dialog
    public boolean getSaleDialog() {
        return sharedPreferences.getBoolean("sale_dialog", true);
    }

    public void putSaleDialog(boolean saleDialog) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("sale_dialog", saleDialog);
        editor.apply();
    }
    ///////////// End Sale /////////////

    ///////////// Cost /////////////
    public boolean getCost() {
        return sharedPreferences.getBoolean("cost", true);
    }

    /**
     * Sits among the cost settings but uses its own key "product_image", and its getter defaults
     * to false, unlike the neighbouring flags.
     */
    public void putProductImageDialog(boolean status) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("product_image", status);
        editor.apply();
    }

    public boolean getProductImageDialog() {
        return sharedPreferences.getBoolean("product_image", false);
    }

    public void putCost(boolean cost) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("cost", cost);
        editor.apply();
    }

    public boolean getCostDialog() {
        // The cost dialog flag defaults to true, matching the other dialog flags.
        return sharedPreferences.getBoolean("cost_dialog", true);
    }

    // Always Show Dialog
    public void putCostDialog(boolean costDialog) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("cost_dialog", costDialog);
        editor.apply();
    }
    ///////////// End Cost /////////////

    ///////////// Time /////////////
    public boolean getTime() {
        return sharedPreferences.getBoolean("time", true);
    }

    public void putTime(boolean time) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("time", time);
        editor.apply();
    }
    ///////////// End Time /////////////

    ///////////// Color /////////////
    public boolean getColor() {
        return sharedPreferences.getBoolean("color", true);
    }

    public void putColor(boolean color) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("color", color);
        editor.apply();
    }
    ///////////// End Color /////////////

    ///////////// Uncategorized /////////////
    public String getUncategorized() {
        // This key holds a String, so reading it with getBoolean would throw ClassCastException;
        // keep reads and writes as strings.
        return sharedPreferences.getString("IsUncategorized", "");
    }

    public void putUncategorized(String uncategorized) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("IsUncategorized", uncategorized);
        editor.apply();
    }
    ///////////// End Uncategorized /////////////

    ///////////// Font Name /////////////
    public String getFontName() {
        // Font name and footer background name both default to "", meaning none chosen.
        return sharedPreferences.getString("font_name", "");
    }

    public void putFontName(String fontName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("font_name", fontName);
        editor.apply();
    }
    ///////////// End Font Name /////////////

    ///////////// Footer Background Name /////////////
    public String getFooterBackgroundName() {
        return sharedPreferences.getString("footer_background_name", "");
    }

    public void putFooterBackgroundName(String footerBackgroundName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("footer_background_name", footerBackgroundName);
        editor.apply();
    }
    ///////////// End Footer Background Name /////////////


    ///////////// First Time Export PDF /////////////
    public int getFirstTimeExportPDF() {
        // Stored as an int the caller sets directly; this helper does not increment it, so 0 is
        // the default.
        return sharedPreferences.getInt("first_time_export_pdf", 0);
    }

    public void putFirstTimeExportPDF(int firstTimeExportPDF) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("first_time_export_pdf", firstTimeExportPDF);
        editor.apply();
    }
    ///////////// End First Time Export PDF /////////////

    ///////////// Interstitial Ad /////////////
    public int getInterstitialCount() {
        // Unlike the rating and export counters, the caller computes the new interstitial count
        // and passes it in whole.
        return sharedPreferences.getInt("intercount", 0);
    }

    public void putInterstitialCount(int interstitialCount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("intercount", interstitialCount);
        editor.apply();
    }
    ///////////// End Interstitial Ad /////////////

    ///////////// Back Up /////////////
    public String getLastBackUpDate() {
        // The date is plain text in whatever format the caller writes; "" means no backup has been
        // recorded.
        return sharedPreferences.getString("LastBackUpDate", "");
    }

    public void putLastBackUpDate(String lastBackUpDate) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("LastBackUpDate", lastBackUpDate);
        editor.apply();
    }
    ///////////// End Back Up /////////////

    ///////////// Currency Model /////////////
    public void putCurrencyData(CurrencyModel currencyModel) {
        // Gson serialises the model's fields by reflection; a null model becomes the JSON text
        // "null", which later reads back as null.
        Gson gson = new Gson();
        String currencyData = gson.toJson(currencyModel);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("currency_data", currencyData);
        editor.apply();
    }

    public CurrencyModel getCurrencyData() {
        Gson gson = new Gson();
        // TypeToken captures the type through an anonymous subclass; for this non-generic class it
        // is equivalent to passing CurrencyModel.class.
        Type currencyType = new TypeToken<CurrencyModel>() {
        }.getType();
        // When nothing is stored the default "" makes Gson return null, so callers get null before
        // the first putCurrencyData; JSON whose field types no longer match CurrencyModel can make
        // fromJson throw JsonSyntaxException.
        return gson.fromJson(sharedPreferences.getString("currency_data", ""), currencyType);
    }

    ///////////// End Currency Model /////////////

    ///////////// Show Ads Count /////////////
    public int getShowAdsCount() {
        // Defaults to 7 until putShowAdsCount stores a value; the key must stay "shoe_ads_count"
        // exactly, or stored counts are lost.
        return sharedPreferences.getInt("shoe_ads_count", 7);
    }

    public void putShowAdsCount(int showAdsCount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("shoe_ads_count", showAdsCount);
        editor.apply();
    }

    ///////////// End Show Ads Count /////////////
}
