package com.talnodex.model;

/**
 * One swatch of the category colour grid: its hex colour and whether it is the chosen one.
 */
public class ColorModel {

    private final String color;
    private boolean selected;

    public ColorModel(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
