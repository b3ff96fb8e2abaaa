/*
 * Keeps a product price list and its categories in a local SQLite database, and moves that data to
 * and from spreadsheet files. Products link to categories only through the category name text
 * stored in each product row, so renaming or deleting a category rewrites the matching product
 * rows by name. New categories take colors from a fixed cycle that continues from the color of the
 * last category row. Exports read the product table, optionally limited to one category, into an
 * .xls or .csv file in the public Downloads folder with a chosen subset of columns. Imports turn
 * each CSV or spreadsheet row into a JSONObject keyed by header text, then insert or update it by
 * category and product name, adding its category when missing. Most write methods catch and
 * discard exceptions, and import problems are reported as toasts on the UI thread.
 */
package com.talnodex.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.text.TextUtils;

import au.com.bytecode.opencsv.CSVWriter;

import com.talnodex.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.CDL;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single helper for the two tables Product_table and Category_table. Every read method selects all
 * columns and reads them by position, so each method depends on the column order fixed in
 * createProductTable and createCategoryTable.
 */
public class SQLiteDBHelper extends SQLiteOpenHelper {

    /**
     * File name that SQLiteOpenHelper opens or creates in the app's private database folder.
     */
    private static final String DATABASE_NAME = "DB_Make_Price_List.db";
    /**
     * Schema version that SQLiteOpenHelper compares with the version stored in the file; a stored
     * version lower than this one makes it call onUpgrade.
     */
    private static final int DATABASE_VERSION = 21;
    /**
     * Formats the current time for export file names as year, month, day, 12-hour hour, minutes,
     * seconds and the AM/PM marker, joined by underscores; two exports in the same second get the
     * same name.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_h_mm_ssa", Locale.getDefault());

    /**
     * The database is not opened here; SQLiteOpenHelper opens it on the first getReadableDatabase
     * or getWritableDatabase call, which is when onCreate runs for a new file.
     */
    public SQLiteDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Runs once, when the database file is first created, and builds both tables. It does not
     * insert the General category; addUncategorized and truncateTable do that.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createProductTable(sqLiteDatabase);
        createCategoryTable(sqLiteDatabase);
    }

    /**
     * Column positions 0 to 10 here are the indexes every product read uses: Category_Name at 0,
     * Product_Id at 1, through Product_image at 10. Inserting or reordering a column shifts all of
     * those reads. All values except the id and the image are stored as text, including prices and
     * quantity.
     */
    private void createProductTable(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table if not exists Product_table(" +
                "Category_Name text, " +
                "Product_Id integer primary key autoincrement, " +
                "Product_Name text, " +
                "Product_Size_Weight text," +
                "Product_Quantity text," +
                "Product_Cost_Price text," +
                "Product_Sell_Price text," +
                "Product_Description text," +
                "Product_Barcode text," +
                "Product_Time text," +
                "Product_image blob)");
    }

    /**
     * Column positions are Category_Id 0, Category_Name 1, Category_Color 2, and the category
     * readers rely on them. Category_Name has no unique constraint, so duplicate names are
     * possible.
     */
    private void createCategoryTable(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table if not exists Category_table(" +
                "Category_Id integer primary key autoincrement, " +
                "Category_Name text," +
                "Category_Color text)");
    }

    /**
     * Runs when the stored version is below DATABASE_VERSION; it changes nothing, so an existing
     * file keeps its tables and rows as they were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Insert data
     * into Default uncategorized
     * category
     */
    public void addUncategorized() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            // The id is set explicitly to 1 instead of being left to autoincrement. If a row with
            // id 1 already exists, the insert hits the primary key.
            cv.put("Category_Id", 1);
            cv.put("Category_Name", "General");
            cv.put("Category_Color", "#7189B4");
            // SQLiteDatabase.insert reports a constraint failure by returning -1 rather than
            // throwing, so a repeated call leaves the existing id 1 row unchanged.
            db.insert("Category_table", null, cv);
        } catch (Exception e) {
        }
    }

    /**
     * Insert data
     * into Product
     */
    public void insertData(String category_name, String product_name, String product_size_weight,
                           String product_quantity, String product_cost_price, String product_sell_price,
                           String product_description, String product_barcode, String product_time
            , byte[] product_image) {
        // Product_Id is not supplied; SQLite assigns the next autoincrement value. Any exception,
        // such as failing to open the database, is swallowed, and the caller gets no sign that
        // nothing was stored.
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("Category_Name", category_name);
            cv.put("Product_Name", product_name);
            cv.put("Product_Size_Weight", product_size_weight);
            cv.put("Product_Quantity", product_quantity);
            cv.put("Product_Cost_Price", product_cost_price);
            cv.put("Product_Sell_Price", product_sell_price);
            cv.put("Product_Description", product_description);
            cv.put("Product_Barcode", product_barcode);
            cv.put("Product_Time", product_time);
            cv.put("Product_image", product_image);
            db.insert("Product_table", null, cv);
        } catch (Exception e) {
        }
    }

    /**
     * Get data from category
     * table
     */
    public ArrayList<CategoryModel> getDataCategory() {
        ArrayList<CategoryModel> categories = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String queryValues = "select * from Category_table";
        Cursor c = db.rawQuery(queryValues, null, null);
        while (c.moveToNext()) {
            // Reads id, name and color from positions 0, 1 and 2. The list follows the order
            // SQLite returns the rows in, because the query has no ORDER BY.
            categories.add(new CategoryModel(c.getInt(0), c.getString(1), c.getString(2)));
        }
        c.close();
        return categories;
    }

    /**
     * truncate product table
     */
    public void truncateTableProduct() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every product row. With AUTOINCREMENT, SQLite keeps the highest id used, so
        // products inserted later continue numbering after the deleted ones instead of restarting
        // at 1.
        db.execSQL("DELETE FROM Product_table");
    }

    /**
     * truncate table
     */
    public void truncateTable() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE FROM Category_table");
            db.execSQL("DELETE FROM Product_table");
            // Recreates the General category through insertDataCategory after the wipe. The table
            // is empty at that point, so getNextColor returns "#7189B4". Its id comes from
            // autoincrement, so it is not necessarily 1 as in addUncategorized.
            insertDataCategory("General");
        } catch (Exception e) {
        }
    }

    /**
     * get data from
     * Product table
     */
    public ArrayList<ProductModel> getDataProducts() {
        ArrayList<ProductModel> productData = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String queryValues = "select * from Product_table";
        Cursor c = db.rawQuery(queryValues, null, null);
        while (c.moveToNext()) {
            // The try sits inside the loop, so a row that throws while being read or wrapped is
            // skipped and the remaining rows are still returned.
            try {
                String cat = c.getString(0);
                int id = c.getInt(1);
                String name = c.getString(2);
                String productSizeWeight;
                // A null or empty size/weight is replaced with the display text "Size/Weight: NA"
                // before the model is built. The stored column is not changed.
                if (c.getString(3) == null || Objects.equals(c.getString(3), "")) {
                    productSizeWeight = "Size/Weight: NA";
                } else {
                    productSizeWeight = c.getString(3);
                }
                String quantity = c.getString(4);
                String costPrice = c.getString(5);
                String sellPrice = c.getString(6);
                String desc = c.getString(7);
                String barcode = c.getString(8);
                String time = c.getString(9);
                byte[] imgByte = c.getBlob(10);
                productData.add(new ProductModel(cat, id, name, productSizeWeight, quantity, costPrice, sellPrice, desc, barcode, time, imgByte));

            } catch (Exception e) {
            }
        }
        c.close();
        return productData;
    }

    /**
     * search products by category name
     */
    public ArrayList<ProductModel> getFilterProductsCategory(String name, String categoryName) {
        ArrayList<ProductModel> productData = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        // A row matches when its product name contains name and its category equals
        // categoryName. In SQLite, LIKE is case-insensitive for ASCII letters, and % or _ inside
        // name act as wildcards.
        String queryValues = "select * from Product_table where Product_Name LIKE ? AND Category_Name = ?";
        // String.valueOf on a null categoryName produces the text "null", so a null argument
        // matches only rows whose category is literally "null". A null name makes the pattern
        // "%null%".
        Cursor c = db.rawQuery(queryValues, new String[]{"%" + name + "%", String.valueOf(categoryName)}, null);
        // Unlike the other product readers, this loop has no per-row try, so an exception while
        // reading one row leaves the loop and the method.
        while (c.moveToNext()) {
            String cat = c.getString(0);
            int id = c.getInt(1);
            String productName = c.getString(2);
            String productSizeWeight;
            if (c.getString(3) == null || Objects.equals(c.getString(3), "")) {
                productSizeWeight = "Size/Weight: NA";
            } else {
                productSizeWeight = c.getString(3);
            }
            String quantity = c.getString(4);
            String costPrice = c.getString(5);
            String sellPrice = c.getString(6);
            String desc = c.getString(7);
            String barcode = c.getString(8);
            String time = c.getString(9);
            byte[] imgByte = c.getBlob(10);
            productData.add(new ProductModel(cat, id, productName, productSizeWeight, quantity, costPrice, sellPrice, desc, barcode, time, imgByte));
        }
        c.close();
        return productData;
    }

    /**
     * @param qr, search qr
     */
    public ArrayList<ProductModel> searchQR(String qr) {
        ArrayList<ProductModel> productData = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Use selectionArgs to search for products whose barcode matches the search query
        String[] selectionArgs = {qr};
        // Exact, case-sensitive equality on the stored barcode text, so "0123" does not match
        // "123". Rows imported from files store an empty barcode and so never match a non-empty
        // scan.
        String queryValues = "select * from Product_table where Product_Barcode = ?";
        Cursor c = db.rawQuery(queryValues, selectionArgs);

        while (c.moveToNext()) {
            try {
                String cat = c.getString(0);
                int id = c.getInt(1);
                String name = c.getString(2);
                String productSizeWeight;
                if (c.getString(3) == null || Objects.equals(c.getString(3), "")) {
                    productSizeWeight = "Size/Weight: NA";
                } else {
                    productSizeWeight = c.getString(3);
                }
                String quantity = c.getString(4);
                String costPrice = c.getString(5);
                String sellPrice = c.getString(6);
                String desc = c.getString(7);
                String barcode = c.getString(8);
                String time = c.getString(9);
                byte[] imgByte = c.getBlob(10);
                productData.add(new ProductModel(cat, id, name, productSizeWeight, quantity, costPrice, sellPrice, desc, barcode, time, imgByte));
            } catch (Exception e) {
            }
        }
        c.close();
        return productData;
    }


    /**
     * get data by
     * category name
     */
    public ArrayList<ProductModel> getFilterProducts(String category) {
        ArrayList<ProductModel> productData = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String queryValues = "select * from Product_table where Category_Name = ?";
        // Exact match on the stored category name text. This is the same comparison that
        // deleteCategory and updateCategoryName use to find a category's products.
        Cursor c = db.rawQuery(queryValues, new String[]{String.valueOf(category)}, null);
        while (c.moveToNext()) {
            try {
                String cat = c.getString(0);
                int id = c.getInt(1);
                String name = c.getString(2);
                String productSizeWeight;
                if (c.getString(3) == null || Objects.equals(c.getString(3), "")) {
                    productSizeWeight = "Size/Weight: NA";
                } else {
                    productSizeWeight = c.getString(3);
                }
                String quantity = c.getString(4);
                String costPrice = c.getString(5);
                String sellPrice = c.getString(6);
                String desc = c.getString(7);
                String barcode = c.getString(8);
                String time = c.getString(9);
                byte[] imgByte = c.getBlob(10);
                productData.add(new ProductModel(cat, id, name, productSizeWeight, quantity, costPrice, sellPrice, desc, barcode, time, imgByte));
            } catch (Exception e) {
            }
        }
        c.close();
        return productData;
    }

    /**
     * get data from
     * category table
     */
    public ArrayList<String> getDataCategoryName() {
        ArrayList<String> categoryNames = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String queryValues = "select * from Category_table";
        Cursor c = db.rawQuery(queryValues, null, null);
        while (c.moveToNext()) {
            // Only position 1, the name, is kept. Duplicate names appear once per row, in the
            // order the query returns them.
            categoryNames.add(c.getString(1));
        }
        c.close();
        return categoryNames;
    }

    /**
     * insert category
     * data with color
     */
    public void insertDataCategory(String categoryName) {
        // The color comes from the category row that is last before this insert. For example, if
        // the last row's color is "#FDC43F", the new category gets "#ECDD09".
        addDataCategory(categoryName, getNextColor());
    }

    /**
     * Inserts without checking for an existing category with the same name, so calling it twice
     * with "Fruit" leaves two "Fruit" rows with different ids. addCategoryData is the path that
     * checks.
     */
    public void addDataCategory(String categoryName, String color) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("Category_Name", categoryName);
            cv.put("Category_Color", color);
            db.insert("Category_table", null, cv);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the color of the last row in the category query's order, or "" when the table has no
     * rows.
     */
    public String getLastColor() {
        String color = "";
        // Each getDataCategory call runs a fresh query over the whole category table, so this line
        // can read the table up to four times.
        if (getDataCategory() != null && getDataCategory().size() > 0)
            color = getDataCategory().get(getDataCategory().size() - 1).getCategory_color();
        return color;
    }

    /**
     * get the color that follows
     * the last category color
     */
    public String getNextColor() {
        // "#7189B4" is the start of the cycle. It is returned when there are no categories or when
        // the last color is not one of the fifteen codes below.
        String colorCode = "#7189B4";
        if (!AndUtils.isCheckStringNullOrEmpty(getLastColor())) {
            // Each following line overrides colorCode only when the last color equals its
            // left-hand code, so at most one line after this one changes the result. Example: a
            // last color of "#FF0000" leaves "#7189B4" from this line, and only the "#FF0000" line
            // sets "#A4133C". Matching is exact, so "#ff0000" in lower case falls back to
            // "#7189B4".
            colorCode = getLastColor().equals("#7189B4") ? "#09D5EC" : "#7189B4";
            colorCode = getLastColor().equals("#09D5EC") ? "#FF37A6" : colorCode;
            colorCode = getLastColor().equals("#FF37A6") ? "#EC09DD" : colorCode;
            colorCode = getLastColor().equals("#EC09DD") ? "#214435" : colorCode;
            colorCode = getLastColor().equals("#214435") ? "#8FB996" : colorCode;
            colorCode = getLastColor().equals("#8FB996") ? "#FDC43F" : colorCode;
            colorCode = getLastColor().equals("#FDC43F") ? "#ECDD09" : colorCode;
            colorCode = getLastColor().equals("#ECDD09") ? "#FF0000" : colorCode;
            colorCode = getLastColor().equals("#FF0000") ? "#A4133C" : colorCode;
            colorCode = getLastColor().equals("#A4133C") ? "#FF4D6D" : colorCode;
            colorCode = getLastColor().equals("#FF4D6D") ? "#5A189A" : colorCode;
            colorCode = getLastColor().equals("#5A189A") ? "#7700FF" : colorCode;
            colorCode = getLastColor().equals("#7700FF") ? "#C77DFF" : colorCode;
            colorCode = getLastColor().equals("#C77DFF") ? "#04052E" : colorCode;
            // The last code maps back to the first, so the cycle repeats every fifteen categories.
            colorCode = getLastColor().equals("#04052E") ? "#7189B4" : colorCode;
        }
        return colorCode;
    }

    /**
     * delete category
     * from database
     */
    public void deleteCategory(int id, String name) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Removes the category row by id only. The name argument is what moves its products,
            // so passing a name that does not belong to that id reassigns another category's
            // products.
            db.execSQL("delete from Category_table where Category_Id = " + id);
            // Products whose category text equals the deleted name are moved to "General" by name.
            // This statement does not create a General row, so it relies on one already existing
            // for those products to show under a category.
            db.execSQL("update Product_table set Category_Name = 'General' where Category_Name = ?", new Object[]{name});
        } catch (Exception e) {
        }
    }

    /**
     * update category
     * name in two table
     */
    public void updateCategoryName(int id, String name, String category) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Renames the category row selected by id; name is the new text.
            db.execSQL("update Category_table set Category_Name = ? where Category_Id = " + id, new Object[]{name});
            // Products are found by the old name, category, and given the new name. If category
            // does not match the stored name exactly, the category row is renamed but its products
            // keep the old name.
            db.execSQL("update Product_table set Category_Name = ? where Category_Name = ?", new Object[]{name, category});
        } catch (Exception e) {
        }
    }

    /**
     * get category color
     * by using category name
     */
    public String getColor(String category_name) {
        SQLiteDatabase db = this.getReadableDatabase();
        String queryValues = "select * from Category_table where Category_Name = ?";
        Cursor c = db.rawQuery(queryValues, new String[]{String.valueOf(category_name)}, null);
        String color = "#7189B4";
        // When several rows share the name, the loop leaves the color of the last one returned;
        // with no match, the default "#7189B4" is kept.
        while (c.moveToNext()) {
            color = c.getString(2);
        }
        c.close();
        return color;
    }

    /**
     * update category color
     * by category id
     */
    public void updateColor(int id, String color) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Changes only the category row's color. Product rows store no color, and readers get
            // it through getColor by name.
            db.execSQL("update Category_table set Category_Color = ? where Category_Id = " + id, new Object[]{color});
        } catch (Exception e) {
        }
    }

    /**
     * delete product by
     * using product id
     */
    public void deleteProduct(int id) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Deleting an id that does not exist affects no rows and raises no error.
            db.execSQL("delete from Product_table where Product_Id = " + id);
        } catch (Exception e) {
        }
    }

    /**
     * Edit data from
     * Product table
     */
    public void editData(int product_id, String category_name, String product_name,
                         String product_size_weight, String product_quantity, String product_cost_price,
                         String product_sell_price, String product_description, String product_barcode,
                         String product_time, byte[] product_image) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("Category_Name", category_name);
            cv.put("Product_Name", product_name);
            cv.put("Product_Size_Weight", product_size_weight);
            cv.put("Product_Quantity", product_quantity);
            cv.put("Product_Cost_Price", product_cost_price);
            cv.put("Product_Sell_Price", product_sell_price);
            cv.put("Product_Description", product_description);
            cv.put("Product_Barcode", product_barcode);
            cv.put("Product_Time", product_time);
            cv.put("Product_image", product_image);
            // Overwrites every column of the row with this Product_Id, including the image, so
            // callers must pass the current values for fields they do not intend to change. An id
            // with no row updates nothing.
            db.update("Product_table", cv, "Product_Id = " + product_id, null);
        } catch (Exception e) {
        }
    }

    /**
     * search by product name
     * and show
     */
    public ArrayList<ProductModel> searchingProducts(String name) {
        ArrayList<ProductModel> productData = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String queryValues = "select * from Product_table where Product_Name LIKE ?";
        // Substring match anywhere in the product name, with SQLite's case-insensitive LIKE for
        // ASCII letters; an empty name matches every product.
        Cursor c = db.rawQuery(queryValues, new String[]{"%" + name + "%"}, null);
        while (c.moveToNext()) {
            try {
                String cat = c.getString(0);
                int id = c.getInt(1);
                String productName = c.getString(2);
                String productSizeWeight;
                if (c.getString(3) == null || Objects.equals(c.getString(3), "")) {
                    productSizeWeight = "Size/Weight: NA";
                } else {
                    productSizeWeight = c.getString(3);
                }
                String quantity = c.getString(4);
                String costPrice = c.getString(5);
                String sellPrice = c.getString(6);
                String desc = c.getString(7);
                String barcode = c.getString(8);
                String time = c.getString(9);
                byte[] imgByte = c.getBlob(10);
                productData.add(new ProductModel(cat, id, productName, productSizeWeight, quantity, costPrice, sellPrice, desc, barcode, time, imgByte));
            } catch (Exception e) {
            }
        }
        c.close();
        return productData;
    }

    /**
     * search data by product name
     * using category name
     */
    public ArrayList<ProductModel> searchingProductsCategoryWise(String name, String category) {
        ArrayList<ProductModel> productData = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String queryValues = "select * from Product_table where Category_Name = ?" +
                " AND Product_Name LIKE ?";
        // The bind values follow the placeholder order in the query, category first and then the
        // pattern, which is the reverse of getFilterProductsCategory.
        Cursor c = db.rawQuery(queryValues, new String[]{String.valueOf(category), "%" + name + "%"}, null);
        while (c.moveToNext()) {
            try {
                String cat = c.getString(0);
                int id = c.getInt(1);
                String productName = c.getString(2);
                String productSizeWeight;
                if (c.getString(3) == null || Objects.equals(c.getString(3), "")) {
                    productSizeWeight = "Size/Weight: NA";
                } else {
                    productSizeWeight = c.getString(3);
                }
                String quantity = c.getString(4);
                String costPrice = c.getString(5);
                String sellPrice = c.getString(6);
                String desc = c.getString(7);
                String barcode = c.getString(8);
                String time = c.getString(9);
                byte[] imgByte = c.getBlob(10);
                productData.add(new ProductModel(cat, id, productName, productSizeWeight, quantity, costPrice, sellPrice, desc, barcode, time, imgByte));
            } catch (Exception e) {
            }
        }
        c.close();
        return productData;
    }

    /**
     * search category name
     * and return
     * data
     */
    public ArrayList<CategoryModel> searchCategory(String name) {
        ArrayList<CategoryModel> categoryData = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String queryValues = "select * from Category_table where Category_Name LIKE ?";
        // Substring match on category names, with the same LIKE rules as the product name
        // searches.
        Cursor c = db.rawQuery(queryValues, new String[]{"%" + name + "%"}, null);
        while (c.moveToNext()) {
            int id = c.getInt(0);
            String categoryName = c.getString(1);
            String color = c.getString(2);
            categoryData.add(new CategoryModel(id, categoryName, color));

        }
        c.close();
        return categoryData;
    }

    /**
     * create xls file for
     * export the product
     * list data
     */
    public void createXls(Context context, int isOptionalIdCategory, int isOptionalIdUnit,
                          int isOptionalIdQuantity, int isOptionalIdCostPrice, int isOptionalIdSellPrice,
                          String showCategoryName, PreferenceHelper preferenceHelper) {
        try {
            // Builds an in-memory workbook in the older binary .xls format, which matches the
            // ".xls" extension used for the file name.
            Workbook wb = new HSSFWorkbook();
            CellStyle style;
            style = wb.createCellStyle();
            // style is used for the header row, with a solid fill and wrapped, shrink-to-fit text;
            // style2 is used for data cells.
            style.setFillForegroundColor((short) 49);
            style.setFillPattern(CellStyle.SOLID_FOREGROUND);
            style.setAlignment(CellStyle.ALIGN_LEFT);
            style.setWrapText(true);
            style.setShrinkToFit(true);

            CellStyle style2;
            style2 = wb.createCellStyle();
            style2.setFillPattern(CellStyle.SOLID_FOREGROUND);
            style2.setFillForegroundColor((short) 22);
            style2.setAlignment(CellStyle.ALIGN_LEFT);


            Sheet sheet1 = wb.createSheet("Price List");
            Row row = sheet1.createRow(0);
            // Only a flag equal to exactly 1 turns its column on; any other value leaves it off.
            // colCount is the number of optional columns after the fixed Product Name column.
            int colCount = 0;

            if (isOptionalIdCategory == 1)
                colCount += 1;
            if (isOptionalIdUnit == 1)
                colCount += 1;
            if (isOptionalIdQuantity == 1)
                colCount += 1;
            if (isOptionalIdCostPrice == 1)
                colCount += 1;
            if (isOptionalIdSellPrice == 1)
                colCount += 1;

            Cell cell0 = row.createCell(0);
            cell0.setCellValue("Product Name");
            cell0.setCellStyle(style);
            sheet1.setColumnWidth(0, 4000);
            int countCol = 0, countUnit = 0, countQuantity = 0, countCost = 0, countSell = 0;
            // Each pass of the loop writes the first enabled column not yet written, in the fixed
            // order Category, Unit, Quantity, Cost Price, Sell Price, so the enabled columns pack
            // left with no gaps. Example: Unit and Cost Price on and the rest off gives colCount
            // 2, so column 1 is "Unit" and column 2 is "Cost Price".
            for (int i = 1; i <= colCount; i++) {
                if (isOptionalIdCategory == 1 && countCol == 0) {
                    countCol++;
                    Cell cell = row.createCell(i);
                    cell.setCellValue("Category");
                    cell.setCellStyle(style);
                    sheet1.setColumnWidth(i, 4000);
                } else if (isOptionalIdUnit == 1 && countUnit == 0) {
                    countUnit++;
                    Cell cell = row.createCell(i);
                    cell.setCellValue("Unit");
                    cell.setCellStyle(style);
                    sheet1.setColumnWidth(i, 4000);
                } else if (isOptionalIdQuantity == 1 && countQuantity == 0) {
                    countQuantity++;
                    Cell cell = row.createCell(i);
                    cell.setCellValue("Quantity");
                    cell.setCellStyle(style);
                    sheet1.setColumnWidth(i, 4000);
                } else if (isOptionalIdCostPrice == 1 && countCost == 0) {
                    countCost++;
                    Cell cell = row.createCell(i);
                    cell.setCellValue("Cost Price");
                    cell.setCellStyle(style);
                    sheet1.setColumnWidth(i, 4000);
                } else if (isOptionalIdSellPrice == 1 && countSell == 0) {
                    countSell++;
                    Cell cell = row.createCell(i);
                    cell.setCellValue("Sell Price");
                    cell.setCellStyle(style);
                    sheet1.setColumnWidth(i, 4000);
                }
            }

            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c;
            // "All Products" is a sentinel that means no category filter; any other value is
            // matched exactly against Category_Name.
            if (showCategoryName.equals("All Products"))
                c = db.rawQuery("select * from Product_table", null, null);
            else
                c = db.rawQuery("select * from Product_table where Category_Name = ?", new String[]{showCategoryName}, null);
            ArrayList<Row> rows = new ArrayList<>();
            int rowCount = 1;
            while (c.moveToNext()) {
                String cat = c.getString(0);
                // Name, unit and quantity fall back to "NA" when AndUtils reports them null or
                // empty. Category and both prices are written as stored, without that
                // substitution.
                String name = AndUtils.isCheckStringNullOrEmpty(c.getString(2)) ? "NA" : c.getString(2);
                String unit = AndUtils.isCheckStringNullOrEmpty(c.getString(3)) ? "NA" : c.getString(3);
                String quantity = AndUtils.isCheckStringNullOrEmpty(c.getString(4)) ? "NA" : c.getString(4);
                String costPrice = c.getString(5);
                String sellPrice = c.getString(6);
                Row dataRow = sheet1.createRow(rowCount);
                rows.add(dataRow);

                // rows holds one entry per data row, starting at sheet row 1, so index rowCount -
                // 1 is dataRow.
                Cell cl = rows.get(rowCount - 1).createCell(0);
                cl.setCellValue(name);
                cl.setCellStyle(style2);


                // The counters are reset for each row, so every data row uses the same column
                // order as the header loop above.
                int countCol2 = 0, countUnit2 = 0, countQuantity2 = 0, countCost2 = 0, countSell2 = 0;
                for (int i = 1; i <= colCount; i++) {
                    if (isOptionalIdCategory == 1 && countCol2 == 0) {
                        countCol2++;
                        Cell cell = dataRow.createCell(i);
                        cell.setCellValue(cat);
                        cell.setCellStyle(style2);
                    } else if (isOptionalIdUnit == 1 && countUnit2 == 0) {
                        countUnit2++;
                        Cell cell = dataRow.createCell(i);
                        cell.setCellValue(unit);
                        cell.setCellStyle(style2);
                    } else if (isOptionalIdQuantity == 1 && countQuantity2 == 0) {
                        countQuantity2++;
                        Cell cell = dataRow.createCell(i);
                        cell.setCellValue(quantity);
                        cell.setCellStyle(style2);
                    } else if (isOptionalIdCostPrice == 1 && countCost2 == 0) {
                        countCost2++;
                        Cell cell = dataRow.createCell(i);
                        cell.setCellValue(costPrice);
                        cell.setCellStyle(style2);
                    } else if (isOptionalIdSellPrice == 1 && countSell2 == 0) {
                        countSell2++;
                        Cell cell = dataRow.createCell(i);
                        cell.setCellValue(sellPrice);
                        cell.setCellStyle(style2);
                    }
                }
                rowCount++;
            }
            c.close();
            String path = "PriceList";
            String dateTimeString = sdf.format(new Date());
            String extension = ".xls";
            // Example name shape: "PriceList" followed by the sdf timestamp and ".xls". Because
            // the timestamp has one-second resolution, a second export in the same second writes
            // to the same file.
            String fileName = path + dateTimeString + extension;

            // The file goes straight into the shared public Downloads folder; unlike createCsv,
            // this method neither checks the storage state nor creates the folder first.
            File file = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), fileName);
            FileOutputStream os = null;
            try {
                os = new FileOutputStream(file);
                // Serializes the whole workbook built above; nothing reaches disk before this
                // call.
                wb.write(os);
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    if (os != null) os.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // The IOException is rethrown after the stream is closed, so the outer catch shows
                // the generic error toast and skips opening the file and counting the export.
                throw e;
            }

            // Hands the written file to AndUtils to open with the "xls" type.
            if (!TextUtils.isEmpty(file.getPath())) {
                AndUtils.openViewFile(file, context, "xls");
            } else {
                AndUtils.showToast(context.getString(R.string.no_application_available_to_view_xls), context);
            }
            // Counted only when every earlier step succeeded, because an exception jumps to the
            // catch below.
            preferenceHelper.putExportCount();

        } catch (Exception e) {
            // Any failure from workbook building, the query, file writing or opening ends up here
            // as a single generic toast.
            AndUtils.showToast(context.getString(R.string.something_went_wrong), context);
        }
    }


    /**
     * create CSV file
     */
    public void createCsv(Activity activity, int isCategoryIncludedInCSV, int isUnitIncludedInCSV,
                          int isQuantityIncludedInCSV, int isCostPriceIncludedInCSV, int isSellPriceIncludedInCSV,
                          String showCategoryName, PreferenceHelper preferenceHelper) {
        try {
            String state = Environment.getExternalStorageState();
            // Nothing is exported and no message is shown when external storage is not mounted.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!downloadDir.exists()) {
                    // Creates Downloads and any missing parent folders; its boolean result is not
                    // checked, and a failure surfaces later when FileWriter opens the file.
                    downloadDir.mkdirs();
                }
                String path = "PriceList";
                String dateTimeString = sdf.format(new Date());
                String extension = ".csv";
                String fileName = path + dateTimeString + extension;
                File file = new File(downloadDir, fileName);
                // CSVWriter's default settings separate fields with commas and wrap each field in
                // double quotes.
                CSVWriter cw = new CSVWriter(new FileWriter(file));

                SQLiteDatabase db = this.getReadableDatabase();
                Cursor c;
                // Uses the same "All Products" sentinel and exact category match as createXls.
                if (showCategoryName.equals("All Products")) {
                    String query = "SELECT * FROM Product_table";
                    c = db.rawQuery(query, null);
                } else {
                    String query = "SELECT * FROM Product_table WHERE Category_Name = ?";
                    c = db.rawQuery(query, new String[]{showCategoryName});
                }
                ArrayList<String> headerList = new ArrayList<>();
                ArrayList<String> valuesList;

                // Header order here must match the order values are added in the loop below, since
                // both follow the same flags in the same sequence.
                headerList.add("Product Name");
                if (isCategoryIncludedInCSV == 1)
                    headerList.add("Category");
                if (isUnitIncludedInCSV == 1)
                    headerList.add("Unit");
                if (isQuantityIncludedInCSV == 1)
                    headerList.add("Quantity");
                if (isCostPriceIncludedInCSV == 1)
                    headerList.add("Cost Price");
                if (isSellPriceIncludedInCSV == 1)
                    headerList.add("Sell Price");

                cw.writeNext(headerList.toArray(new String[headerList.size()]));

                while (c.moveToNext()) {
                    valuesList = new ArrayList<>();
                    valuesList.add(c.getString(2));
                    if (isCategoryIncludedInCSV == 1)
                        valuesList.add(c.getString(0));
                    if (isUnitIncludedInCSV == 1)
                        valuesList.add(c.getString(3));
                    if (isQuantityIncludedInCSV == 1)
                        valuesList.add(c.getString(4));
                    if (isCostPriceIncludedInCSV == 1)
                        valuesList.add(c.getString(5));
                    if (isSellPriceIncludedInCSV == 1)
                        valuesList.add(c.getString(6));

                    // valuesList has exactly headerList.size() entries because both lists follow
                    // the same flags, so toArray fills the given array completely. Null cells are
                    // passed as null to the writer.
                    cw.writeNext(valuesList.toArray(new String[headerList.size()]));
                }
                c.close();
                cw.close();
                // Unlike createXls, the export is counted before the file is opened, so it still
                // counts if opening fails.
                preferenceHelper.putExportCount();
                if (!TextUtils.isEmpty(file.getPath())) {
                    AndUtils.openViewFile(file, activity, "csv");
                } else {
                    AndUtils.showToast(activity.getString(R.string.no_application_available_to_view_csv), activity);
                }
            }
        } catch (Exception e) {
            AndUtils.showToast(activity.getString(R.string.something_went_wrong), activity);
        }
    }

    /**
     * Imports products from a CSV file. The first accepted line is the
     * header, and its cells become the keys for every later row. Blank lines are skipped. Reading
     * stops for good at the first non-blank line with fewer than six comma-separated fields, so
     * any rows after it are never read.
     */
    public void importDatabaseFromCSVFile(Activity activity, File csvFile) {
        BufferedReader bufferedReader;
        File file = new File(csvFile.getPath());
        String line;
        StringBuilder content = new StringBuilder();
        try {
            // The file is read line by line as text and collected in content, then parsed as a
            // whole after the loop.
            bufferedReader = new BufferedReader(new FileReader(file.getPath()));
            while (true) {
                line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                if (line.trim().isEmpty()) {
                    continue;
                }

                // A plain comma split ignores quoting, so a quoted value containing commas counts
                // as several fields toward the six-field minimum.
                String[] cells = line.split(",");
                if (cells.length < 6) {
                    break;
                }
                content.append(line);
                // Accepted lines are joined with the platform line separator, so CDL sees the
                // header line first and then the data lines.
                content.append(System.getProperty("line.separator"));
            }
            bufferedReader.close();

            // CDL takes the first line as the field names and builds one JSONObject per later line
            // from them. An empty result, for example when the header itself had fewer than six
            // fields, goes to the toast below.
            JSONArray array = CDL.toJSONArray(content.toString());
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json_data = array.getJSONObject(i);
                    if (json_data != null) {
                        // Each row is handled independently; parseData catches its own errors, so
                        // one bad row shows a toast and the loop moves on to the next.
                        parseData(json_data, activity);
                    }
                }
            } else {
                showAlertDialog(activity, activity.getString(R.string.data_format_not_supported));
            }
        } catch (Exception e) {
            showAlertDialog(activity, activity.getString(R.string.data_format_not_supported));
        }
    }

    /**
     * Wraps one row's import so that any exception escaping it becomes a data_format_mismatch
     * toast and does not stop the caller's loop.
     */
    private void parseData(JSONObject jsonObject, Activity activity) {
        try {
            addDataProductTableNew(jsonObject, activity);
        } catch (Exception e) {
            showAlertDialog(activity, activity.getString(R.string.data_format_mismatch));
        }
    }


    private void addDataProductTableNew(JSONObject json_data, Activity activity) {
        // Every field defaults to "", so a header that is absent leaves an empty value rather than
        // a null.
        String categoryName = "", productName = "", unit = "", quantity = "", costPrice = "", sellPrice = "", description = "", image = "";

        try {
            Iterator<String> keys = json_data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = json_data.getString(key);
                // Header keys are trimmed and then matched exactly and case-sensitively; any other
                // key, such as "Barcode", is ignored.
                switch (key.trim()) {
                    case "Category":
                        categoryName = value;
                        break;
                    case "Product Name":
                        productName = value;
                        break;
                    case "Unit":
                        unit = value;
                        break;
                    case "Quantity":
                        quantity = value;
                        break;
                    case "Cost Price":
                        costPrice = value;
                        break;
                    case "Sell Price":
                        sellPrice = value;
                        break;
                    case "Description":
                        description = value;
                        break;
                    case "Image":
                        image = value;
                        break;
                }
            }

            // Recreates Product_table if it is missing before writing to it; Category_table is not
            // checked here.
            if (isTableExists("Product_table") == false)
                createProductTable(this.getWritableDatabase());

            // Category and product name are both required. A row missing either shows
            // data_not_found and is skipped, while the other fields may be empty. Barcode and time
            // are always stored as "", and the Unit value goes into Product_Size_Weight.
            if (AndUtils.isCheckStringNullOrEmpty(categoryName) || AndUtils.isCheckStringNullOrEmpty(productName))
                showAlertDialog(activity, activity.getString(R.string.data_not_found));
            else
                addUpdateProductDataFromCsvFile(categoryName, productName, unit, quantity, costPrice, sellPrice, description, "", "", image, activity);

        } catch (Exception e) {
            showAlertDialog(activity, activity.getString(R.string.data_format_not_supported));
        }
    }

    /**
     * Writes one imported product keyed by the pair (category name, product name), then makes sure
     * its category exists. All exceptions are swallowed, so a failed write gives no message.
     */
    private void addUpdateProductDataFromCsvFile(String category_name, String product_name, String product_size_weight,
                                                 String product_quantity, String product_cost_price,
                                                 String product_sell_price, String product_description,
                                                 String product_barcode, String product_time, String imageByte, Activity activity) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();

            // Quantity, cost price and sell price must each pass AndUtils.isDecimalFormat; the
            // first one that fails shows a toast and the row is dropped without writing the
            // product or its category.
            if (!AndUtils.isDecimalFormat(product_quantity)) {
                showAlertDialog(activity, activity.getString(R.string.data_format_mismatch));
            } else if (!AndUtils.isDecimalFormat(product_cost_price)) {
                showAlertDialog(activity, activity.getString(R.string.data_format_mismatch));
            } else if (!AndUtils.isDecimalFormat(product_sell_price)) {
                showAlertDialog(activity, activity.getString(R.string.data_format_mismatch));
            } else {

                cv.put("Category_Name", category_name);
                cv.put("Product_Name", product_name);
                cv.put("Product_Size_Weight", product_size_weight);
                cv.put("Product_Quantity", product_quantity);
                cv.put("Product_Cost_Price", product_cost_price);
                cv.put("Product_Sell_Price", product_sell_price);
                cv.put("Product_Description", product_description);
                cv.put("Product_Barcode", product_barcode);
                cv.put("Product_Time", product_time);
                // The image value is the text read from the file, stored in the blob column as a
                // string rather than as image bytes.
                cv.put("Product_image", imageByte);


                // With an empty table there is nothing to match, so the row is inserted directly.
                if (isEmpty("Product_table")) {
                    db.insert("Product_table", null, cv);
                } else {
                    String selectQuery = "SELECT * FROM Product_table WHERE Category_Name=? AND Product_Name=?";
                    // Looks for existing rows with the same category and product name, compared
                    // exactly.
                    Cursor cursor = db.rawQuery(selectQuery, new String[]{category_name, product_name});
                    if (cursor.getCount() > 0) {
                        String updateQuery = "UPDATE Product_table SET " +
                                " Category_Name =?" +
                                ",Product_Name=?" +
                                ",Product_Size_Weight=?" +
                                ",Product_Quantity=?" +
                                ",Product_Cost_Price=?" +
                                ",Product_Sell_Price=?" +
                                ",Product_Description=?" +
                                ",Product_Barcode=?" +
                                ",Product_Time=?" +
                                ",Product_image=?" +
                                " WHERE Category_Name=? AND Product_Name=?";
                        // Every matching row is overwritten, including its image and with an empty
                        // barcode and time, so importing the same file twice updates rows instead
                        // of duplicating them. Category and name are set to the values they were
                        // matched on, so the key does not change.
                        db.execSQL(updateQuery, new Object[]{category_name, product_name, product_size_weight,
                                product_quantity, product_cost_price, product_sell_price, product_description,
                                product_barcode, product_time, imageByte, category_name, product_name});

                    } else {
                        db.insert("Product_table", null, cv);
                    }
                    cursor.close();
                }
                // Runs only after a successful insert or update, so a category is added only when
                // at least one of its products was imported.
                addCategoryData(category_name, activity);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds the category with the next cycle color unless a row with exactly this name already
     * exists. Example: importing a product in "Fruit" when no "Fruit" row exists inserts one with
     * the color following the last category's.
     */
    private void addCategoryData(String category_name, Activity activity) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            // The color is computed before the existence check, which costs category queries even
            // when no row ends up being inserted.
            String color = getNextColor();
            cv.put("Category_Name", category_name);
            cv.put("Category_Color", color);
            if (isEmpty("Category_table")) {
                db.insert("Category_table", null, cv);
            } else {
                String selectQuery = "SELECT * FROM Category_table WHERE Category_Name=?";
                Cursor cursor = db.rawQuery(selectQuery, new String[]{category_name});
                // Insert only when no category row has this exact name; an existing row keeps its
                // color.
                if (cursor.getCount() <= 0) {
                    db.insert("Category_table", null, cv);
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * runOnUiThread posts the toast to the UI thread, or runs it at once when already on it, so
     * the import methods can report from any thread.
     */
    private void showAlertDialog(Activity activity, String message) {
        activity.runOnUiThread(() -> {
            AndUtils.showToast(message, activity);
        });
    }

    public void importDatabaseFromXLSFile(Activity context, File file) {
        try {
            // Takes the text after the last dot. Example: "/Download/list.xlsx" gives "xlsx"; a
            // path with no dot makes lastIndexOf return -1, so the whole path is used and matches
            // neither case.
            String extension = file.getPath().substring(file.getPath().lastIndexOf(".") + 1, file.getPath().length());
            // Matching is case-sensitive and has no default branch, so "LIST.XLS" or any other
            // extension returns without reading the file or showing a message.
            switch (extension) {
                case "xls":
                    readXLS(context, file);
                    break;
                case "xlsx":
                    readXLSX(context, file);
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Imports the first sheet of an .xlsx file. Row 0 supplies the keys and every later row
     * becomes one map, and all rows are collected before any is written to the database.
     */
    public void readXLSX(Activity activity, File file) {
        try {
            FileInputStream excelFile = new FileInputStream(file);
            Workbook workbook = new XSSFWorkbook(excelFile);
            Sheet sheet = workbook.getSheetAt(0);
            ArrayList<String> headers = new ArrayList<>();
            ArrayList<HashMap<String, Object>> dataObject = new ArrayList<>();

            // Find the last row that has a non-blank cell
            int maxRow = -1;
            // The first pass finds the highest row index that has at least one non-blank cell, so
            // trailing rows that are only formatted or blank are left out of the second pass.
            for (Row row : sheet) {
                boolean isEmpty = true;
                for (Cell cell : row) {
                    if (cell.getCellType() != Cell.CELL_TYPE_BLANK) {
                        isEmpty = false;
                        break;
                    }
                }
                if (!isEmpty) {
                    maxRow = Math.max(maxRow, row.getRowNum());
                }
            }
            // Row 0 is always treated as the header. If row 0 is missing, headers stays empty and
            // every later row becomes an empty map, which then fails the category and name check.
            for (int rowIndex = 0; rowIndex <= maxRow; rowIndex++) {
                Row row = sheet.getRow(rowIndex);
                if (row == null) continue; // a row missing from the file
                if (rowIndex == 0) {
                    // Handle the header row separately
                    for (int cellIndex = 0; cellIndex < row.getLastCellNum(); cellIndex++) {
                        Cell cell = row.getCell(cellIndex);
                        // getStringCellValue needs a text cell: a gap in the header row gives a
                        // null cell, and a numeric header cell makes POI throw, so either one ends
                        // the whole import in the outer catch.
                        String header = cell.getStringCellValue();
                        headers.add(header);
                    }
                } else {
                    // Handle the data rows
                    HashMap<String, Object> data = new HashMap<>();
                    for (int cellIndex = 0; cellIndex < headers.size(); cellIndex++) {
                        // Iterate only through the headers
                        Cell cell = row.getCell(cellIndex);
                        String header = headers.get(cellIndex);
                        Object cellValue;

                        if (cell != null) {
                            // Only text and numeric cells are kept; boolean, formula, error or
                            // blank cells leave their header without a key, which later becomes
                            // the "" default.
                            switch (cell.getCellType()) {
                                case Cell.CELL_TYPE_STRING:
                                    cellValue = cell.getStringCellValue();
                                    data.put(header, cellValue);
                                    break;
                                case Cell.CELL_TYPE_NUMERIC:
                                    // Numbers come back from POI as doubles, so a quantity typed
                                    // as 12 reaches the import as 12.0.
                                    cellValue = cell.getNumericCellValue();
                                    data.put(header, cellValue);
                                    break;
                            }
                        } else {
                            // A cell missing from the row is stored as "", so it counts as an
                            // empty value during validation.
                            cellValue = "";
                            data.put(header, cellValue);
                        }


                    }
                    // When two headers share the same text, the later column's value replaces the
                    // earlier one in this map.
                    dataObject.add(data);
                }
            }
            // The workbook and stream are closed before any row is parsed, so database work
            // happens only after the whole sheet has been read.
            workbook.close();
            excelFile.close();
            if (!dataObject.isEmpty()) {
                try {
                    for (HashMap<String, Object> hashMap : dataObject) {
                        // Copies the map into a JSONObject so spreadsheet rows take the same
                        // parseData path as CSV rows.
                        JSONObject json_data = new JSONObject();
                        Set<Map.Entry<String, Object>> entrySet = hashMap.entrySet();
                        for (Map.Entry<String, Object> entry : entrySet) {
                            json_data.put(entry.getKey(), entry.getValue());
                        }
                        parseData(json_data, activity);
                    }
                } catch (Exception e) {
                    showAlertDialog(activity, activity.getString(R.string.data_format_not_supported));
                    e.printStackTrace();
                }
            } else {
                // A sheet with a header but no data rows after it ends here with the not-supported
                // toast.
                showAlertDialog(activity, activity.getString(R.string.data_format_not_supported));
            }
        } catch (Exception e) {
            showAlertDialog(activity, activity.getString(R.string.data_format_not_supported));
            e.printStackTrace();
        }
    }

    /**
     * Same two-pass reading as readXLSX, using HSSFWorkbook for the older binary .xls format;
     * header, cell-type and empty-sheet handling are identical.
     */
    public void readXLS(Activity activity, File file) {
        try {
            FileInputStream excelFile = new FileInputStream(file);
            HSSFWorkbook workbook = new HSSFWorkbook(excelFile);
            HSSFSheet sheet = workbook.getSheetAt(0);

            ArrayList<String> headers = new ArrayList<>();
            ArrayList<HashMap<String, Object>> dataObject = new ArrayList<>();

            // Highest row index with any non-blank cell, or -1 when the sheet has none, in which
            // case the row loop below does not run.
            int maxRow = -1;
            for (Row row : sheet) {
                boolean isEmpty = true;
                for (Cell cell : row) {
                    if (cell.getCellType() != Cell.CELL_TYPE_BLANK) {
                        isEmpty = false;
                        break;
                    }
                }
                if (!isEmpty) {
                    maxRow = Math.max(maxRow, row.getRowNum());
                }
            }
            for (int rowIndex = 0; rowIndex <= maxRow; rowIndex++) {
                Row row = sheet.getRow(rowIndex);
                if (row == null) continue; // a row missing from the file
                if (rowIndex == 0) {
                    // Handle the header row separately
                    for (int cellIndex = 0; cellIndex < row.getLastCellNum(); cellIndex++) {
                        Cell cell = row.getCell(cellIndex);
                        // As in readXLSX, a missing or numeric header cell throws and aborts the
                        // import through the outer catch.
                        String header = cell.getStringCellValue();
                        headers.add(header);
                    }
                } else {
                    // Handle the data rows
                    HashMap<String, Object> data = new HashMap<>();
                    for (int cellIndex = 0; cellIndex < headers.size(); cellIndex++) {
                        // Iterate only through the headers
                        Cell cell = row.getCell(cellIndex);
                        String header = headers.get(cellIndex);
                        Object cellValue;

                        if (cell != null) {
                            // Only text and numeric cells produce values; numbers arrive as
                            // doubles.
                            switch (cell.getCellType()) {
                                case Cell.CELL_TYPE_STRING:
                                    cellValue = cell.getStringCellValue();
                                    data.put(header, cellValue);
                                    break;
                                case Cell.CELL_TYPE_NUMERIC:
                                    cellValue = cell.getNumericCellValue();
                                    data.put(header, cellValue);
                                    break;
                            }
                        } else {
                            cellValue = "";
                            data.put(header, cellValue);
                        }


                    }
                    dataObject.add(data);
                }
            }
            workbook.close();
            excelFile.close();
            // Each collected row is converted and passed to parseData in sheet order.
            if (!dataObject.isEmpty()) {
                try {
                    for (HashMap<String, Object> hashMap : dataObject) {
                        JSONObject json_data = new JSONObject();
                        Set<Map.Entry<String, Object>> entrySet = hashMap.entrySet();
                        for (Map.Entry<String, Object> entry : entrySet) {
                            json_data.put(entry.getKey(), entry.getValue());
                        }
                        parseData(json_data, activity);
                    }
                } catch (Exception e) {
                    showAlertDialog(activity, activity.getString(R.string.data_format_not_supported));
                    e.printStackTrace();
                }
            } else {
                showAlertDialog(activity, activity.getString(R.string.data_format_not_supported));
            }
        } catch (Exception e) {
            showAlertDialog(activity, activity.getString(R.string.data_format_not_supported));
            e.printStackTrace();
        }
    }

    /**
     * Returns false both when the table is absent and when the lookup itself fails, since the
     * exception is swallowed.
     */
    public boolean isTableExists(String tableName) {
        boolean isExist = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            // sqlite_master lists every table, index and view by name, so a count above zero means
            // this name exists there.
            String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
            Cursor cursor = db.rawQuery(query, new String[]{tableName});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    isExist = true;
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return isExist;
    }

    /**
     * True only when the table exists and has zero rows.
     */
    public boolean isEmpty(String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries runs a count over the table; for a table that does not exist SQLite
        // throws, and this method does not catch it.
        long count = DatabaseUtils.queryNumEntries(db, tableName);
        return count == 0;
    }
}
