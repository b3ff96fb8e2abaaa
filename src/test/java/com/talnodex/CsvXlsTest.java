package com.talnodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.talnodex.activities.AddProductActivity;
import com.talnodex.activities.HomeActivity;
import com.talnodex.activities.PurchaseActivity;
import com.talnodex.util.PreferenceHelper;
import com.talnodex.util.SQLiteDBHelper;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import au.com.bytecode.opencsv.CSVReader;

@RunWith(RobolectricTestRunner.class)
public class CsvXlsTest {

    private HomeActivity home;
    private File downloads;

    @Before
    public void openHome() throws Exception {
        // Robolectric's storage starts unmounted, with Downloads outside the storage root.
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // FileProvider keeps its roots in a static cache, but each test has its own folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    // Enters a product through Home's add button and the add-product screen.
    private void addProduct(String name, String unit, String quantity, String cost, String sale) {
        HomeActivity.binding.mIvAddProduct.performClick();
        Activity add = Robolectric.buildActivity(AddProductActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String[] values = {name, unit, quantity, cost, sale};
        int[] ids = {R.id.mEdtProductName, R.id.mEdtUnit, R.id.mEdtQuantity, R.id.mEdtCost, R.id.mEdtSale};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) add.findViewById(ids[i])).setText(values[i]);
        }
        add.findViewById(R.id.mBtnSaveProduct).performClick();
    }

    // Opens the export sheet, clicks the given views (fields, format) and saves; returns what the
    // app starts next.
    private Intent export(int... viewIds) {
        HomeActivity.binding.mIvExport.performClick();
        for (int id : viewIds) {
            HomeActivity.dialog.findViewById(id).performClick();
        }
        HomeActivity.dialog.findViewById(R.id.mBtnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    // Imports through the import sheet, handing uri back as the file picker's result.
    private void importFile(int typeId, Uri uri) throws Exception {
        HomeActivity.binding.mIvImport.performClick();
        HomeActivity.dialog.findViewById(typeId).performClick();
        HomeActivity.dialog.findViewById(R.id.mBtnSave).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The worker ends by refreshing the list, which closes the progress dialog.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void exportCsvWritesTheTickedFields() throws Exception {
        HomeActivity.binding.mIvExport.performClick();
        assertEquals(home.getString(R.string.product_data_not_available), ShadowToast.getTextOfLatestToast());

        addProduct("Rice", "Kg", "5", "40", "50");
        addProduct("Tea", "Box", "2", "90", "120");
        Intent view = export(R.id.mChkUnit, R.id.mIvCSV);

        assertEquals("text/csv", view.getType());
        assertEquals("com.talnodex.provider", view.getData().getAuthority());
        List<String[]> rows = new CSVReader(new InputStreamReader(home.getContentResolver().openInputStream(view.getData()))).readAll();
        assertArrayEquals(new String[]{"Product Name", "Category", "Quantity", "Cost Price", "Sell Price"}, rows.get(0));
        assertArrayEquals(new String[]{"Rice", "General", "5", "40", "50"}, rows.get(1));
        assertArrayEquals(new String[]{"Tea", "General", "2", "90", "120"}, rows.get(2));
        assertEquals(3, rows.size());
    }

    @Test
    public void exportXlsWritesAColouredHeaderAndTheRows() throws Exception {
        addProduct("Rice", "", "5", "40", "50");
        Intent view = export(R.id.mIvXLS);

        assertEquals("application/vnd.ms-excel", view.getType());
        Sheet sheet = new HSSFWorkbook(home.getContentResolver().openInputStream(view.getData())).getSheetAt(0);
        String[][] expected = {{"Product Name", "Category", "Unit", "Quantity", "Cost Price", "Sell Price"},
                {"Rice", "General", "NA", "5", "40", "50"}};
        for (int r = 0; r < 2; r++) {
            Row row = sheet.getRow(r);
            for (int c = 0; c < 6; c++) {
                assertEquals(expected[r][c], row.getCell(c).getStringCellValue());
            }
        }
        assertEquals(49, sheet.getRow(0).getCell(0).getCellStyle().getFillForegroundColor());
        assertEquals(22, sheet.getRow(1).getCell(0).getCellStyle().getFillForegroundColor());
        assertEquals(1, sheet.getLastRowNum());
    }

    @Test
    public void freeUserExportsTwiceThenIsSentToPurchase() {
        addProduct("Rice", "Kg", "5", "40", "50");
        assertEquals(Intent.ACTION_VIEW, export(R.id.mIvCSV).getAction());
        assertEquals(Intent.ACTION_VIEW, export(R.id.mIvXLS).getAction());
        assertEquals(PurchaseActivity.class.getName(), export(R.id.mIvCSV).getComponent().getClassName());

        new PreferenceHelper(home).putSubscriptionLifeTime(true);
        assertEquals(Intent.ACTION_VIEW, export(R.id.mIvXLS).getAction());
    }

    @Test
    public void importCsvIsForPaidUsersAndAddsRowsAndCategories() throws Exception {
        HomeActivity.binding.mIvImport.performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        new PreferenceHelper(home).putSubscriptionLifeTime(true);
        File csv = new File(downloads, "list.csv");
        Files.write(csv.toPath(), ("Product Name,Category,Unit,Quantity,Cost Price,Sell Price\n"
                + "Pen,Stationery,Box,10,5,8\nSoap,General,Piece,3,20,25\n").getBytes());
        importFile(R.id.mIvCSVImport, FileProvider.getUriForFile(home, "com.talnodex.provider", csv));

        assertEquals(2, HomeActivity.binding.mRvProduct.getAdapter().getItemCount());
        SQLiteDBHelper db = new SQLiteDBHelper(home);
        assertEquals("Pen", db.getFilterProducts("Stationery").get(0).getProduct_Name());
        assertTrue(db.getDataCategoryName().contains("Stationery"));
    }

    @Test
    public void importXlsAddsRows() throws Exception {
        new PreferenceHelper(home).putSubscriptionLifeTime(true);
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet();
        // row 2 is missing from the file
        String[][] cells = {{"Product Name", "Category", "Quantity", "Cost Price", "Sell Price"},
                {"Milk", "Dairy", "4", "30", "35"}, {}, {"Eggs", "Dairy", "12", "5", "6"}};
        for (int r = 0; r < cells.length; r++) {
            if (cells[r].length == 0) continue;
            Row row = sheet.createRow(r);
            for (int c = 0; c < cells[r].length; c++) {
                row.createCell(c).setCellValue(cells[r][c]);
            }
        }
        File xls = new File(downloads, "list.xls");
        try (FileOutputStream out = new FileOutputStream(xls)) {
            wb.write(out);
        }
        importFile(R.id.mIvXLSImport, Uri.fromFile(xls));

        assertEquals(2, HomeActivity.binding.mRvProduct.getAdapter().getItemCount());
        assertEquals("Milk", new SQLiteDBHelper(home).getFilterProducts("Dairy").get(0).getProduct_Name());
        assertEquals("Eggs", new SQLiteDBHelper(home).getFilterProducts("Dairy").get(1).getProduct_Name());
    }

    @Test
    public void importRefusesAnotherFileType() throws Exception {
        new PreferenceHelper(home).putSubscriptionLifeTime(true);
        File txt = new File(downloads, "list.txt");
        Files.write(txt.toPath(), "Product Name,Category,Unit,Quantity,Cost Price,Sell Price\n".getBytes());
        importFile(R.id.mIvCSVImport, Uri.fromFile(txt));

        assertEquals(home.getString(R.string.this_file_format_is_not_supported), ShadowToast.getTextOfLatestToast());
        assertEquals(0, HomeActivity.binding.mRvProduct.getAdapter().getItemCount());
    }

    @Test
    public void sampleFilesAreCopiedToDownloads() throws Exception {
        new PreferenceHelper(home).putSubscriptionLifeTime(true);
        HomeActivity.binding.mIvImport.performClick();
        HomeActivity.dialog.findViewById(R.id.mLLSampleCSV).performClick();
        HomeActivity.dialog.findViewById(R.id.mIvXLSImport).performClick();
        HomeActivity.dialog.findViewById(R.id.mLLSampleXls).performClick();

        assertArrayEquals(home.getAssets().open("demofile.csv").readAllBytes(),
                Files.readAllBytes(new File(downloads, "sampleCsv.csv").toPath()));
        assertArrayEquals(home.getAssets().open("demoxls.xls").readAllBytes(),
                Files.readAllBytes(new File(downloads, "sampleXls.xls").toPath()));
    }
}
