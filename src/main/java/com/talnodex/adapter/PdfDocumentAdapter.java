/*
 * Feeds an existing PDF file to the Android print framework. onLayout reports a document with an
 * unknown page count. onWrite copies the file at pathName byte for byte into the descriptor the
 * print system provides, checking for cancellation between chunks. The framework calls onLayout
 * before onWrite, and the whole file is sent whatever page ranges are requested.
 */
package com.talnodex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocumentAdapter extends PrintDocumentAdapter {
    Context context;
    String pathName;

    public PdfDocumentAdapter(Context context, String pathName) {
        this.context = context;
        this.pathName = pathName;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        // A cancelled layout must be answered with onLayoutCancelled and nothing else.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // Otherwise build the metadata for the printable document and return
        // the result in onLayoutFinished().
        PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder(" file name");
        builder.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                // Content page count is not known.
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();
        // The second argument tells the print system whether the layout changed. It is true
        // whenever the new attributes differ from the old ones, and that makes the framework ask
        // for a fresh write.
        callback.onLayoutFinished(builder.build(), !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = new FileInputStream(new File(pathName));
            output = new FileOutputStream(destination.getFileDescriptor());
            // Copies in 16 KB chunks. read returns -1 at end of file, which ends the loop; a
            // zero-byte read keeps it going.
            byte[] buf = new byte[16384];
            int bytesRead;
            while ((bytesRead = input.read(buf)) >= 0) {
                if (cancellationSignal.isCanceled()) {
                    break;
                }
                output.write(buf, 0, bytesRead);
            }
            // A cancel seen during the copy leaves partial output, which is reported as cancelled
            // rather than finished.
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // ALL_PAGES is reported whatever the pages argument held, because the whole file
                // was copied.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            // Any failure, such as no file at pathName, ends in onWriteFailed with the exception's
            // message.
            callback.onWriteFailed(e.getMessage());
        } finally {
            try {
                if (input != null && output != null) {
                    input.close();
                    output.close();
                }
            } catch (IOException ignore) {

            }
        }
    }
}
