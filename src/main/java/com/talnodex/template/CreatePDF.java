/*
 * Renders a product price list to an A4 PDF file with iText in one of five table styles, either
 * from four fixed sample rows built from string resources (the demo methods, reached through
 * generateTemplatePDF) or from the product database (the create methods, reached through
 * generatePDF). Each renderer opens a Document on the given path, registers page-end footers, may
 * add a logo and name header, sizes columns through getCountOfColumn and setTableWidths, adds a
 * header row and one row per item, then closes the document and returns the path, or "" after any
 * exception. The boolean flags decide which columns exist, and every row must add exactly as many
 * cells as the flags counted. The cell factories and the inner page and cell event classes all
 * read the shared PreferenceHelper for the accent colour, footer background and subscription
 * state, and currencySymbol, fixed in the constructor, prefixes each non-empty price.
 */
package com.talnodex.template;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.itextpdf.text.Anchor;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.html.WebColors;
import com.itextpdf.text.pdf.FontSelector;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPCellEvent;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPTableEvent;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;
import com.talnodex.R;
import com.talnodex.model.DemoItemModel;
import com.talnodex.util.AndUtils;
import com.talnodex.util.FontUtils;
import com.talnodex.util.PreferenceHelper;
import com.talnodex.util.ProductModel;
import com.talnodex.util.SQLiteDBHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Holds the Activity for string resources and assets, the preference helper consulted for colours
 * and header and footer settings while cells are built, and the database helper used only by the
 * create methods. The inner event classes are non-static so they can read preferenceHelper when
 * iText calls them during layout.
 */
public class CreatePDF {

    private final Activity mActivity;
    private final PreferenceHelper preferenceHelper;
    private final SQLiteDBHelper sqLiteDBHelper;
    /**
     * Starts as "Rs" and is only replaced in the constructor, so later preference changes do not
     * reach an existing instance. A database cost of "250" is printed as currencySymbol + "250",
     * for example "Rs250".
     */
    private String currencySymbol = "Rs";

