/*
 * Part of the ImagePicker stand-in (com.github.dhaval2404:imagepicker is not served); not the real
 * library. A window-less activity that opens the system image picker, turns the chosen image into
 * the result ImagePicker was asked for, and finishes with that file's Uri. A cancelled pick, or an
 * image that cannot be read, finishes with RESULT_CANCELED.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerActivity extends Activity {

    private static final int REQUEST_PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the picker is already open and its result is still to come.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            try {
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            } catch (ActivityNotFoundException e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE) {
            return;
        }
        Uri result = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                result = process(data.getData());
            } catch (IOException ignored) {
                // Unreadable image: reported as a cancel.
            }
        }
        if (result != null) {
            setResult(RESULT_OK, new Intent().setData(result));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Returns the Uri of the finished image file, or null if the source could not be decoded.
     */
    private Uri process(Uri source) throws IOException {
        Intent request = getIntent();
        float cropX = request.getFloatExtra(ImagePicker.EXTRA_CROP_X, 0f);
        float cropY = request.getFloatExtra(ImagePicker.EXTRA_CROP_Y, 0f);
        int maxSize = request.getIntExtra(ImagePicker.EXTRA_MAX_SIZE, 0);
        int maxWidth = request.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0);
        int maxHeight = request.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0);

        Bitmap bitmap = decode(source);
        if (bitmap == null) {
            return null;
        }
        if (cropX > 0 && cropY > 0) {
            bitmap = cropCentre(bitmap, cropX / cropY);
        }
        if (maxWidth > 0 && maxHeight > 0) {
            bitmap = scaleWithin(bitmap, maxWidth, maxHeight);
        }

        // Images with transparency stay PNG so the transparent parts are kept; others become JPEG
        // at the highest quality that fits the size limit.
        boolean png = bitmap.hasAlpha();
        byte[] bytes = encode(bitmap, png, maxSize);
        File file = new File(getCacheDir(), "image_picker_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return Uri.fromFile(file);
    }

    private Bitmap decode(Uri source) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Cuts the largest centred area with the given width-to-height ratio.
     */
    private Bitmap cropCentre(Bitmap bitmap, float ratio) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if ((float) width / height > ratio) {
            cropWidth = Math.max(1, Math.round(height * ratio));
        } else {
            cropHeight = Math.max(1, Math.round(width / ratio));
        }
        if (cropWidth == width && cropHeight == height) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }

    /**
     * Scales down, keeping the aspect ratio, until the image fits within maxWidth x maxHeight. A
     * smaller image is left as it is.
     */
    private Bitmap scaleWithin(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= maxWidth && height <= maxHeight) {
            return bitmap;
        }
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * PNG is lossless, so it ignores the limit. JPEG quality is lowered in steps of 10 until the
     * data fits within maxSize kilobytes, down to quality 10.
     */
    private byte[] encode(Bitmap bitmap, boolean png, int maxSize) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (png) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (maxSize > 0 && out.size() > maxSize * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
