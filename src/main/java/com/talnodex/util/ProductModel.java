/*
 * Holds one product record exactly as passed to the constructor: text fields for category, name,
 * size or weight, quantity, cost, sell price, description, barcode and time, an int id, and the
 * image as raw bytes. There are no setters, but the fields are package-private, so classes in this
 * package can assign them directly. Quantity, cost and sell are strings, so any arithmetic on them
 * needs parsing first.
 */
package com.talnodex.util;

public class ProductModel {
    
    String Product_Category;
    int Product_ID;
    String Product_Name;
    String Product_Size_Weight;
    String Product_Quantity;
    String Product_Cost;
    String Product_Sell;
    String Product_Description;
    String Product_Barcode;
    String Product_Time;
    /**
     * The array is kept and returned by reference, never copied, so changing it through the caller
     * or the getter changes this model's image.
     */
    byte[] Product_Image;
    
    /**
     * Arguments follow field order, with the int id second, between category and name.
     */
    public ProductModel(String product_Category, int product_ID, String product_Name, String product_Size_Weight, String product_Quantity, String product_Cost, String product_Sell, String product_Description, String product_Barcode, String product_Time, byte[] product_Image) {
        Product_Category = product_Category;
        Product_ID = product_ID;
        Product_Name = product_Name;
        Product_Size_Weight = product_Size_Weight;
        Product_Quantity = product_Quantity;
        Product_Cost = product_Cost;
        Product_Sell = product_Sell;
        Product_Description = product_Description;
        Product_Barcode = product_Barcode;
        Product_Time = product_Time;
        Product_Image = product_Image;
    }
    
    public String getProduct_Category() {
        return Product_Category;
    }
    
    public int getProduct_ID() {
        return Product_ID;
    }
    
    public String getProduct_Name() {
        return Product_Name;
    }
    
    public String getProduct_Size_Weight() {
        return Product_Size_Weight;
    }
    
    public String getProduct_Quantity() {
        return Product_Quantity;
    }
    
    public String getProduct_Cost() {
        return Product_Cost;
    }
    
    public String getProduct_Sell() {
        return Product_Sell;
    }
    
    public String getProduct_Description() {
        return Product_Description;
    }
    
    public String getProduct_Barcode() {
        return Product_Barcode;
    }
    
    public String getProduct_Time() {
        return Product_Time;
    }
    public byte[] getProduct_Image() {
        return Product_Image;
    }
    
}
