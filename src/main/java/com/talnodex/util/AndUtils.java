package com.talnodex.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.talnodex.R;

import java.io.File;
import java.util.Locale;

/**
 * Small static helpers shared by the screens. The toast and progress-dialog helpers may be called
 * from any thread: off the main thread they post their work to the main looper.
 */
public class AndUtils {

    // The one progress dialog on screen, if any. Showing a new one replaces it.
    private static ProgressDialog progressDialog;

    /**
     * Null, empty and whitespace-only strings all count as empty.
     */
    public static boolean isCheckStringNullOrEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    private static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * A non-cancellable "please wait" spinner over the activity. It stays until
     * removeSimpleProgressDialog is called.
     */
    public static void showSimpleProgressDialog(Activity activity) {
        runOnMainThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            dismissProgressDialog();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        });
    }

    /**
     * Does nothing when no dialog is showing, so callers may call it unconditionally.
     */
    public static void removeSimpleProgressDialog() {
        runOnMainThread(AndUtils::dismissProgressDialog);
    }

    private static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void showToast(String message, Context context) {
        runOnMainThread(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * MIME type from the file extension, for example "text/csv" for ".csv"; null when the path
     * has no extension or the extension is unknown.
     */
    public static String getMimeType(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return null;
        }
        String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static void openActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /**
     * Starts the screen as the only one in a new task, so back leaves the app from there.
     */
    public static void openActivityAndClearPreviousStack(Activity activity, Class<?> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Deletes everything inside the directory, sub-directories included. The directory itself
     * stays.
     */
    public static void deleteDirectoryContents(Context context, File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDirectoryContents(context, file);
            }
            file.delete();
        }
    }

    /**
     * Asks Play for its in-app review card. The prompt is requested until two review flows have
     * finished (the "ratingCount" preference), the same limit the product screens use. Play decides
     * itself whether the card actually appears, and nothing waits for the answer.
     */
    public static void showRateAppGoogleDefault(Activity activity) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(activity);
        if (preferenceHelper.getRatingCount() >= 2) {
            return;
        }
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful() && !activity.isFinishing()) {
                reviewManager.launchReviewFlow(activity, request.getResult())
                        .addOnCompleteListener(flow -> preferenceHelper.putRatingCount());
            }
        });
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Height of the system status bar in pixels, 0 if the platform does not define it.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Pads the bottom spacer by the height of the system navigation bar, as getStatusBarHeight
     * does for the top one.
     */
    public static void setBottomView(View view) {
        int resourceId = view.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resourceId > 0 ? view.getResources().getDimensionPixelSize(resourceId) : 0;
        view.setPadding(0, 0, 0, height);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * The installed version name, for example "2.1.2".
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the share sheet with a store link to this app.
     */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app)));
    }

    /**
     * A PDF file name made from the given title: characters that cannot appear in a file name,
     * and spaces, become "_".
     */
    public static String getPdfFileName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\s]", "_") + ".pdf";
    }

    /**
     * Path of fileName in the app's cache directory. Used for previews that may be thrown away.
     */
    public static String getCacheFilePath(Context context, String fileName) {
        File directory = context.getCacheDir();
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, fileName).getPath();
    }

    /**
     * Path of fileName in the app's own Downloads folder (external app-specific storage), which is
     * created if missing. HomeActivity empties this folder before each export.
     */
    public static String getDownloadsFilePath(Context context, String fileName) {
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, fileName).getPath();
    }

    /**
     * True for a plain decimal number such as "5", "5.0" or ".5" (XLS cells arrive as "5.0"). An
     * empty value is accepted too, since the imported column may simply be absent.
     */
    public static boolean isDecimalFormat(String value) {
        if (isCheckStringNullOrEmpty(value)) {
            return true;
        }
        return value.trim().matches("\\d+(\\.\\d*)?|\\.\\d+");
    }

    /**
     * Opens an exported CSV or XLS file in a viewer through the app's FileProvider. When no app
     * can show it, a toast says so.
     */
    public static void openViewFile(File file, Context context, String type) {
        boolean isCsv = type.equals("csv");
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, isCsv ? "text/csv" : "application/vnd.ms-excel");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context.getString(isCsv ? R.string.no_application_available_to_view_csv
                    : R.string.no_application_available_to_view_xls), context);
        }
    }

    /**
     * Decodes the Base64 logo stored by CustomizePdfActivity back to its PNG bytes.
     */
    public static byte[] base64StringToBytes(String encoded) {
        return Base64.decode(encoded, Base64.DEFAULT);
    }
}
