/*
 * Maps the user's stored font and color choices to iText PDF fonts and colors. Both font getters
 * read the font name from PreferenceHelper and return a standard PDF font of the requested size,
 * falling back to Helvetica for any unrecognised name. getColor parses a hex color with black as
 * the fallback, and getColorItem pairs a theme color with a pale tint.
 */
package com.talnodex.util;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.html.WebColors;

public class FontUtils {

    /**
     * Returns the bold member of the chosen family, and Times bold italic for the italic choice.
     * The stored name must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static Font getFontBold(int size, PreferenceHelper preferenceHelper) {

        Font font;

        String fontName = preferenceHelper.getFontName();

        switch (fontName) {

            case "helvetica_neue_medium":
                font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, size);
                break;

            case "times_new_roman":
                font = FontFactory.getFont(FontFactory.TIMES_BOLD, size);
                break;

            case "times_new_roman_italic":
                font = FontFactory.getFont(FontFactory.TIMES_BOLDITALIC, size);
                break;

            case "courier":
                font = FontFactory.getFont(FontFactory.COURIER_BOLD, size);
                break;

            default:
                font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, size);
                break;
        }

        return font;
    }

    /**
     * Same name mapping as getFontBold but with regular weights, so a new family needs a case in
     * both getters for them to agree.
     */
    public static Font getFontRegular(int size, PreferenceHelper preferenceHelper) {

        Font font;

        String fontName = preferenceHelper.getFontName();

        switch (fontName) {

            case "helvetica_neue_medium":
                font = FontFactory.getFont(FontFactory.HELVETICA, size);
                break;

            case "times_new_roman":
                font = FontFactory.getFont(FontFactory.TIMES_ROMAN, size);
                break;

            case "times_new_roman_italic":
                font = FontFactory.getFont(FontFactory.TIMES_ITALIC, size);
                break;

            case "courier":
                font = FontFactory.getFont(FontFactory.COURIER, size);
                break;

            default:
                font = FontFactory.getFont(FontFactory.HELVETICA, size);
                break;
        }

        return font;
    }


    /**
     * Null or empty input, as judged by AndUtils, yields black. Any other string goes to
     * WebColors.getRGBColor, which parses hex forms such as #B63831.
     */
    public static BaseColor getColor(String color) {

        BaseColor baseColor;
        if (!AndUtils.isCheckStringNullOrEmpty(color)) {
            baseColor = WebColors.getRGBColor(color);
        } else {
            baseColor = WebColors.getRGBColor("#000000");
        }
        return baseColor;
    }


    /**
     * Pairs a theme color with a light tint; for example, #B63831 gives #FAF4F4. Null or empty
     * input is treated as #000000 and so yields #F5F5F5. A non-empty color not in the list is
     * returned unchanged. Matching is exact and case-sensitive, so #b63831 is also returned as is.
     */
    public static String getColorItem(String color) {
        String colorItem;
        if (!AndUtils.isCheckStringNullOrEmpty(color)) {
            colorItem = color;
        } else {
            colorItem = "";
            color = "#000000";
        }
        if (color.equals("#333333") || color.equals("#000000")) {
            colorItem = "#F5F5F5";
        } else if (color.equals("#555555")) {
            colorItem = "#F6F6F6";
        } else if (color.equals("#495963")) {
            colorItem = "#F6F7F7";
        } else if (color.equals("#594139")) {
            colorItem = "#F6F5F5";
        } else if (color.equals("#B63831")) {
            colorItem = "#FAF4F4";
        } else if (color.equals("#C63361")) {
            colorItem = "#FBF3F7";
        } else if (color.equals("#71279C")) {
            colorItem = "#F7F4F9";
        } else if (color.equals("#41289A")) {
            colorItem = "#F5F4F9";
        } else if (color.equals("#2B358D")) {
            colorItem = "#F4F5F8";
        } else if (color.equals("#3063BA") || color.equals("#3375B8")) {
            colorItem = "#F3F7FB";
        } else if (color.equals("#2C675C")) {
            colorItem = "#F3F7F7";
        } else if (color.equals("#457B3C")) {
            colorItem = "#F5F8F5";
        } else if (color.equals("#618A3D")) {
            colorItem = "#F6F9F4";
        }


        return colorItem;
    }
}
