/*
 * Holds one fixed sample product row: the constructor sets all six strings once, and each getter
 * returns its value unchanged.
 */
package com.talnodex.model;

/**
 * One sample row of the template previews. Every value is display text, prices included.
 */
public class DemoItemModel {

    private final String productName;
    private final String category;
    private final String unit;
    /**
     * Quantity and both prices are kept as text, so this class does no parsing, rounding or
     * arithmetic on them.
     */
    private final String qty;
    private final String costPrice;
    private final String salePrice;

    /**
     * No argument is checked or converted, so a null or empty string reaches its getter as given.
     */
    public DemoItemModel(String productName, String category, String unit, String qty,
                         String costPrice, String salePrice) {
        this.productName = productName;
        this.category = category;
        this.unit = unit;
        this.qty = qty;
        this.costPrice = costPrice;
        this.salePrice = salePrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getCategory() {
        return category;
    }

    public String getUnit() {
        return unit;
    }

    public String getQty() {
        return qty;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }
}
