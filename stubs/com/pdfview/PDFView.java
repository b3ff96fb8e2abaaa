/*
 * Stand-in for the PDFView widget (com.pdfview), which the package registry does not serve. It is
 * not the real renderer: a plain View that only records which PDF file it was given and that it was
 * asked to show it. It draws nothing of the document.
 */
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    private File file;
    private boolean shown = false;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the file for show(); returns this view so the calls can be chained.
     */
    public PDFView fromFile(File file) {
        this.file = file;
        this.shown = false;
        return this;
    }

    public void show() {
        shown = true;
        invalidate();
    }
}
