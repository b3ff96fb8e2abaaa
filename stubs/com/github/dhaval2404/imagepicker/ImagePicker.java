/*
 * Stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker), which the package
 * registry does not serve. It is not the real library: a small replacement with only the builder
 * calls the app makes. start() opens ImagePickerActivity, which lets the user choose an image in
 * the system picker, crops it to the asked ratio (centred, without a crop screen), scales it down
 * to fit the asked size, saves it in the cache directory and returns its file Uri as the result
 * Intent's data, with RESULT_OK, to the caller's onActivityResult.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    static final String EXTRA_CROP_X = "com.github.dhaval2404.imagepicker.CROP_X";
    static final String EXTRA_CROP_Y = "com.github.dhaval2404.imagepicker.CROP_Y";
    static final String EXTRA_MAX_SIZE = "com.github.dhaval2404.imagepicker.MAX_SIZE";
    static final String EXTRA_MAX_WIDTH = "com.github.dhaval2404.imagepicker.MAX_WIDTH";
    static final String EXTRA_MAX_HEIGHT = "com.github.dhaval2404.imagepicker.MAX_HEIGHT";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {

        private final Activity activity;
        // 0 means "not asked": no crop, no size or dimension limit.
        private float cropX = 0f;
        private float cropY = 0f;
        private int maxSize = 0;
        private int maxWidth = 0;
        private int maxHeight = 0;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Crops the result to the aspect ratio x:y, for example 1:1 for a square.
         */
        public Builder crop(float x, float y) {
            cropX = x;
            cropY = y;
            return this;
        }

        /**
         * Keeps the saved file below maxSize kilobytes where the format allows it.
         */
        public Builder compress(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        /**
         * Scales the result down so it fits within width x height pixels.
         */
        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(EXTRA_CROP_X, cropX);
            intent.putExtra(EXTRA_CROP_Y, cropY);
            intent.putExtra(EXTRA_MAX_SIZE, maxSize);
            intent.putExtra(EXTRA_MAX_WIDTH, maxWidth);
            intent.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