    /**
     * The currency choice is made once here, in a fixed order: currency data decides between code
     * and symbol, otherwise the stored symbol is used, otherwise "Rs" stays. Only the last step
     * maps a rupee sign or "INR" back to "Rs".
     */
    public CreatePDF(Activity mActivity, SQLiteDBHelper sqLiteHelper, PreferenceHelper preferenceHelper) {
        this.mActivity = mActivity;
        this.sqLiteDBHelper = sqLiteHelper;
        this.preferenceHelper = preferenceHelper;
        // If built-in currency data is available, prefer symbol or code based on settings
        if (preferenceHelper.getCurrencyData() != null) {
            if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getCurrencyData().getIsShowSymbol()) && preferenceHelper.getCurrencyData().getIsShowSymbol().equals("no")) {
                // Only the exact value "no" selects the code; a null, empty or other value falls
                // to the symbol branch. With currency data whose flag is "no" and code "EUR" the
                // result is "EUR", and with an empty code it is "" rather than the "Rs" default.
                currencySymbol = AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getCurrencyData().getCode()) ? "" : preferenceHelper.getCurrencyData().getCode();
            } else {
                // Here an empty symbol also gives "", so the default "Rs" is lost whenever
                // currency data exists; with symbol "₹" the value becomes "₹" and the check below
                // turns it into "Rs".
                currencySymbol = AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getCurrencyData().getSymbol()) ? "" : preferenceHelper.getCurrencyData().getSymbol();
            }
        } else {
            // Fallback to the stored currency symbol
            if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getCurrencySymbol())) {
                currencySymbol = preferenceHelper.getCurrencySymbol();
            }
        }
        // Normalize any Indian Rupee representation to "Rs"
        if (currencySymbol.equals("₹") || currencySymbol.equals("INR")) {
            // Covers both branches: a symbol "₹" from currency data and a code "INR" chosen by the
            // "no" flag both end up as "Rs".
            currencySymbol = "Rs";
        }
    }

    /**
     * Dispatches on the stored template name, compared with localized string resources, so the
     * stored name must equal the current resource text. templateName is only checked for being
     * non-empty. Returns "" when it is empty or no template name matches.
     */
    public String generateTemplatePDF(Activity activity,
                                      String templateName,
                                      String pdfPath,
                                      boolean isCategory,
                                      boolean isUnit,
                                      boolean isQty,
                                      boolean isCost,
                                      boolean isSale,
                                      String itemsSelection,
                                      boolean isHeaderView,
                                      boolean isFooterView) {

        // A null or empty templateName skips all branches and gives "". A non-empty one only
        // unlocks the comparison against the stored name, which must match one resource string
        // exactly, including case.
        if (!AndUtils.isCheckStringNullOrEmpty(templateName)) {
            if (preferenceHelper.getTemplateName().equals(activity.getString(R.string.classic))) {
                return demoClassicPDF(pdfPath, isCategory, isUnit, isQty, isCost, isSale, itemsSelection,
                        isHeaderView, isFooterView, preferenceHelper.getTemplateName());
            } else if (preferenceHelper.getTemplateName().equals(activity.getString(R.string.compact))) {
                return demoCompactPDF(pdfPath, isCategory, isUnit, isQty, isCost, isSale, itemsSelection,
                        isHeaderView, isFooterView, preferenceHelper.getTemplateName());
            } else if (preferenceHelper.getTemplateName().equals(activity.getString(R.string.sharp))) {
                return demoSharpPDF(pdfPath, isCategory, isUnit, isQty, isCost, isSale, itemsSelection,
                        isHeaderView, isFooterView, preferenceHelper.getTemplateName());
            } else if (preferenceHelper.getTemplateName().equals(activity.getString(R.string.morden))) {
                return demoModernPDF(pdfPath, isCategory, isUnit, isQty, isCost, isSale, itemsSelection,
                        isHeaderView, isFooterView, preferenceHelper.getTemplateName());
            } else if (preferenceHelper.getTemplateName().equals(activity.getString(R.string.simpal))) {
                return demoSimplePDF(pdfPath, isCategory, isUnit, isQty, isCost, isSale, itemsSelection,
                        isHeaderView, isFooterView, preferenceHelper.getTemplateName());
            }
        }
        // "" doubles as the failure value of every renderer, so callers cannot tell an unknown
        // template from a failed write.
        return "";
    }

    /**
     * Draws the plain style: a black rule, a borderless bold header row, a line separator, then
     * one bordered-at-bottom table per sample row. template_name and itemsSelection are accepted
     * for a shared signature and not read here.
     */
    public String demoSimplePDF(String doc, boolean isCategory,
                                boolean isUnit, boolean isQty, boolean isCost, boolean isSale, String itemsSelection,
                                boolean isHeader, boolean isFooter, String template_name) {
        try {
            // A4 with 30 pt side margins, 5 pt top and 0 pt bottom; the 535 pt text width (595
            // minus 60) is what the width percentages below divide.
            Document document = new Document(PageSize.A4, 30f, 30f, 5f, 0f);
            // getInstance binds the writer to the file before open, so page events set on it below
            // apply from the first page on. A path that cannot be opened throws here and the
            // method returns "".
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(doc));
            document.open();

            // Registered right after open and before any content, so the bottom text is drawn at
            // the end of every page, including the first.
            setFooterBottom(document, writer);

            // setFooter is also a page event and fires on each page, while setHeader below only
            // adds document content once, so the header appears at the top of the first page only.
            if (isFooter) {
                setFooter(document, writer);
            }
            if (isHeader) {
                setHeader(document);
            }

            // A 1 pt black rule with offset 0 separates the header block from the column titles.
            document.add(addLine("#000000", 0));

            // The sample renderer never shows images, so the count is at most 6 and the name
            // column keeps its 40 share; with category, quantity and sale on the count is 4,
            // giving 40/20/20/20.
            int basicColumnCount = getCountOfColumn(isCategory, isUnit, isQty, isCost, isSale, false);
            PdfPTable table = new PdfPTable(basicColumnCount);
            setTableWidths(table, basicColumnCount, false);
            table.setWidthPercentage(100);
            // Column titles are fixed English literals, while the sample values come from string
            // resources; each title is added in the same order as the row cells below so titles
            // line up with values.
            table.addCell(getCell("Product Name", PdfPCell.ALIGN_LEFT, FontUtils.getFontBold(10, preferenceHelper)));

            if (isCategory) {
                table.addCell(getCell("Category", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isUnit) {
                table.addCell(getCell("Unit", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isQty) {
                table.addCell(getCell("Quantity", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isCost) {
                table.addCell(getCell("Cost Price", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isSale) {
                table.addCell(getCell("Sell Price", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }

            // The title row is its own table; each sample row below is a separate table with the
            // same widths, which keeps the columns aligned across tables.
            document.add(table);
            document.add(Chunk.NEWLINE);
            document.add(new LineSeparator());

            // getDemoItemList rebuilds the four-item list on each call, so every pass builds it
            // again for size and again for get; the loop always runs four times.
            for (int i = 0; i < getDemoItemList().size(); i++) {
                DemoItemModel demoItemModel = getDemoItemList().get(i);
                PdfPTable table1 = new PdfPTable(basicColumnCount);
                setTableWidths(table1, basicColumnCount, false);
                table1.setWidthPercentage(100);
                // The false flag gives a black bottom border, and padding 6 top and 10 elsewhere
                // matches the title cells from getCell so text sits at the same offsets.
                table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getProductName(), PdfPCell.ALIGN_LEFT,
                        PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                if (isCategory) {
                    table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getCategory(), PdfPCell.ALIGN_CENTER,
                            PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                }
                if (isUnit) {
                    table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getUnit(), PdfPCell.ALIGN_CENTER,
                            PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                }
                if (isQty) {
                    table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getQty(), PdfPCell.ALIGN_CENTER,
                            PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                }
                if (isCost) {
                    table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getCostPrice(), PdfPCell.ALIGN_CENTER,
                            PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                }
                if (isSale) {
                    table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getSalePrice(), PdfPCell.ALIGN_CENTER,
                            PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                }
                document.add(table1);
            }

            // close flushes the file and fires the last page-end events; the path is only returned
            // after it succeeds.
            document.close();
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only through the catch above, so a partially written file may remain at doc
        // while "" is returned.
        return "";
    }

    /**
     * Adds the small credit line only when there is no subscription and the setting type is
     * exactly "custom"; otherwise no page event is registered here. document is accepted but not
     * read.
     */
    private void setFooterBottom(Document document, PdfWriter writer) {
        try {
            if (!preferenceHelper.isSubscription() && !AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingType()) && preferenceHelper.getPDFSettingType().equals("custom")) {
                PdfPTable tableBottom = new PdfPTable(1);
                // Locking the width to the full 595 pt page lets the row be written from x = 0
                // edge to edge, outside the 30 pt margins.
                tableBottom.setTotalWidth(PageSize.A4.getWidth());
                tableBottom.setLockedWidth(true);
                tableBottom.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                // addLinkFooter returns null when its assets or fonts fail, and that null is
                // passed straight to addCell.
                tableBottom.addCell(addLinkFooter());
                // The event writes the table on each page end; the table object is shared by all
                // pages.
                writer.setPageEvent(new CreatePDF.FooterTableBottomText(tableBottom));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the compact style: every row table is nested as a cell of a one-column outer table
     * whose BorderEvent strokes a frame in the accent colour around it, and rows are separated by
     * dotted lines from DottedCell.
     */
    public String demoCompactPDF(String doc, boolean isCategory,
                                 boolean isUnit, boolean isQty, boolean isCost, boolean isSale, String itemsSelection,
                                 boolean isHeader, boolean isFooter, String template_name) {
        try {
            Document document = new Document(PageSize.A4, 30f, 30f, 5f, 0f);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(doc));
            document.open();

            setFooterBottom(document, writer);

            if (isFooter) {
                setFooter(document, writer);
            }
            if (isHeader) {
                setHeader(document);
            }

            PdfPTable outerTable = new PdfPTable(1);
            outerTable.setWidthPercentage(100);
            // 15 pt after the framed table keeps following content from touching the frame.
            outerTable.setSpacingAfter(15);
            outerTable.setTableEvent(new BorderEvent());
            // Without this, each nested row table would get the outer table's default cell border
            // in addition to the frame and the dotted lines.
            outerTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);

            int totalColumnCount = getCountOfColumn(isCategory, isUnit, isQty, isCost, isSale, false);
            PdfPTable table = new PdfPTable(totalColumnCount);
            setTableWidths(table, totalColumnCount, false);
            table.setWidthPercentage(100);
            // Title cells keep a solid bottom border in the accent colour, which separates them
            // from the dotted row lines below.
            table.addCell(getBoldCellWithPaddingRectangle("Product Name", PdfPCell.ALIGN_LEFT,
                    preferenceHelper.getColorCode(), PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));

            if (isCategory) {
                table.addCell(getBoldCellWithPaddingRectangle("Category", PdfPCell.ALIGN_CENTER,
                        preferenceHelper.getColorCode(), PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isUnit) {
                table.addCell(getBoldCellWithPaddingRectangle("Unit", PdfPCell.ALIGN_CENTER,
                        preferenceHelper.getColorCode(), PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isQty) {
                table.addCell(getBoldCellWithPaddingRectangle("Quantity", PdfPCell.ALIGN_CENTER,
                        preferenceHelper.getColorCode(), PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isCost) {
                table.addCell(getBoldCellWithPaddingRectangle("Cost Price", PdfPCell.ALIGN_CENTER,
                        preferenceHelper.getColorCode(), PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isSale) {
                table.addCell(getBoldCellWithPaddingRectangle("Sell Price", PdfPCell.ALIGN_CENTER,
                        preferenceHelper.getColorCode(), PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));
            }
            // The title table becomes the first cell of the outer table, so it sits inside the
            // frame drawn by BorderEvent.
            outerTable.addCell(table);

            for (int i = 0; i < getDemoItemList().size(); i++) {
                DemoItemModel demoItemModel = getDemoItemList().get(i);
                PdfPTable table1 = new PdfPTable(totalColumnCount);
                // Only the default cell loses its border; each explicit cell below sets NO_BORDER
                // itself and relies on its DottedCell event for the bottom line.
                table1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                setTableWidths(table1, totalColumnCount, false);
                table1.setWidthPercentage(100);
                // The boolean passed here and in the other cells is accepted by the factory but
                // not read, so every cell gets the same dotted bottom line.
                table1.addCell(getCellWithBottomRectangleDottedLine(demoItemModel.getProductName(),
                        PdfPCell.ALIGN_LEFT, true, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));

                if (isCategory) {
                    table1.addCell(getCellWithBottomRectangleDottedLine(demoItemModel.getCategory(), PdfPCell.ALIGN_CENTER,
                            true, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));
                }
                if (isUnit) {
                    table1.addCell(getCellWithBottomRectangleDottedLine(demoItemModel.getUnit(), PdfPCell.ALIGN_CENTER,
                            true, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));
                }
                if (isQty) {
                    table1.addCell(getCellWithBottomRectangleDottedLine(demoItemModel.getQty(), PdfPCell.ALIGN_CENTER,
                            false, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));
                }
                if (isCost) {
                    table1.addCell(getCellWithBottomRectangleDottedLine(demoItemModel.getCostPrice(), PdfPCell.ALIGN_CENTER,
                            false, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));
                }
                if (isSale) {
                    table1.addCell(getCellWithBottomRectangleDottedLine(demoItemModel.getSalePrice(), PdfPCell.ALIGN_CENTER,
                            false, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));
                }
                outerTable.addCell(table1);
            }

            // The outer table is added once, after all rows, so its frame is drawn around the
            // whole list, once for each page the list spans.
            document.add(outerTable);
            document.close();
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Draws the sharp style: a header filled with the accent colour and white bold text, then rows
     * on white or a tinted background in turn, all nested in a borderless outer table.
     */
    public String demoSharpPDF(String doc, boolean isCategory,
                               boolean isUnit, boolean isQty, boolean isCost, boolean isSale, String itemsSelection,
                               boolean isHeader, boolean isFooter, String template_name) {
        try {
            Document document = new Document(PageSize.A4, 30f, 30f, 5f, 0f);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(doc));
            document.open();

            setFooterBottom(document, writer);

            // Unlike the simple, compact and classic styles, header and footer here appear only
            // with a subscription; the credit line from setFooterBottom appears only without one,
            // so the two never show together.
            if (preferenceHelper != null && preferenceHelper.isSubscription()) {
                if (isFooter) {
                    setFooter(document, writer);
                }
                if (isHeader) {
                    setHeader(document);
                }
            }

            PdfPTable outerTable = new PdfPTable(1);
            // 103% of the 535 pt text width is about 551 pt; PdfPTable centres by default, so the
            // table extends about 8 pt past each side margin.
            outerTable.setWidthPercentage(103);
            outerTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);

            int totalColumnCount = getCountOfColumn(isCategory, isUnit, isQty, isCost, isSale, false);
            PdfPTable table = new PdfPTable(totalColumnCount);
            setTableWidths(table, totalColumnCount, false);
            table.setWidthPercentage(100);
            // The border colour argument of this factory becomes the background fill; padding runs
            // top 6, bottom 10, left 10, right 10.
            table.addCell(getBoldCellWithPadding("Product Name", PdfPCell.ALIGN_LEFT,
                    FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                    FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));

            if (isCategory) {
                table.addCell(getBoldCellWithPadding("Category", PdfPCell.ALIGN_CENTER,
                        FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                        FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));
            }
            if (isUnit) {
                table.addCell(getBoldCellWithPadding("Unit", PdfPCell.ALIGN_CENTER,
                        FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                        FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));
            }
            if (isQty) {
                table.addCell(getBoldCellWithPadding("Quantity", PdfPCell.ALIGN_CENTER,
                        FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                        FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));
            }
            if (isCost) {
                table.addCell(getBoldCellWithPadding("Cost Price", PdfPCell.ALIGN_CENTER,
                        FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                        FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));
            }
            if (isSale) {
                table.addCell(getBoldCellWithPadding("Sell Price", PdfPCell.ALIGN_CENTER,
                        FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                        FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));
            }
            outerTable.addCell(table);

            for (int i = 0; i < getDemoItemList().size(); i++) {
                DemoItemModel demoItemModel = getDemoItemList().get(i);
                BaseColor color = FontUtils.getColor("#FFFFFF");
                // Even indexes stay white and odd ones use the tinted variant of the accent
                // colour, so of the four sample rows the second and fourth are shaded.
                if (i % 2 == 1) {
                    color = FontUtils.getColor(FontUtils.getColorItem(preferenceHelper.getColorCode()));
                }
                PdfPTable table1 = new PdfPTable(totalColumnCount);
                setTableWidths(table1, totalColumnCount, false);
                table1.setWidthPercentage(100);
                // getRegularCellWithColor takes padding as left, right, top, bottom, so this gives
                // 10 left, 10 right, 6 top and 10 bottom, the same offsets as the header cells
                // despite the different order.
                table1.addCell(getRegularCellWithColor(demoItemModel.getProductName(), PdfPCell.ALIGN_LEFT, color,
                        "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));

                if (isCategory) {
                    table1.addCell(getRegularCellWithColor(demoItemModel.getCategory(), PdfPCell.ALIGN_CENTER, color,
                            "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));
                }
                if (isUnit) {
                    table1.addCell(getRegularCellWithColor(demoItemModel.getUnit(), PdfPCell.ALIGN_CENTER, color,
                            "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));
                }
                if (isQty) {
                    table1.addCell(getRegularCellWithColor(demoItemModel.getQty(), PdfPCell.ALIGN_CENTER, color,
                            "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));
                }
                if (isCost) {
                    table1.addCell(getRegularCellWithColor(demoItemModel.getCostPrice(), PdfPCell.ALIGN_CENTER, color,
                            "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));
                }
                if (isSale) {
                    table1.addCell(getRegularCellWithColor(demoItemModel.getSalePrice(), PdfPCell.ALIGN_CENTER, color,
                            "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));
                }
                // Each row table is one cell of the outer one, so the outer table has one cell per
                // list row plus the title table.
                outerTable.addCell(table1);
            }

            document.add(outerTable);
            document.close();
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Draws the modern style: one bordered table with a repeating accent-coloured header row and
     * shaded rows in turn. Header and footer need a subscription, as in the sharp style.
     */
    public String demoModernPDF(String doc, boolean isCategory,
                                boolean isUnit, boolean isQty, boolean isCost, boolean isSale, String itemsSelection,
                                boolean isHeader, boolean isFooter, String template_name) {
        try {
            Document document = new Document(PageSize.A4, 30f, 30f, 5f, 0f);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(doc));
            document.open();

            setFooterBottom(document, writer);

            if (preferenceHelper != null && preferenceHelper.isSubscription()) {
                if (isFooter) {
                    setFooter(document, writer);
                }
                if (isHeader) {
                    setHeader(document);
                }
            }

            int totalColumnCount = getCountOfColumn(isCategory, isUnit, isQty, isCost, isSale, false);
            // No width percentage is set, so the iText default of 80% applies: about 428 pt of the
            // 535 pt text width, centred.
            PdfPTable table = new PdfPTable(totalColumnCount);
            setTableWidths(table, totalColumnCount, false);
            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            // The default cell settings only affect cells added with a plain string or phrase;
            // every cell here comes from a factory, so they do not apply to the cells shown.
            table.getDefaultCell().setBorderWidth(1);
            // getBoldCell receives padding values that it does not apply; the padding of the title
            // row comes from the loop after setHeaderRows instead.
            table.addCell(getBoldCell("Product Name", PdfPCell.ALIGN_LEFT,
                    FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                    FontUtils.getFontBold(11, preferenceHelper), 10, 10, 10, 0));

            if (isCategory) {
                table.addCell(getBoldCell("Category", PdfPCell.ALIGN_CENTER,
                        FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                        FontUtils.getFontBold(11, preferenceHelper), 10, 10, 0, 0));
            }
            if (isUnit) {
                table.addCell(getBoldCell("Unit", PdfPCell.ALIGN_CENTER,
                        FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                        FontUtils.getFontBold(11, preferenceHelper), 10, 10, 0, 0));
            }
            if (isQty) {
                table.addCell(getBoldCell("Quantity", PdfPCell.ALIGN_CENTER,
                        FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                        FontUtils.getFontBold(11, preferenceHelper), 10, 10, 0, 0));
            }
            if (isCost) {
                table.addCell(getBoldCell("Cost Price", PdfPCell.ALIGN_CENTER,
                        FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                        FontUtils.getFontBold(11, preferenceHelper), 10, 10, 0, 0));
            }
            if (isSale) {
                table.addCell(getBoldCell("Sell Price", PdfPCell.ALIGN_CENTER,
                        FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                        FontUtils.getFontBold(11, preferenceHelper), 10, 10, 0, 15));
            }
            // Marking the first row as header makes iText repeat it at the top of each page the
            // table breaks across.
            table.setHeaderRows(1);
            // getRow(0) holds the title cells just added, one per column; this pass gives them
            // padding and the accent background, which getBoldCell does not set.
            PdfPCell[] headerCells = table.getRow(0).getCells();
            for (int i = 0; i < headerCells.length; i++) {
                headerCells[i].setPaddingBottom(6);
                headerCells[i].setPaddingLeft(6);
                headerCells[i].setPaddingRight(6);
                headerCells[i].setVerticalAlignment(Element.ALIGN_MIDDLE);
                headerCells[i].setBackgroundColor(FontUtils.getColor(preferenceHelper.getColorCode()));
            }

            // Rows go into the same table as the header, so iText splits cells into rows purely by
            // count: each pass must add exactly totalColumnCount cells or later values shift into
            // the wrong columns.
            for (int i = 0; i < getDemoItemList().size(); i++) {
                DemoItemModel demoItemModel = getDemoItemList().get(i);

                BaseColor color = FontUtils.getColor("#FFFFFF");
                if (i % 2 == 1) {
                    color = FontUtils.getColor(FontUtils.getColorItem(preferenceHelper.getColorCode()));
                }
                // These cells keep the default full border in the accent colour, which forms the
                // grid; the padding arguments are passed but the factory uses a fixed 6 pt on
                // left, right and bottom.
                table.addCell(getRegularCellWithColorWithRectangle(demoItemModel.getProductName(), PdfPCell.ALIGN_LEFT, color,
                        "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 0, 5, 5));
                if (isCategory) {
                    table.addCell(getRegularCellWithColorWithRectangle(demoItemModel.getCategory(), PdfPCell.ALIGN_CENTER, color,
                            "#000000", FontUtils.getFontRegular(10, preferenceHelper), 0, 0, 5, 5));
                }
                if (isUnit) {
                    table.addCell(getRegularCellWithColorWithRectangle(demoItemModel.getUnit(), PdfPCell.ALIGN_CENTER, color,
                            "#000000", FontUtils.getFontRegular(10, preferenceHelper), 0, 0, 5, 5));
                }
                if (isQty) {
                    table.addCell(getRegularCellWithColorWithRectangle(demoItemModel.getQty(), PdfPCell.ALIGN_CENTER, color,
                            "#000000", FontUtils.getFontRegular(10, preferenceHelper), 0, 0, 5, 5));
                }
                if (isCost) {
                    table.addCell(getRegularCellWithColorWithRectangle(demoItemModel.getCostPrice(), PdfPCell.ALIGN_CENTER, color,
                            "#000000", FontUtils.getFontRegular(10, preferenceHelper), 0, 0, 5, 5));
                }
                if (isSale) {
                    table.addCell(getRegularCellWithColorWithRectangle(demoItemModel.getSalePrice(), PdfPCell.ALIGN_CENTER, color,
                            "#000000", FontUtils.getFontRegular(10, preferenceHelper), 0, 10, 5, 5));
                }
            }
            // The single table is added once after all rows, so the repeated header is only known
            // at this point.
            document.add(table);
            document.close();
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Draws the classic style: a title row filled with the accent colour and white text, then one
     * table per sample row with an accent-coloured bottom line.
     */
    public String demoClassicPDF(String doc, boolean isCategory,
                                 boolean isUnit, boolean isQty, boolean isCost, boolean isSale, String itemsSelection,
                                 boolean isHeader, boolean isFooter, String template_name) {
        try {
            Document document = new Document(PageSize.A4, 30f, 30f, 5f, 0f);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(doc));
            document.open();

            setFooterBottom(document, writer);

            if (isFooter) {
                setFooter(document, writer);
            }
            if (isHeader) {
                setHeader(document);
            }

            int columnCount = getCountOfColumn(isCategory, isUnit, isQty, isCost, isSale, false);
            PdfPTable table = new PdfPTable(columnCount);
            setTableWidths(table, columnCount, false);
            table.setWidthPercentage(100);
            // getCellWithColor sets the font colour to white on the Font object it receives and
            // fills the cell with the accent colour.
            table.addCell(getCellWithColor("Product Name", PdfPCell.ALIGN_LEFT, FontUtils.getFontBold(10, preferenceHelper)));

            if (isCategory) {
                table.addCell(getCellWithColor("Category", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isUnit) {
                table.addCell(getCellWithColor("Unit", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isQty) {
                table.addCell(getCellWithColor("Quantity", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isCost) {
                table.addCell(getCellWithColor("Cost Price", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isSale) {
                table.addCell(getCellWithColor("Sell Price", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }

            // Added before the rows so the title table comes first; rows follow as separate tables
            // sharing the same width array.
            document.add(table);

            for (int i = 0; i < getDemoItemList().size(); i++) {
                DemoItemModel demoItemModel = getDemoItemList().get(i);
                PdfPTable table1 = new PdfPTable(columnCount);
                setTableWidths(table1, columnCount, false);
                table1.setWidthPercentage(100);
                // The true flag makes the bottom border use the accent colour, which is the only
                // cell difference from the simple style's rows.
                table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getProductName(), PdfPCell.ALIGN_LEFT,
                        PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));

                if (isCategory) {
                    table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getCategory(), PdfPCell.ALIGN_CENTER,
                            PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));
                }
                if (isUnit) {
                    table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getUnit(), PdfPCell.ALIGN_CENTER,
                            PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));
                }
                if (isQty) {
                    table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getQty(), PdfPCell.ALIGN_CENTER,
                            PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));
                }
                if (isCost) {
                    table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getCostPrice(), PdfPCell.ALIGN_CENTER,
                            PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));
                }
                if (isSale) {
                    table1.addCell(getCellWithPaddingAndBottomLineWithColor(demoItemModel.getSalePrice(), PdfPCell.ALIGN_CENTER,
                            PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));
                }

                document.add(table1);
            }

            document.close();
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * These are relative column weights that add up to 100. Without an image, the name column gets
     * 40 and the rest share 60 equally: 2 columns → 40/60, 3 → 40/30/30, 4 → 40/20/20/20, 5 →
     * 40/15×4, 6 → 40/12×5. With an image, columnCount already counts the image column, which
     * gets 10 and the name 30 (90 when alone); the rest share 60. Seven columns occur only with
     * the image column: 10 + 30 + 5 × 12 = 100.
     */
    private void setTableWidths(PdfPTable table, int columnCount, boolean withImage) {
        try {
            // Used only when columnCount falls outside 1 to 7; getCountOfColumn returns 1 to 7, so
            // this array is replaced or kept as the seven-column layout.
            float[] widths = new float[]{10, 30, 12, 12, 12, 12, 12};
            if (columnCount == 1) {
                widths = new float[]{100};
            } else if (columnCount == 2) {
                // Two columns with an image means image plus name, so name takes 90; without an
                // image it is name plus one field at 40/60.
                widths = withImage ? new float[]{10, 90} : new float[]{40, 60};
            } else if (columnCount == 3) {
                widths = withImage ? new float[]{10, 30, 60} : new float[]{40, 30, 30};
            } else if (columnCount == 4) {
                widths = withImage ? new float[]{10, 30, 30, 30} : new float[]{40, 20, 20, 20};
            } else if (columnCount == 5) {
                widths = withImage ? new float[]{10, 30, 20, 20, 20} : new float[]{40, 15, 15, 15, 15};
            } else if (columnCount == 6) {
                widths = withImage ? new float[]{10, 30, 15, 15, 15, 15} : new float[]{40, 12, 12, 12, 12, 12};
            } else if (columnCount == 7) {
                widths = new float[]{10, 30, 12, 12, 12, 12, 12};
            }
            // setWidths throws when the array length differs from the table's column count; the
            // exception is caught and printed, and the table then keeps equal columns.
            table.setWidths(widths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds four sample rows from string resources on each call, with currencySymbol prepended to
     * both prices, so sample prices follow the same currency rule as real products.
     */
    private ArrayList<DemoItemModel> getDemoItemList() {
        ArrayList<DemoItemModel> arrayList = new ArrayList<>();
        // The constructor arguments run name, category, unit, quantity, cost, sale, matching the
        // getters the demo renderers read in that order.
        arrayList.add(new DemoItemModel(mActivity.getString(R.string.demo_product_1), mActivity.getString(R.string.general),
                mActivity.getString(R.string.kg), mActivity.getString(R.string.demo_qty_1),
                currencySymbol + mActivity.getString(R.string.demo_cost_115), currencySymbol + mActivity.getString(R.string.demo_sale_70)));
        arrayList.add(new DemoItemModel(mActivity.getString(R.string.demo_product_2), mActivity.getString(R.string.general),
                mActivity.getString(R.string.size), mActivity.getString(R.string.demo_qty_2),
                currencySymbol + mActivity.getString(R.string.demo_cost_125), currencySymbol + mActivity.getString(R.string.demo_sale_100)));
        arrayList.add(new DemoItemModel(mActivity.getString(R.string.demo_product_3), mActivity.getString(R.string.general),
                mActivity.getString(R.string.pair), mActivity.getString(R.string.demo_qty_1),
                currencySymbol + mActivity.getString(R.string.demo_cost_145), currencySymbol + mActivity.getString(R.string.demo_sale_135)));
        arrayList.add(new DemoItemModel(mActivity.getString(R.string.demo_product_4), mActivity.getString(R.string.general),
                mActivity.getString(R.string.box), mActivity.getString(R.string.demo_qty_2),
                currencySymbol + mActivity.getString(R.string.demo_cost_145), currencySymbol + mActivity.getString(R.string.demo_cost_125)));
        return arrayList;
    }


    /**
     * Same dispatch rule as generateTemplatePDF, but routed to the database renderers, which also
     * take isImage and read real products through getProductList.
     */
    public String generatePDF(Activity activity,
                              String templateName,
                              String pdfPath,
                              boolean isCategory,
                              boolean isUnit,
                              boolean isQty,
                              boolean isCost,
                              boolean isSale,
                              String itemsSelection,
                              boolean isHeaderView,
                              boolean isFooterView,
                              boolean isImage) {

        if (!AndUtils.isCheckStringNullOrEmpty(templateName)) {
            if (preferenceHelper.getTemplateName().equals(activity.getString(R.string.classic))) {
                return createClassicPDF(pdfPath, isCategory, isUnit, isQty, isCost,
                        isSale, itemsSelection, isHeaderView, isFooterView, isImage);
            } else if (preferenceHelper.getTemplateName().equals(activity.getString(R.string.compact))) {
                return createCompactPDF(pdfPath, isCategory, isUnit, isQty, isCost, isSale, itemsSelection, isHeaderView, isFooterView, isImage);
            } else if (preferenceHelper.getTemplateName().equals(activity.getString(R.string.sharp))) {
                return createSharpPDF(pdfPath, isCategory, isUnit, isQty, isCost, isSale, itemsSelection, isHeaderView, isFooterView, isImage);
            } else if (preferenceHelper.getTemplateName().equals(activity.getString(R.string.morden))) {
                return createModernPDF(pdfPath, isCategory, isUnit, isQty, isCost, isSale, itemsSelection, isHeaderView, isFooterView, isImage);
            } else if (preferenceHelper.getTemplateName().equals(activity.getString(R.string.simpal))) {
                return createSimplePDF(pdfPath, isCategory, isUnit, isQty, isCost, isSale, itemsSelection, isHeaderView, isFooterView, isImage);
            }
        }
        return "";
    }

    /**
     * Database form of the simple style: the sample list is replaced by getProductList, an
     * optional image column is put first, and empty values are substituted before each cell is
     * made.
     */
    public String createSimplePDF(String doc, boolean isCategory,
                                  boolean isUnit, boolean isQty, boolean isCost, boolean isSale, String itemsSelection,
                                  boolean isHeader, boolean isFooter, boolean isImage) {
        try {
            Document document = new Document(PageSize.A4, 30f, 30f, 5f, 0f);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(doc));
            document.open();

            setFooterBottom(document, writer);

            if (isFooter) {
                setFooter(document, writer);
            }
            if (isHeader) {
                setHeader(document);
            }

            document.add(addLine("#000000", 0));

            // Passing isImage adds one column; with image, category and cost on the count is 4,
            // giving widths 10/30/30/30.
            int columnCount = getCountOfColumn(isCategory, isUnit, isQty, isCost, isSale, isImage);
            PdfPTable table = new PdfPTable(columnCount);
            setTableWidths(table, columnCount, isImage);
            table.setWidthPercentage(100);

            if (isImage) {
                table.addCell(getCell("Image", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            // With an image column present the name is centred instead of left-aligned, both in
            // the title and in the rows below.
            table.addCell(getCell("Product Name", isImage ? PdfPCell.ALIGN_CENTER : PdfPCell.ALIGN_LEFT, FontUtils.getFontBold(10, preferenceHelper)));

            if (isCategory) {
                table.addCell(getCell("Category", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isUnit) {
                table.addCell(getCell("Unit", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isQty) {
                table.addCell(getCell("Quantity", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isCost) {
                table.addCell(getCell("Cost Price", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isSale) {
                table.addCell(getCell("Sell Price", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }

            document.add(table);
            document.add(Chunk.NEWLINE);
            document.add(new LineSeparator());

            // With no database helper, or with an empty product list, only the header and title
            // row are written, and the path is still returned.
            if (sqLiteDBHelper != null) {
                // The selection string picks a category filter unless it is "All Products"; an
                // empty filter result falls back to the full list.
                ArrayList<ProductModel> arrayList = getProductList(itemsSelection);
                if (arrayList != null && arrayList.size() > 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        ProductModel productModel = arrayList.get(i);
                        PdfPTable table1 = new PdfPTable(columnCount);
                        setTableWidths(table1, columnCount, isImage);
                        table1.setWidthPercentage(100);

                        if (isImage) {

                            // The image cell is built by hand so its border matches the text cells
                            // of the same row, a bottom line only.
                            PdfPCell cell = new PdfPCell();
                            cell.setBorder(Rectangle.BOTTOM);
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            Image productImage = null;
                            try {
                                if (productModel.getProduct_Image() != null) {
                                    // Image.getInstance parses the stored bytes; bytes in an
                                    // unsupported format throw and fall to the placeholder below.
                                    productImage = Image.getInstance(productModel.getProduct_Image());
                                } else {
                                    // A missing product image is replaced by a transparent asset,
                                    // keeping the image column filled so the row still has
                                    // columnCount cells.
                                    productImage = Image.getInstance(addImageFromAsset(mActivity, "bg_transperent.png", 10, 10));
                                }
                            } catch (Exception e) {
                                // If the placeholder also throws, that exception is not caught
                                // here and reaches the method's outer catch, which abandons the
                                // whole document and returns "".
                                productImage = Image.getInstance(addImageFromAsset(mActivity, "bg_transperent.png", 10, 10));
                            }
                            productImage.setAlignment(Element.ALIGN_CENTER);
                            // Every image is drawn 17 by 17 pt whatever its source size, so
                            // non-square pictures are stretched.
                            productImage.scaleAbsolute(17, 17);
                            cell.addElement(productImage);
                            table1.addCell(cell);
                        }

                        // Null or empty text becomes "" so the cell is still created and the row
                        // keeps its cell count.
                        String productName = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Name()) ? "" : productModel.getProduct_Name();
                        table1.addCell(getCellWithPaddingAndBottomLineWithColor(productName, isImage ? PdfPCell.ALIGN_CENTER : PdfPCell.ALIGN_LEFT,
                                PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                        if (isCategory) {
                            String category = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Category()) ? "" : productModel.getProduct_Category();
                            table1.addCell(getCellWithPaddingAndBottomLineWithColor(category, PdfPCell.ALIGN_CENTER,
                                    PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                        }
                        if (isUnit) {
                            String productSizeWeight = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Size_Weight()) ? "" : productModel.getProduct_Size_Weight();
                            table1.addCell(getCellWithPaddingAndBottomLineWithColor(productSizeWeight, PdfPCell.ALIGN_CENTER,
                                    PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                        }
                        if (isQty) {
                            String productQuantity = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Quantity()) ? "" : productModel.getProduct_Quantity();
                            table1.addCell(getCellWithPaddingAndBottomLineWithColor(productQuantity, PdfPCell.ALIGN_CENTER,
                                    PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                        }
                        if (isCost) {
                            // A missing cost shows "0.00" without a currency prefix, while a
                            // present one is prefixed: cost "250" gives "Rs250" and an empty cost
                            // gives "0.00".
                            String productCost = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Cost()) ? "0.00" : currencySymbol + productModel.getProduct_Cost();
                            table1.addCell(getCellWithPaddingAndBottomLineWithColor(productCost, PdfPCell.ALIGN_CENTER,
                                    PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                        }
                        if (isSale) {
                            String productSell = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Sell()) ? "0.00" : currencySymbol + productModel.getProduct_Sell();
                            table1.addCell(getCellWithPaddingAndBottomLineWithColor(productSell, PdfPCell.ALIGN_CENTER,
                                    PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), false));
                        }
                        // Each product row is its own table, added right away, so rows appear in
                        // list order and can break across pages one at a time.
                        document.add(table1);
                    }
                }
            }

            document.close();
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Database form of the compact style: the optional image cell also gets a DottedCell bottom
     * line so it matches the text cells in the framed list.
     */
    public String createCompactPDF(String doc, boolean isCategory,
                                   boolean isUnit, boolean isQty, boolean isCost, boolean isSale, String itemsSelection,
                                   boolean isHeader, boolean isFooter, boolean isImage) {
        try {
            Document document = new Document(PageSize.A4, 30f, 30f, 5f, 0f);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(doc));
            document.open();

            setFooterBottom(document, writer);

            if (isFooter) {
                setFooter(document, writer);
            }
            if (isHeader) {
                setHeader(document);
            }

            PdfPTable outerTable = new PdfPTable(1);
            outerTable.setWidthPercentage(100);
            outerTable.setSpacingAfter(15);
            outerTable.setTableEvent(new BorderEvent());
            outerTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);

            int columnCount = getCountOfColumn(isCategory, isUnit, isQty, isCost, isSale, isImage);
            PdfPTable table = new PdfPTable(columnCount);
            setTableWidths(table, columnCount, isImage);
            table.setWidthPercentage(100);

            if (isImage) {
                table.addCell(getBoldCellWithPaddingRectangle("Image", PdfPCell.ALIGN_CENTER, preferenceHelper.getColorCode(),
                        PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));
            }
            table.addCell(getBoldCellWithPaddingRectangle("Product Name", isImage ? PdfPCell.ALIGN_CENTER : PdfPCell.ALIGN_LEFT,
                    preferenceHelper.getColorCode(), PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));

            if (isCategory) {
                table.addCell(getBoldCellWithPaddingRectangle("Category", PdfPCell.ALIGN_CENTER, preferenceHelper.getColorCode(),
                        PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isUnit) {
                table.addCell(getBoldCellWithPaddingRectangle("Unit", PdfPCell.ALIGN_CENTER, preferenceHelper.getColorCode(),
                        PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isQty) {
                table.addCell(getBoldCellWithPaddingRectangle("Quantity", PdfPCell.ALIGN_CENTER, preferenceHelper.getColorCode(),
                        PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isCost) {
                table.addCell(getBoldCellWithPaddingRectangle("Cost Price", PdfPCell.ALIGN_CENTER, preferenceHelper.getColorCode(),
                        PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isSale) {
                table.addCell(getBoldCellWithPaddingRectangle("Sell Price", PdfPCell.ALIGN_CENTER, preferenceHelper.getColorCode(),
                        PdfPCell.BOTTOM, FontUtils.getFontBold(10, preferenceHelper)));
            }
            outerTable.addCell(table);

            // Without a helper or products, the outer table with its titles and frame is never
            // added, so the file holds at most header and footer.
            if (sqLiteDBHelper != null) {
                ArrayList<ProductModel> arrayList = getProductList(itemsSelection);
                if (arrayList != null && arrayList.size() > 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        ProductModel productModel = arrayList.get(i);
                        PdfPTable table1 = new PdfPTable(columnCount);
                        table1.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                        setTableWidths(table1, columnCount, isImage);
                        table1.setWidthPercentage(100);

                        if (isImage) {
                            PdfPCell cell = new PdfPCell();
                            cell.setBorder(Rectangle.NO_BORDER);
                            // The border colour is set although the border itself is NO_BORDER;
                            // the dotted line from the cell event is what is visible.
                            cell.setBorderColor(FontUtils.getColor(preferenceHelper.getColorCode()));
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            DottedCell event = new DottedCell(PdfPCell.BOTTOM);
                            cell.setCellEvent(event);
                            Image productImage = null;
                            try {
                                if (productModel.getProduct_Image() != null) {
                                    productImage = Image.getInstance(productModel.getProduct_Image());
                                } else {
                                    productImage = Image.getInstance(addImageFromAsset(mActivity, "bg_transperent.png", 10, 10));
                                }
                            } catch (Exception e) {
                                productImage = Image.getInstance(addImageFromAsset(mActivity, "bg_transperent.png", 10, 10));
                            }
                            productImage.setAlignment(Element.ALIGN_CENTER);
                            productImage.scaleAbsolute(17, 17);
                            cell.addElement(productImage);
                            table1.addCell(cell);
                        }

                        String productName = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Name()) ? "" : productModel.getProduct_Name();
                        table1.addCell(getCellWithBottomRectangleDottedLine(productName, isImage ? PdfPCell.ALIGN_CENTER : PdfPCell.ALIGN_LEFT,
                                true, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));
                        if (isCategory) {
                            String category = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Category()) ? "" : productModel.getProduct_Category();
                            table1.addCell(getCellWithBottomRectangleDottedLine(category, PdfPCell.ALIGN_CENTER,
                                    true, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));
                        }
                        if (isUnit) {
                            String productSizeWeight = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Size_Weight()) ? "" : productModel.getProduct_Size_Weight();
                            table1.addCell(getCellWithBottomRectangleDottedLine(productSizeWeight, PdfPCell.ALIGN_CENTER,
                                    true, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));
                        }
                        if (isQty) {
                            String productQuantity = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Quantity()) ? "" : productModel.getProduct_Quantity();
                            table1.addCell(getCellWithBottomRectangleDottedLine(productQuantity, PdfPCell.ALIGN_CENTER,
                                    false, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));
                        }
                        if (isCost) {
                            String productCost = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Cost()) ? "0.00" : currencySymbol + productModel.getProduct_Cost();
                            table1.addCell(getCellWithBottomRectangleDottedLine(productCost, PdfPCell.ALIGN_CENTER,
                                    false, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));
                        }
                        if (isSale) {
                            String productSell = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Sell()) ? "0.00" : currencySymbol + productModel.getProduct_Sell();
                            table1.addCell(getCellWithBottomRectangleDottedLine(productSell, PdfPCell.ALIGN_CENTER,
                                    false, preferenceHelper.getColorCode(), FontUtils.getFontRegular(10, preferenceHelper)));
                        }
                        outerTable.addCell(table1);
                    }

                    // Added only inside the non-empty branch, after the loop, so the frame
                    // encloses titles and all products in one pass.
                    document.add(outerTable);
                }
            }

            document.close();
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Database form of the sharp style; the image cell takes the row's shading so the whole row
     * has one background.
     */
    public String createSharpPDF(String doc, boolean isCategory,
                                 boolean isUnit, boolean isQty, boolean isCost, boolean isSale, String itemsSelection,
                                 boolean isHeader, boolean isFooter, boolean isImage) {
        try {
            Document document = new Document(PageSize.A4, 30f, 30f, 5f, 0f);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(doc));
            document.open();

            setFooterBottom(document, writer);

            if (preferenceHelper != null && preferenceHelper.isSubscription()) {
                if (isFooter) {
                    setFooter(document, writer);
                }
                if (isHeader) {
                    setHeader(document);
                }
            }

            PdfPTable outerTable = new PdfPTable(1);
            outerTable.setWidthPercentage(103);
            outerTable.getDefaultCell().setBorder(PdfPCell.NO_BORDER);

            // Image, category, unit, quantity, cost and sale all on give 7, the only count that
            // uses the 10/30/12×5 layout.
            int columnCount = getCountOfColumn(isCategory, isUnit, isQty, isCost, isSale, isImage);
            PdfPTable table = new PdfPTable(columnCount);
            setTableWidths(table, columnCount, isImage);
            table.setWidthPercentage(100);

            if (isImage) {
                table.addCell(getBoldCellWithPadding("Image", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));
            }
            table.addCell(getBoldCellWithPadding("Product Name", isImage ? PdfPCell.ALIGN_CENTER : PdfPCell.ALIGN_LEFT,
                    FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                    FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));

            if (isCategory) {
                table.addCell(getBoldCellWithPadding("Category", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));
            }
            if (isUnit) {
                table.addCell(getBoldCellWithPadding("Unit", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));
            }
            if (isQty) {
                table.addCell(getBoldCellWithPadding("Quantity", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));
            }
            if (isCost) {
                table.addCell(getBoldCellWithPadding("Cost Price", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));
            }
            if (isSale) {
                table.addCell(getBoldCellWithPadding("Sell Price", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 6, 10, 10, 10));
            }
            outerTable.addCell(table);

            if (sqLiteDBHelper != null) {
                ArrayList<ProductModel> arrayList = getProductList(itemsSelection);
                if (arrayList != null && arrayList.size() > 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        ProductModel productModel = arrayList.get(i);
                        // The shade depends on the list index, so a filtered list is shaded from
                        // its own first row: indexes 1 and 3 are tinted, 0 and 2 white.
                        BaseColor color = FontUtils.getColor("#FFFFFF");
                        if (i % 2 == 1) {
                            color = FontUtils.getColor(FontUtils.getColorItem(preferenceHelper.getColorCode()));
                        }

                        PdfPTable table1 = new PdfPTable(columnCount);
                        setTableWidths(table1, columnCount, isImage);
                        table1.setWidthPercentage(100);

                        if (isImage) {
                            PdfPCell cell = new PdfPCell();
                            cell.setBorder(Rectangle.NO_BORDER);
                            // Without this the image cell would stay white in tinted rows,
                            // breaking the band across the row.
                            cell.setBackgroundColor(color);
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            Image productImage = null;
                            try {
                                if (productModel.getProduct_Image() != null) {
                                    productImage = Image.getInstance(productModel.getProduct_Image());
                                } else {
                                    productImage = Image.getInstance(addImageFromAsset(mActivity, "bg_transperent.png", 10, 10));
                                }
                            } catch (Exception e) {
                                productImage = Image.getInstance(addImageFromAsset(mActivity, "bg_transperent.png", 10, 10));
                            }
                            productImage.setAlignment(Element.ALIGN_CENTER);
                            productImage.scaleAbsolute(17, 17);
                            cell.addElement(productImage);
                            table1.addCell(cell);
                        }

                        String productName = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Name()) ? "" : productModel.getProduct_Name();
                        table1.addCell(getRegularCellWithColor(productName, isImage ? PdfPCell.ALIGN_CENTER : PdfPCell.ALIGN_LEFT, color,
                                "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));

                        if (isCategory) {
                            String category = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Category()) ? "" : productModel.getProduct_Category();
                            table1.addCell(getRegularCellWithColor(category, PdfPCell.ALIGN_CENTER, color,
                                    "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));
                        }
                        if (isUnit) {
                            String productSizeWeight = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Size_Weight()) ? "" : productModel.getProduct_Size_Weight();
                            table1.addCell(getRegularCellWithColor(productSizeWeight, PdfPCell.ALIGN_CENTER, color,
                                    "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));
                        }
                        if (isQty) {
                            String productQuantity = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Quantity()) ? "" : productModel.getProduct_Quantity();
                            table1.addCell(getRegularCellWithColor(productQuantity, PdfPCell.ALIGN_CENTER, color,
                                    "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));
                        }
                        if (isCost) {
                            String productCost = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Cost()) ? "0.00" : currencySymbol + productModel.getProduct_Cost();
                            table1.addCell(getRegularCellWithColor(productCost, PdfPCell.ALIGN_CENTER, color,
                                    "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));
                        }
                        if (isSale) {
                            String productSell = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Sell()) ? "0.00" : currencySymbol + productModel.getProduct_Sell();
                            table1.addCell(getRegularCellWithColor(productSell, PdfPCell.ALIGN_CENTER, color,
                                    "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 10, 6, 10));
                        }
                        outerTable.addCell(table1);
                    }
                    // Like the compact style, the outer table, titles included, is only added when
                    // products exist.
                    document.add(outerTable);
                }
            }

            document.close();
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Database form of the modern style: image cells and text cells are appended in order to the
     * one shared table, so cells per product must match columnCount exactly.
     */
    public String createModernPDF(String doc, boolean isCategory,
                                  boolean isUnit, boolean isQty, boolean isCost, boolean isSale, String itemsSelection,
                                  boolean isHeader, boolean isFooter, boolean isImage) {
        try {
            Document document = new Document(PageSize.A4, 30f, 30f, 5f, 0f);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(doc));
            document.open();

            setFooterBottom(document, writer);

            if (preferenceHelper != null && preferenceHelper.isSubscription()) {
                if (isFooter) {
                    setFooter(document, writer);
                }
                if (isHeader) {
                    setHeader(document);
                }
            }
            int columnCount = getCountOfColumn(isCategory, isUnit, isQty, isCost, isSale, isImage);
            PdfPTable table = new PdfPTable(columnCount);
            setTableWidths(table, columnCount, isImage);
            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
            table.getDefaultCell().setBorderWidth(1);

            // The image title gets the same treatment as the others; its padding and background
            // come from the loop over the first row below.
            if (isImage) {
                table.addCell(getBoldCell("Image", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 10, 10, 0, 0));
            }
            table.addCell(getBoldCell("Product Name", isImage ? PdfPCell.ALIGN_CENTER : PdfPCell.ALIGN_LEFT,
                    FontUtils.getColor(preferenceHelper.getColorCode()), "#FFFFFF",
                    FontUtils.getFontBold(11, preferenceHelper), 10, 10, 10, 0));

            if (isCategory) {
                table.addCell(getBoldCell("Category", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 10, 10, 0, 0));
            }
            if (isUnit) {
                table.addCell(getBoldCell("Unit", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 10, 10, 0, 0));
            }
            if (isQty) {
                table.addCell(getBoldCell("Quantity", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 10, 10, 0, 0));
            }
            if (isCost) {
                table.addCell(getBoldCell("Cost Price", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 10, 10, 0, 0));
            }
            if (isSale) {
                table.addCell(getBoldCell("Sell Price", PdfPCell.ALIGN_CENTER, FontUtils.getColor(preferenceHelper.getColorCode()),
                        "#FFFFFF", FontUtils.getFontBold(11, preferenceHelper), 10, 10, 0, 15));
            }

            // setHeaderRows must follow the title cells, because getRow(0) below relies on the
            // first row already being complete.
            table.setHeaderRows(1);
            PdfPCell[] cells = table.getRow(0).getCells();
            for (int i = 0; i < cells.length; i++) {
                cells[i].setPaddingBottom(6);
                cells[i].setPaddingLeft(6);
                cells[i].setPaddingRight(6);
                cells[i].setVerticalAlignment(Element.ALIGN_MIDDLE);
                cells[i].setBackgroundColor(FontUtils.getColor(preferenceHelper.getColorCode()));
            }

            // With no products the table holding only its title row is never added, so the titles
            // do not appear either.
            if (sqLiteDBHelper != null) {
                ArrayList<ProductModel> arrayList = getProductList(itemsSelection);
                if (arrayList != null && arrayList.size() > 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        ProductModel productModel = arrayList.get(i);
                        BaseColor color = FontUtils.getColor("#FFFFFF");
                        if (i % 2 == 1) {
                            color = FontUtils.getColor(FontUtils.getColorItem(preferenceHelper.getColorCode()));
                        }

                        // This cell keeps the default full border, so the grid line colour is set
                        // here to match the factory cells next to it.
                        if (isImage) {
                            PdfPCell cell = new PdfPCell();
                            cell.setBorderColor(FontUtils.getColor(preferenceHelper.getColorCode()));
                            if (!AndUtils.isCheckStringNullOrEmpty(color.toString())) {
                                cell.setBackgroundColor(color);
                            }
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                            Image productImage = null;
                            try {
                                if (productModel.getProduct_Image() != null) {
                                    productImage = Image.getInstance(productModel.getProduct_Image());
                                } else {
                                    productImage = Image.getInstance(addImageFromAsset(mActivity, "bg_transperent.png", 10, 10));
                                }
                            } catch (Exception e) {
                                productImage = Image.getInstance(addImageFromAsset(mActivity, "bg_transperent.png", 10, 10));
                            }
                            productImage.setAlignment(Element.ALIGN_CENTER);
                            productImage.scaleAbsolute(17, 17);
                            cell.addElement(productImage);
                            // Added to the shared table, not a row table, so it starts each
                            // product's row only because the previous row was complete.
                            table.addCell(cell);
                        }

                        String productName = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Name()) ? "" : productModel.getProduct_Name();
                        table.addCell(getRegularCellWithColorWithRectangle(productName, isImage ? PdfPCell.ALIGN_CENTER : PdfPCell.ALIGN_LEFT,
                                color, "#000000", FontUtils.getFontRegular(10, preferenceHelper), 10, 0, 5, 5));

                        if (isCategory) {
                            String category = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Category()) ? "" : productModel.getProduct_Category();
                            table.addCell(getRegularCellWithColorWithRectangle(category, PdfPCell.ALIGN_CENTER,
                                    color, "#000000", FontUtils.getFontRegular(10, preferenceHelper), 0, 0, 5, 5));
                        }
                        if (isUnit) {
                            String productSizeWeight = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Size_Weight()) ? "" : productModel.getProduct_Size_Weight();
                            table.addCell(getRegularCellWithColorWithRectangle(productSizeWeight, PdfPCell.ALIGN_CENTER,
                                    color, "#000000", FontUtils.getFontRegular(10, preferenceHelper), 0, 0, 5, 5));
                        }
                        if (isQty) {
                            String productQuantity = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Quantity()) ? "" : productModel.getProduct_Quantity();
                            table.addCell(getRegularCellWithColorWithRectangle(productQuantity, PdfPCell.ALIGN_CENTER,
                                    color, "#000000", FontUtils.getFontRegular(10, preferenceHelper), 0, 0, 5, 5));
                        }
                        if (isCost) {
                            String productCost = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Cost()) ? "0.00" : currencySymbol + productModel.getProduct_Cost();
                            table.addCell(getRegularCellWithColorWithRectangle(productCost, PdfPCell.ALIGN_CENTER,
                                    color, "#000000", FontUtils.getFontRegular(10, preferenceHelper), 0, 0, 5, 5));
                        }
                        if (isSale) {
                            String productSell = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Sell()) ? "0.00" : currencySymbol + productModel.getProduct_Sell();
                            table.addCell(getRegularCellWithColorWithRectangle(productSell, PdfPCell.ALIGN_CENTER,
                                    color, "#000000", FontUtils.getFontRegular(10, preferenceHelper), 0, 10, 5, 5));
                        }
                    }
                    // Added once after the loop; iText repeats the title row on each page the
                    // product rows reach.
                    document.add(table);
                }
            }

            document.close();
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Database form of the classic style; the image cell gets an accent-coloured bottom border
     * like the text cells next to it.
     */
    public String createClassicPDF(String doc, boolean isCategory,
                                   boolean isUnit, boolean isQty, boolean isCost, boolean isSale, String itemsSelection,
                                   boolean isHeader, boolean isFooter, boolean isImage) {
        try {
            Document document = new Document(PageSize.A4, 30f, 30f, 5f, 0f);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(doc));
            document.open();

            setFooterBottom(document, writer);

            if (isFooter) {
                setFooter(document, writer);
            }
            if (isHeader) {
                setHeader(document);
            }

            int columnCount = getCountOfColumn(isCategory, isUnit, isQty, isCost, isSale, isImage);
            PdfPTable table = new PdfPTable(columnCount);
            setTableWidths(table, columnCount, isImage);
            table.setWidthPercentage(100);

            if (isImage) {
                table.addCell(getCellWithColor("Image", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            table.addCell(getCellWithColor("Product Name", isImage ? PdfPCell.ALIGN_CENTER : PdfPCell.ALIGN_LEFT, FontUtils.getFontBold(10, preferenceHelper)));

            if (isCategory) {
                table.addCell(getCellWithColor("Category", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isUnit) {
                table.addCell(getCellWithColor("Unit", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isQty) {
                table.addCell(getCellWithColor("Quantity", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isCost) {
                table.addCell(getCellWithColor("Cost Price", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }
            if (isSale) {
                table.addCell(getCellWithColor("Sell Price", PdfPCell.ALIGN_CENTER, FontUtils.getFontBold(10, preferenceHelper)));
            }

            // The title table is added even when there are no products, unlike the compact, sharp
            // and modern database styles.
            document.add(table);

            if (sqLiteDBHelper != null) {
                ArrayList<ProductModel> arrayList = getProductList(itemsSelection);
                if (arrayList != null && arrayList.size() > 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        ProductModel productModel = arrayList.get(i);
                        PdfPTable table1 = new PdfPTable(columnCount);
                        setTableWidths(table1, columnCount, isImage);
                        table1.setWidthPercentage(100);

                        if (isImage) {
                            PdfPCell cell = new PdfPCell();
                            cell.setBorder(Rectangle.BOTTOM);
                            // Matches the true flag used for the text cells, so the whole row
                            // shares one accent-coloured bottom line.
                            cell.setBorderColor(FontUtils.getColor(preferenceHelper.getColorCode()));
                            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                            Image productImage = null;
                            try {
                                if (productModel.getProduct_Image() != null) {
                                    productImage = Image.getInstance(productModel.getProduct_Image());
                                } else {
                                    productImage = Image.getInstance(addImageFromAsset(mActivity, "bg_transperent.png", 10, 10));
                                }
                            } catch (Exception e) {
                                productImage = Image.getInstance(addImageFromAsset(mActivity, "bg_transperent.png", 10, 10));
                            }
                            productImage.setAlignment(Element.ALIGN_CENTER);
                            productImage.scaleAbsolute(17, 17);
                            cell.addElement(productImage);
                            table1.addCell(cell);
                        }

                        String productName = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Name()) ? "" : productModel.getProduct_Name();
                        table1.addCell(getCellWithPaddingAndBottomLineWithColor(productName, isImage ? PdfPCell.ALIGN_CENTER : PdfPCell.ALIGN_LEFT,
                                PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));

                        if (isCategory) {
                            String category = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Category()) ? "" : productModel.getProduct_Category();
                            table1.addCell(getCellWithPaddingAndBottomLineWithColor(category, PdfPCell.ALIGN_CENTER,
                                    PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));
                        }
                        if (isUnit) {
                            String productSizeWeight = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Size_Weight()) ? "" : productModel.getProduct_Size_Weight();
                            table1.addCell(getCellWithPaddingAndBottomLineWithColor(productSizeWeight, PdfPCell.ALIGN_CENTER,
                                    PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));
                        }
                        if (isQty) {
                            String productQuantity = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Quantity()) ? "" : productModel.getProduct_Quantity();
                            table1.addCell(getCellWithPaddingAndBottomLineWithColor(productQuantity, PdfPCell.ALIGN_CENTER,
                                    PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));
                        }
                        if (isCost) {
                            String productCost = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Cost()) ? "0.00" : currencySymbol + productModel.getProduct_Cost();
                            table1.addCell(getCellWithPaddingAndBottomLineWithColor(productCost, PdfPCell.ALIGN_CENTER,
                                    PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));
                        }
                        if (isSale) {
                            String productSell = AndUtils.isCheckStringNullOrEmpty(productModel.getProduct_Sell()) ? "0.00" : currencySymbol + productModel.getProduct_Sell();
                            table1.addCell(getCellWithPaddingAndBottomLineWithColor(productSell, PdfPCell.ALIGN_CENTER,
                                    PdfPCell.BOTTOM, 6, 10, 10, 10, FontUtils.getFontRegular(10, preferenceHelper), true));
                        }
                        // Each product table is added in the loop, so with no products only
                        // header, title table and footers are written.
                        document.add(table1);
                    }
                }
            }

            document.close();
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Makes a title cell for the modern style: the text colour is set on the passed Font, the
     * phrase is built through a FontSelector holding that font, and the border takes the accent
     * colour. The borderColor and padding arguments are not read; the caller sets padding and
     * background afterwards.
     */
    private PdfPCell getBoldCell(String title, int align, BaseColor borderColor, String textColor, Font font, float top, float bottom, float left, float right) {
        FontSelector fs2 = new FontSelector();
        // setColor changes the Font object itself, so the same colour stays on it for any later
        // use of that object.
        font.setColor(FontUtils.getColor(textColor));
        fs2.addFont(font);
        Phrase paragraph = fs2.process(title);

        PdfPCell cell = new PdfPCell(paragraph);
        cell.setHorizontalAlignment(align);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorderColor(FontUtils.getColor(preferenceHelper.getColorCode()));
        return cell;
    }

    /**
     * Any selection other than "All Products" goes through getFilterProducts with that category
     * name. "All Products", and a null or empty filtered result, fall back to getDataProducts.
     */
    private ArrayList<ProductModel> getProductList(String itemsSelection) {
        ArrayList<ProductModel> products = null;
        if (!AndUtils.isCheckStringNullOrEmpty(itemsSelection) && !itemsSelection.equals("All Products")) {
            products = sqLiteDBHelper.getFilterProducts(itemsSelection);
        }
        return products == null || products.isEmpty()
                ? sqLiteDBHelper.getDataProducts()
                : products;
    }


    /* Cell Padding */

    public PdfPCell getCellWithPaddingAndBottomLine(String title, int align, int border, float top, float bottom, float left, float right, Font font) {
        // Puts the chunk in the cell with addElement rather than the constructor, so the text is
        // laid out as element content inside the padding given in top, bottom, left, right order.
        Chunk chunk = new Chunk(title, font);
        PdfPCell cell = new PdfPCell();
        cell.addElement(chunk);
        cell.setPaddingBottom(bottom);
        cell.setPaddingTop(top);
        cell.setPaddingLeft(left);
        cell.setPaddingRight(right);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setHorizontalAlignment(align);
        cell.setBorder(border);
        return cell;
    }

    /* Cell Bottom Rectangle */

    public PdfPCell getCellWithBottomRectangleDottedLine(String title, int align, boolean isLeft, String color, Font font) {
        // The visible bottom line comes only from the DottedCell event; the regular border is off,
        // and the border colour set at the end is not drawn because NO_BORDER is set.
        PdfPCell cell = new PdfPCell(new Phrase(title, font));
        cell.setPaddingTop(6);
        cell.setPaddingBottom(10);
        cell.setPaddingLeft(10);
        cell.setPaddingRight(10);
        cell.setHorizontalAlignment(align);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        // DottedCell draws with the accent colour from preferences at layout time, not the color
        // argument.
        DottedCell event = new DottedCell(PdfPCell.BOTTOM);
        cell.setCellEvent(event);
        cell.setBorderColor(FontUtils.getColor(color));
        return cell;
    }

    /**
     * Plain borderless cell with padding 6 top and 10 elsewhere; on an exception it returns null,
     * which callers pass on to addCell.
     */
    public PdfPCell getCell(String title, int align, Font font) {
        try {
            PdfPCell pdfCell = new PdfPCell(new Phrase(title, font));
            pdfCell.setPaddingTop(6);
            pdfCell.setPaddingBottom(10);
            pdfCell.setPaddingLeft(10);
            pdfCell.setPaddingRight(10);
            pdfCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            pdfCell.setHorizontalAlignment(align);
            pdfCell.setBorder(Rectangle.NO_BORDER);
            return pdfCell;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /* Cell footer */

    public PdfPCell getCellFooter(String title, int align, Font font, int paddingTop, int paddingLeft, int paddingRight, int paddingBottom) {
        // Text is black when the footer background asset is exactly "bg_footer_0.png" and white
        // for any other background name.
        FontSelector fsCompany = new FontSelector();
        if (preferenceHelper.getFooterBackgroundName().equals("bg_footer_0.png")) {
            font.setColor(FontUtils.getColor("#000000"));
        } else {
            font.setColor(FontUtils.getColor("#FFFFFF"));
        }
        fsCompany.addFont(font);
        Phrase p2 = fsCompany.process(title);

        PdfPCell pdfCell = new PdfPCell(p2);
        // The 40 pt fixed height sets the footer's row height; FooterTable places the footer using
        // that height.
        pdfCell.setFixedHeight(40);
        pdfCell.setPaddingTop(paddingTop);
        pdfCell.setPaddingLeft(paddingLeft);
        pdfCell.setPaddingRight(paddingRight);
        pdfCell.setPaddingBottom(paddingBottom);
        pdfCell.setHorizontalAlignment(align);
        pdfCell.setBorder(Rectangle.NO_BORDER);
        return pdfCell;
    }


    /* padding with Rectangle */
    public PdfPCell getBoldCellWithPaddingRectangle(String title, int align, String color, int border, Font font) {
        // Compact title cell: the border argument picks which sides are drawn, and callers pass
        // BOTTOM so only a solid bottom line in the given colour shows.
        Phrase phrase = new Phrase(title, font);
        PdfPCell cell = new PdfPCell(phrase);
        cell.setPaddingTop(6);
        cell.setPaddingBottom(10);
        cell.setPaddingLeft(10);
        cell.setPaddingRight(10);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setHorizontalAlignment(align);
        cell.setBorder(border);
        cell.setBorderColor(FontUtils.getColor(color));
        return cell;
    }

    /**
     * Sharp header cell: text colour goes on the passed Font, padding is applied in top, bottom,
     * left, right, and the BaseColor is used as the fill with no border.
     */
    public PdfPCell getBoldCellWithPadding(String title, int align, BaseColor backgroundColor, String textColor, Font font, float top, float bottom, float left, float right) {
        FontSelector fs2 = new FontSelector();
        font.setColor(FontUtils.getColor(textColor));
        fs2.addFont(font);
        Phrase paragraph = fs2.process(title);

        PdfPCell cell = new PdfPCell(paragraph);
        cell.setPaddingTop(top);
        cell.setPaddingLeft(left);
        cell.setPaddingBottom(bottom);
        cell.setPaddingRight(right);
        cell.setHorizontalAlignment(align);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorder(Rectangle.NO_BORDER);
        if (!AndUtils.isCheckStringNullOrEmpty(backgroundColor.toString()))
            cell.setBackgroundColor(backgroundColor);
        return cell;
    }

    /*Cell Padding*/

    public PdfPCell getRegularCellWithColor(String title, int align, BaseColor backgroundColor, String textColor, Font font, float left, float right, float top, float bottom) {
        // Sharp row cell: same construction as getBoldCellWithPadding, but padding arrives as
        // left, right, top, bottom, so callers must follow this order.
        FontSelector fs2 = new FontSelector();
        font.setColor(FontUtils.getColor(textColor));
        fs2.addFont(font);
        Phrase paragraph = fs2.process(title);

        PdfPCell cell = new PdfPCell(paragraph);
        cell.setPaddingTop(top);
        cell.setPaddingRight(right);
        cell.setPaddingBottom(bottom);
        cell.setPaddingLeft(left);
        cell.setHorizontalAlignment(align);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorder(Rectangle.NO_BORDER);
        if (!AndUtils.isCheckStringNullOrEmpty(backgroundColor.toString()))
            cell.setBackgroundColor(backgroundColor);
        return cell;
    }

    /* Padding with Rectangle */

    public PdfPCell getRegularCellWithColorWithRectangle(String title, int align, BaseColor backgroundColor, String textColor, Font font, float left, float right, float top, float bottom) {
        // Modern row cell: keeps the default full border in the accent colour so cells form a
        // grid. The padding arguments are passed but fixed 6 pt right, bottom and left are
        // applied, and top padding stays at the default.
        FontSelector fs2 = new FontSelector();
        font.setColor(FontUtils.getColor(textColor));
        fs2.addFont(font);
        Phrase paragraph = fs2.process(title);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setPaddingRight(6);
        cell.setPaddingBottom(6);
        cell.setPaddingLeft(6);
        cell.setHorizontalAlignment(align);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorderColor(FontUtils.getColor(preferenceHelper.getColorCode()));
        if (!AndUtils.isCheckStringNullOrEmpty(backgroundColor.toString()))
            cell.setBackgroundColor(backgroundColor);
        return cell;
    }

    /**
     * A null or empty colour falls back to black; otherwise WebColors parses the string, so it has
     * to be a colour that parser accepts, such as "#000000".
     */
    public LineSeparator addLine(String accentColor, int offset) {
        LineSeparator separator = new LineSeparator();
        separator.setLineWidth(1);
        separator.setOffset(offset);
        separator.setLineColor(WebColors.getRGBColor(AndUtils.isCheckStringNullOrEmpty(accentColor) ? "#000000" : accentColor));
        return separator;
    }


    /**
     * Turns an asset file into an iText Image at a given size: decodes it to a Bitmap, re-encodes
     * it as PNG in memory and parses those bytes. try-with-resources closes the asset stream, and
     * any failure returns null.
     */
    public Image addImageFromAsset(Activity activity, String assetName, float width, float height) {
        try (InputStream asset = activity.getAssets().open(assetName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(asset);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the 100 quality value does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image = Image.getInstance(stream.toByteArray());
            image.scaleAbsolute(width, height);
            return image;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Always sets the font to black, which overwrites any colour the passed Font carries, then
     * builds the phrase through a FontSelector and applies the alignment and spacing before.
     */
    public Paragraph addParagraph(String title, float spacing, Font font, int align) {
        FontSelector fsCompany = new FontSelector();
        font.setColor(BaseColor.BLACK);
        fsCompany.addFont(font);
        Phrase p2 = fsCompany.process(title);
        Paragraph paragraph = new Paragraph(p2);
        paragraph.setAlignment(align);
        paragraph.setSpacingBefore(spacing);
        return paragraph;
    }

    /**
     * Writes the header only when the setting type is exactly "custom": first a centred 50 by 50
     * pt logo if an image is stored, then a name in bold 16 and address in regular 11 if either is
     * present.
     */
    private void setHeader(Document document) {
        try {
            if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingType()) && preferenceHelper.getPDFSettingType().equals("custom")) {
                if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingImage())) {
                    PdfPTable tableImage = new PdfPTable(1);
                    tableImage.setWidthPercentage(100);
                    tableImage.getDefaultCell().setBorder(Rectangle.NO_BORDER);

                    PdfPCell logoCell = new PdfPCell();
                    // The stored logo is a base64 string decoded to bytes before parsing; a decode
                    // or parse failure lands in the catch below and skips the rest of the header.
                    Image logo = Image.getInstance(AndUtils.base64StringToBytes(preferenceHelper.getPDFSettingImage()));
                    logo.scaleAbsolute(50f, 50f);
                    logo.setAlignment(Element.ALIGN_CENTER);

                    logoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    logoCell.setBorder(Rectangle.NO_BORDER);
                    logoCell.addElement(logo);
                    tableImage.addCell(logoCell);
                    document.add(tableImage);
                }

                // Either value enables the block, so both paragraphs are added even when only one
                // of them has text.
                if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingName()) || !AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingAddress())) {
                    PdfPTable table2 = new PdfPTable(1);
                    PdfPCell cell = new PdfPCell();
                    table2.setSpacingAfter(6);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    cell.addElement(addParagraph(preferenceHelper.getPDFSettingName(), 0, FontUtils.getFontBold(16, preferenceHelper), Element.ALIGN_CENTER));
                    cell.addElement(addParagraph(preferenceHelper.getPDFSettingAddress(), 0, FontUtils.getFontRegular(11, preferenceHelper), Element.ALIGN_CENTER));
                    table2.addCell(cell);
                    document.add(table2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a full-width footer for the "custom" setting type: a three-column row with phone on
     * the left, website link in the middle and email on the right, on a background image, written
     * at each page end by FooterTable.
     */
    private void setFooter(Document document, PdfWriter writer) {
        try {
            if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingType()) && preferenceHelper.getPDFSettingType().equals("custom")) {
                PdfPTable tableFooter = new PdfPTable(1);
                tableFooter.setTotalWidth(PageSize.A4.getWidth());
                tableFooter.setLockedWidth(true);
                tableFooter.getDefaultCell().setBorder(Rectangle.NO_BORDER);

                // Three equal columns over 595 pt give about 198 pt each; widths are locked so the
                // absolute positioning at page end uses this exact width.
                PdfPTable tableMain = new PdfPTable(3);
                tableMain.setTotalWidth(PageSize.A4.getWidth());
                tableMain.setLockedWidth(true);

                tableMain.addCell(getCellFooter(
                        AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingPhoneNumber()) ? "" : preferenceHelper.getPDFSettingPhoneNumber()
                        , PdfPCell.ALIGN_LEFT,
                        FontUtils.getFontRegular(11, preferenceHelper), 14, 20, 0, 0));
                tableMain.addCell(addLink(AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingWebsite()) ? "" : preferenceHelper.getPDFSettingWebsite()));
                tableMain.addCell(getCellFooter(
                        AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingEmail()) ? "" : preferenceHelper.getPDFSettingEmail()
                        , PdfPCell.ALIGN_RIGHT,
                        FontUtils.getFontRegular(11, preferenceHelper), 13, 0, 20, 0));

                PdfPCell cell = new PdfPCell();
                cell.setBorder(Rectangle.NO_BORDER);
                // The background asset is loaded at 200 by 80 and given to ImageEvent, which
                // rescales it to the cell at layout time; if the asset cannot be read the
                // exception ends the footer setup.
                cell.setCellEvent(new ImageEvent(Image.getInstance(addImageFromAsset(mActivity, preferenceHelper.getFooterBackgroundName(), 200, 80))));
                cell.addElement(tableMain);

                tableFooter.addCell(cell);

                // Registered while the document is still on its first page, so the footer is also
                // drawn on that page when it ends.
                writer.setPageEvent(new CreatePDF.FooterTable(tableFooter));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Add link footer */

    private PdfPCell addLinkFooter() {
        // Builds the small right-aligned credit line: two localized italic 6 pt phrases, a blue
        // underlined link in between and a 10 pt app icon at the end, all joined into one phrase
        // in a borderless cell.
        try {
            Phrase phrase = new Phrase(mActivity.getString(R.string.this_price_list_made_using), FontFactory.getFont(FontFactory.TIMES_ITALIC, 6));
            Phrase phrase2 = new Phrase(" " + mActivity.getString(R.string.app_footer) + " ", FontFactory.getFont(FontFactory.TIMES_ITALIC, 6));
            Phrase phrase3 = new Phrase();
            Image app_icon = Image.getInstance(addImageFromAsset(mActivity, "app_icon.png", 10, 10));
            app_icon.setAlignment(Element.ALIGN_JUSTIFIED);
            app_icon.scaleToFit(10, 10);
            // The -3 vertical offset lowers the icon below the baseline so it sits level with the
            // 6 pt text; the true flag lets the line leading grow to fit the image.
            phrase3.add(new Chunk(app_icon, 0, -3, true));

            Font font = FontFactory.getFont(FontFactory.TIMES_ITALIC, 6);
            font.setColor(BaseColor.BLUE);
            font.setStyle(Font.FontStyle.UNDERLINE.getValue());
            Anchor anchor = new Anchor(" " + mActivity.getString(R.string.price_list_maker_footer) + " ", font);
            // The anchor reference is a fixed store page, not a preference value.
            anchor.setReference("https://play.google.com/store/apps/details?id=com.talnodex");
            phrase.add(anchor);
            phrase.add(phrase2);
            phrase.add(phrase3);
            PdfPCell pdfCell = new PdfPCell(phrase);
            pdfCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            pdfCell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
            pdfCell.setBorder(Rectangle.NO_BORDER);
            return pdfCell;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Wraps the text in an anchor whose target is the same text, so a website entered in settings
     * becomes clickable in the PDF; an empty value gives an empty, unclickable cell that still
     * keeps the middle column.
     */
    private PdfPCell addLink(String text) {
        try {
            Phrase p4 = new Phrase("");

            Font font = FontUtils.getFontRegular(10, preferenceHelper);
            // The same background-name rule as getCellFooter, so all three footer columns share
            // one text colour.
            if (preferenceHelper.getFooterBackgroundName().equals("bg_footer_0.png")) {
                font.setColor(BaseColor.BLACK);
            } else {
                font.setColor(BaseColor.WHITE);
            }
            Anchor anchor = new Anchor(text, font);
            anchor.setReference(text);
            p4.add(anchor);

            PdfPCell pdfCell = new PdfPCell(p4);
            // Padding top 13 and fixed height 40 match the phone and email cells, which keeps the
            // three texts on about the same line.
            pdfCell.setFixedHeight(40);
            pdfCell.setPaddingTop(13);
            pdfCell.setPaddingLeft(0);
            pdfCell.setPaddingRight(0);
            pdfCell.setPaddingBottom(0);
            pdfCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            pdfCell.setBorder(Rectangle.NO_BORDER);
            return pdfCell;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Classic title cell: white text on the accent colour without border, with padding 6 top and
     * 10 elsewhere; returns null if building fails.
     */
    public PdfPCell getCellWithColor(String title, int align, Font font) {
        try {
            FontSelector fsCompany = new FontSelector();
            font.setColor(BaseColor.WHITE);
            fsCompany.addFont(font);
            Phrase p2 = fsCompany.process(title);
            PdfPCell pdfCell = new PdfPCell(p2);
            pdfCell.setPaddingTop(6);
            pdfCell.setPaddingBottom(10);
            pdfCell.setPaddingLeft(10);
            pdfCell.setPaddingRight(10);
            pdfCell.setBackgroundColor(FontUtils.getColor(preferenceHelper.getColorCode()));
            pdfCell.setHorizontalAlignment(align);
            pdfCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            pdfCell.setBorder(Rectangle.NO_BORDER);

            return pdfCell;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /* Footer Bottom */
    public class FooterTableBottomText extends PdfPageEventHelper {

        /**
         * Table written at each page end, shared by every page; it is positioned absolutely and is
         * not part of the document flow.
         */
        protected PdfPTable footer;

        public FooterTableBottomText(PdfPTable footer) {
            this.footer = footer;
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                // Rows 0 to -1 mean all rows; x = 0 and y = 14 put the table's top edge 14 pt
                // above the bottom of the page, below the custom footer.
                footer.writeSelectedRows(0, -1, 0, 14, writer.getDirectContent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cell event that strokes dotted edges in the accent colour on the sides named by the border
     * bit mask; callers pass only BOTTOM, so one line under the cell is drawn.
     */
    class DottedCell implements PdfPCellEvent {

        private int border;

        public DottedCell(int border) {
            this.border = border;
        }

        @Override
        public void cellLayout(PdfPCell pdfPCell, Rectangle rectangle, PdfContentByte[] pdfContentBytes) {
            // The line canvas is drawn above cell backgrounds, so the dotted line stays visible on
            // filled cells.
            PdfContentByte canvas = pdfContentBytes[PdfPTable.LINECANVAS];
            canvas.saveState();
            // The pattern is set inside saveState, and restoreState at the end removes it, so
            // later borders on the same canvas are not dotted.
            canvas.setLineDash(0, 4, 2);
            // Each side is tested by its bit; a mask of TOP plus BOTTOM would draw both, and each
            // line is a separate subpath stroked once at the end.
            if ((border & PdfPCell.TOP) == PdfPCell.TOP) {
                canvas.moveTo(rectangle.getRight(), rectangle.getTop());
                canvas.lineTo(rectangle.getLeft(), rectangle.getTop());
            }
            if ((border & PdfPCell.BOTTOM) == PdfPCell.BOTTOM) {
                canvas.moveTo(rectangle.getRight(), rectangle.getBottom());
                canvas.lineTo(rectangle.getLeft(), rectangle.getBottom());
            }
            if ((border & PdfPCell.RIGHT) == PdfPCell.RIGHT) {
                canvas.moveTo(rectangle.getRight(), rectangle.getTop());
                canvas.lineTo(rectangle.getRight(), rectangle.getBottom());
            }
            if ((border & PdfPCell.LEFT) == PdfPCell.LEFT) {
                canvas.moveTo(rectangle.getLeft(), rectangle.getTop());
                canvas.lineTo(rectangle.getLeft(), rectangle.getBottom());
            }
            // The stroke colour only has to be set before stroke, so setting it after the path
            // still colours all lines drawn above.
            canvas.setColorStroke(FontUtils.getColor(preferenceHelper.getColorCode()));
            canvas.stroke();
            canvas.restoreState();
        }
    }

    /**
     * Table event that strokes one rectangle around the laid-out part of the table in the accent
     * colour, once for each page the table spans.
     */
    public class BorderEvent implements PdfPTableEvent {

        @Override
        public void tableLayout(PdfPTable table, float[][] widths, float[] heights, int headerRows, int rowStart, PdfContentByte[] canvases) {
            // widths[0] holds the x positions of the first row's column edges; for the one-column
            // outer table it has two values, left and right edge.
            float[] columnEdges = widths[0];
            float x1 = columnEdges[0];
            float x2 = columnEdges[columnEdges.length - 1];
            // heights holds the y of each row boundary from top to bottom, so the first and last
            // entries give the top and bottom of this page's part.
            float y1 = heights[0];
            float y2 = heights[heights.length - 1];
            PdfContentByte cb = canvases[PdfPTable.LINECANVAS];
            // y2 is below y1, so the height is negative and the rectangle extends downward from
            // the top edge.
            cb.rectangle(x1, y1, x2 - x1, y2 - y1);
            cb.setColorStroke(FontUtils.getColor(preferenceHelper.getColorCode()));
            cb.stroke();
            // Resetting the stroke colour stops the accent colour from carrying over to later
            // lines on the shared canvas.
            cb.resetRGBColorStroke();
        }
    }

    /**
     * Cell event that paints one image centred in the cell's rectangle, behind the cell content.
     */
    class ImageEvent implements PdfPCellEvent {

        protected Image img;

        public ImageEvent(Image img) {
            this.img = img;
        }

        @Override
        public void cellLayout(PdfPCell cell, Rectangle position, PdfContentByte[] canvases) {
            // scaleToFit keeps the aspect ratio: for a source twice as wide as tall in a 595 by 40
            // cell, height limits it to 80 by 40, and the offsets below put it 257.5 pt from the
            // left and flush with the bottom.
            img.scaleToFit(position.getWidth(), position.getHeight());
            img.setAbsolutePosition(position.getLeft() + (position.getWidth() - img.getScaledWidth()) / 2, position.getBottom() + (position.getHeight() - img.getScaledHeight()) / 2);
            // The background canvas sits under text, so the phone, website and email cells are
            // painted over the image.
            PdfContentByte cb = canvases[PdfPTable.BACKGROUNDCANVAS];
            try {
                cb.addImage(img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /* Footer */
    public class FooterTable extends PdfPageEventHelper {

        /**
         * Holds the custom footer table and writes it at each page end, higher when the credit
         * line also has to fit underneath.
         */
        protected PdfPTable footer;

        public FooterTable(PdfPTable footer) {
            this.footer = footer;
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                // The credit line only exists without a subscription, so the footer top goes from
                // 40 to 60 to leave the bottom 14 pt for it; the footer itself is about 40 pt plus
                // padding tall.
                if (preferenceHelper.isSubscription()) {
                    footer.writeSelectedRows(0, -1, 0, 40, writer.getDirectContent());
                } else {
                    footer.writeSelectedRows(0, -1, 0, 60, writer.getDirectContent());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * usePreferenceColor true gives a bottom border in the preference colour (classic); false
     * gives black (simple). Padding arrives as top, bottom, left, right.
     */
    public PdfPCell getCellWithPaddingAndBottomLineWithColor(String title, int align, int border, float top, float bottom, float left, float right, Font font, boolean usePreferenceColor) {
        PdfPCell cell = new PdfPCell(new Phrase(title, font));
        cell.setPaddingBottom(bottom);
        cell.setPaddingTop(top);
        cell.setPaddingLeft(left);
        cell.setPaddingRight(right);
        cell.setHorizontalAlignment(align);
        cell.setBorder(border);
        if (usePreferenceColor) {
            cell.setBorderColor(FontUtils.getColor(preferenceHelper.getColorCode()));
        } else {
            cell.setBorderColor(BaseColor.BLACK);
        }
        return cell;
    }

    /**
     * Counts the name column plus each enabled flag, and the image column when isImage is set; the
     * result is the column count for every table and the length of the width array.
     */
    public int getCountOfColumn(boolean isCategory, boolean isUnit, boolean isQty, boolean isCost, boolean isSale, boolean isImage) {
        int column = 1;
        if (isCategory) {
            // Category is counted first, so setting 2 equals adding one: with category, unit and
            // sale on, the count goes 1, 2, 3, 4.
            column = 2;
        }
        if (isUnit) {
            column++;
        }
        if (isQty) {
            column++;
        }
        if (isCost) {
            column++;
        }
        if (isSale) {
            column++;
        }
        // With all five flags and isImage on the count becomes 7, the largest value setTableWidths
        // handles by its own layout.
        return isImage ? ++column : column;
    }

}
