/*
 * Backs up and restores the app's SQLite database as a single Drive file named
 * price_list_sqlite.db. Each method takes a ready Drive client and finds the backup by listing
 * files of type application/x-sqlite-3 in the drive space, then matching that name. The
 * asynchronous methods run their work on one shared single-thread executor, so the calls run one
 * at a time in submission order and return Play services Tasks. The backup's description holds the
 * upload time, formatted as yyyy/MM/dd h:mm a in the device locale, and getLastBackUpDate reads it
 * back as the label.
 */
package com.talnodex.util;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.talnodex.R;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DriveServiceHelper {

    /**
     * One worker thread means an upload and a restore queued together never touch the database
     * file at the same time.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Absolute path of the local database under the package's databases directory; upload reads it
     * and restore overwrites it.
     */
    public static String DB_FILEPATH = "/data/data/" + ConstantManager.PACKAGE_NAME + "/databases/DB_Make_Price_List.db";

    public DriveServiceHelper() {

    }

    /**
     * Root URL every Drive client is built with: the system property drive.root.url when it is
     * set (e.g. a local Drive replacement), otherwise the client's own.
     */
    public static String rootUrl() {
        return System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL);
    }

    /**
     * Uploads the local database to Drive, updating an existing backup if one is found.
     * Returns the updated file's ID, or an empty string when a new backup was created.
     */
    public Task<String> uploadSqliteBackup(Drive drive) {
        // The Task succeeds with the returned id, or fails with whatever the callable throws.
        return Tasks.call(mExecutor, () -> {
            String fileId = "";
            List<File> files = new ArrayList<>();
            FileList fileList;
            boolean isFileExist = false;
            try {
                fileList = drive.files().list()
                        .setQ("mimeType='application/x-sqlite-3'")
                        .setSpaces("drive")
                        .execute();
                files = fileList.getFiles();

                // If several files share the name, the last one in the listing decides fileId.
                for (File file : files) {
                    if (file.getName().equals("price_list_sqlite.db")) {
                        isFileExist = true;
                        fileId = file.getId();
                    }
                }
            } catch (GoogleJsonResponseException e) {
                // A JSON error from the listing is printed and rethrown, so the Task fails
                // instead of creating a second backup.
                e.printStackTrace();
                throw e;
            }

            if (!isFileExist) {
                // The timestamp goes into the description so getLastBackUpDate can show it later.
                String description = new SimpleDateFormat("yyyy/MM/dd h:mm a", Locale.getDefault())
                        .format(new Date());
                File fileMetadata = new File();
                fileMetadata.setName("price_list_sqlite.db");
                fileMetadata.setDescription(description);

                java.io.File dbFile = new java.io.File(DB_FILEPATH);
                FileContent mediaContent = new FileContent("application/x-sqlite-3", dbFile);
                try {
                    File file = drive.files().create(fileMetadata, mediaContent)
                            .execute();
                    System.out.println("File_display_desc: " + file.getDescription());
                } catch (GoogleJsonResponseException e) {
                    System.err.println("Unable to upload file: " + e.getDetails());
                    // Rethrowing fails the Task, so callers see the upload error instead of a
                    // success with an empty id.
                    throw e;
                }
            } else {
                String description = new SimpleDateFormat("yyyy/MM/dd h:mm a", Locale.getDefault())
                        .format(new Date());
                File fileMetadata = new File();
                fileMetadata.setName("price_list_sqlite.db");
                fileMetadata.setDescription(description);
                java.io.File dbFile = new java.io.File(DB_FILEPATH);
                FileContent mediaContent = new FileContent("application/x-sqlite-3", dbFile);
                try {

                    // Replaces both the content and the name and description of the existing file,
                    // so the timestamp is refreshed on every backup.
                    File file = drive.files().update(fileId, fileMetadata, mediaContent)
                            .execute();
                    fileId = file.getId();
                } catch (GoogleJsonResponseException e) {
                    System.err.println("Unable to upload file: " + e.getDetails());
                    throw e;
                }
            }

            // Empty after a create, because the created file's id is never assigned; the found or
            // updated id otherwise.
            return fileId;
        });
    }

    /**
     * Synchronous check on the caller's thread, which must not be the main thread because execute
     * does network I/O. It returns an empty string when a backup exists. Every other outcome
     * throws, including a failed listing, whose error is printed before the new exception is
     * thrown.
     */
    public String searchBackup(Drive drive) throws IOException {
        try{
            FileList fileList = drive.files().list()
                    .setQ("mimeType='application/x-sqlite-3'")
                    .setSpaces("drive")
                    .execute();
            List<File> files = fileList.getFiles();
            for (File file : files) {
                if (file.getName().equals("price_list_sqlite.db")) {
                    return "";
                }
            }
        }
        catch (IOException e){
            e.printStackTrace();
        }
        throw new IOException("sorry backup not found");
    }

    /**
     * Resolves to R.string.last_back_up_never unless a backup is listed. In that case it resolves
     * to the last_backup label, a colon and the stored description. Every exception is caught, so
     * this Task always succeeds.
     */
    public Task<String> getLastBackUpDate(Drive service, Activity activity) {
        return Tasks.call(mExecutor, new Callable<String>() {
            @Override
            public String call() throws Exception {
                String date = activity.getString(R.string.last_back_up_never);
                try {
                    FileList files = null;
                    files = service.files().list()
                            .setQ("mimeType='application/x-sqlite-3'")
                            .setSpaces("drive")
                            .setFields("nextPageToken, files(createdTime,id,name,description)")
                            .execute();

                    List<File> driveFiles = files.getFiles();
                    if (driveFiles != null) {
                        for (File file : driveFiles) {
                            if (file.getName().equals("price_list_sqlite.db")) {
                                date = activity.getString(R.string.last_backup) + ": " + file.getDescription();
                            }
                        }
                    }
                    return date;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return date;
            }
        });
    }

    /**
     * Listing errors of type IOException are printed, not rethrown, so the Task succeeds with the
     * default text.
     */
    public Task<String> getLastRestoreDate(Drive service, Activity activity) {
        return Tasks.call(mExecutor, new Callable<String>() {
            @Override
            public String call() throws Exception {
                String date = activity.getString(R.string.last_restore_never);
                FileList files = null;
                try {
                    files = service.files().list()
                            .setQ("mimeType='application/x-sqlite-3'")
                            .setSpaces("drive")
                            .setFields("nextPageToken, files(createdTime,id,name,description,folderColorRgb)")
                            .execute();
                    List<File> driveFiles = files.getFiles();
                    for (File file : driveFiles) {
                        file.getName().equals("price_list_sqlite.db");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return date;
            }
        });
    }

    /**
     * Downloads the backup and writes its bytes over the local database file. It resolves to an
     * empty string, including when no backup matches and nothing is written. Any IOException fails
     * the Task.
     */
    public Task<String> restoreSqliteFile(Drive service) {
        return Tasks.call(mExecutor, new Callable<String>() {
            @Override
            public String call() throws Exception {
                try {
                    FileList files = service.files().list()
                            .setQ("mimeType='application/x-sqlite-3'")
                            .setSpaces("drive")
                            .setFields("nextPageToken, files(createdTime,id,name,description)")
                            .execute();

                    // The whole download is buffered in memory before the local file is opened, so
                    // a failed download leaves the existing database untouched.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    for (File file : files.getFiles()) {
                        if (file.getName().equals("price_list_sqlite.db")) {
                            String restoreTime = new SimpleDateFormat("yyyy/MM/dd h:mm a", Locale.getDefault())
                                    .format(new Date());
                            // Streams the file's content into the emptied buffer; this call throws
                            // on HTTP failure before any local write.
                            byteArrayOutputStream.reset();
                            service.files().get(file.getId())
                                    .executeMediaAndDownloadTo(byteArrayOutputStream);

                            Map<String, String> properties = new HashMap<>();
                            properties.put("restoreTime", restoreTime);
                            file.setProperties(properties);

                            // FileOutputStream truncates the existing file, and try-with-resources
                            // closes it even if writeTo throws.
                            try (OutputStream out = new FileOutputStream(DB_FILEPATH)) {
                                byteArrayOutputStream.writeTo(out);
                            } catch (Exception e) {
                                throw e;
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Printed and rethrown so the Task fails and the caller can report the restore
                    // error.
                    throw e;
                }
                return "";
            }
        });

    }

    /**
     * Asynchronous form of searchBackup: the Task succeeds with an empty string when the backup is
     * listed and fails with an IOException when it is not found or the listing throws.
     */
    public Task<String> searchBackupFile(Drive service) {
        return Tasks.call(mExecutor, new Callable<String>() {
            @Override
            public String call() throws Exception {

                try {
                    FileList fileList = service.files().list()
                            .setQ("mimeType='application/x-sqlite-3'")
                            .setSpaces("drive")
                            .execute();
                    List<File> files = fileList.getFiles();
                    for (File file : files) {
                        if (file.getName().equals("price_list_sqlite.db")) {
                            return "";
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                throw new IOException("sorry backup not found");
            }
        });
    }
}
