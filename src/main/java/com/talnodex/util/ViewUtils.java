/*
 * Wraps a click listener so a view ignores further clicks for a delay after each click, which
 * blocks double taps.
 */
package com.talnodex.util;

import android.view.View;

public class ViewUtils {
    public static void setThrottledClickListener(View view, long delay, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            // Disabling before running the listener stops a second tap that arrives while the
            // listener is working; the delayed post re-enables the view.
            view.setClickable(false);
            listener.onClick(v);

            view.postDelayed(() -> view.setClickable(true), delay);
        });
    }

    // Overload with default delay
    public static void setThrottledClickListener(View view, View.OnClickListener listener) {
        // Default cooldown of 800 milliseconds.
        setThrottledClickListener(view, 800L, listener);
    }
}
