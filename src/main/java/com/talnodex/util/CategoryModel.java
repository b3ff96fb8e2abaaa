package com.talnodex.util;

/**
 * One row of Category_table. The fields are package-private so the adapters in this package can
 * read them directly, and RecAdapterCategory renames a row in place after an edit.
 */
public class CategoryModel {

    int category_id;
    String category_name;
    String category_color;

    public CategoryModel(int category_id, String category_name, String category_color) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.category_color = category_color;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_color() {
        return category_color;
    }
}
