package com.talnodex.util;

/**
 * One currency from assets/currencies.json. Gson stores it in the "currency_data" preference by
 * field name, so renaming a field makes earlier saved values unreadable.
 */
public class CurrencyModel {

    private String name;
    private String symbol;
    private String code;
    // "no" means the code is printed instead of the symbol. It is a string, as in the asset.
    private String isShowSymbol;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIsShowSymbol() {
        return isShowSymbol;
    }

    public void setIsShowSymbol(String isShowSymbol) {
        this.isShowSymbol = isShowSymbol;
    }
}
