/*
 * Keeps one Drive copy of the local SQLite database, a file named price_list_sqlite.db, and reads
 * it back. Each public method lists the user's Drive files with the SQLite MIME type and picks out
 * the entry whose name matches exactly. An upload creates the file when none is found and
 * otherwise replaces its content and description. The description holds the upload time as text,
 * which the backup-date lookup later shows. Restore downloads the match into memory and then
 * overwrites the database at DB_FILEPATH. Task-returning methods share one single-thread executor,
 * so their work runs one at a time in submission order, while searchBackup runs on the caller's
 * thread.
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

/**
 * Backs up and restores the local SQLite database on Google Drive.
 */
public class DriceServiceHelper {

    /**
     * Absolute path of the database under the app's data directory. Both the upload content and
     * the restore target use this path, so a restore overwrites the same file an upload reads.
     */
    public static String DB_FILEPATH = "/data/data/" + ConstantManager.PACKAGE_NAME + "/databases/DB_Make_Price_List.db";

    /**
     * One worker thread serves every Task this instance starts, so a restore cannot run at the
     * same time as an upload or a lookup from the same helper.
     */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    /**
     * Uploads the local database to Drive, updating the existing backup file if there is one.
     * Returns the backup's file ID when an existing backup was updated, otherwise an empty string.
     */
    public Task<String> uploadSqliteBackup(Drive drive) {

        // Tasks.call runs the lambda on mExecutor, and any exception thrown inside makes the
        // returned Task fail instead of completing with a value.
        return Tasks.call(mExecutor, () -> {
            String mimeType = "application/x-sqlite-3";
            List<File> backupList = new ArrayList<>();
            boolean bBackupExists = false;
            String backupId = "";

            try {
                FileList result = drive.files().list()
                        .setQ("mimeType='" + mimeType + "'")
                        .setSpaces("drive")
                        .execute();

                // When several files share the name, the loop does not stop at the first, so the
                // last one listed supplies backupId and is the one updated.
                for (File file : result.getFiles()) {
                    if (file.getName().equals("price_list_sqlite.db")) {
                        backupId = file.getId();
                        bBackupExists = true;
                    }
                }

            } catch (GoogleJsonResponseException e) {
                // A JSON error from the listing is logged and rethrown, so the Task fails instead
                // of a second backup file being created.
                e.printStackTrace();
                throw e;
            }

            // Create and update send the same metadata and content. Only update carries backupId,
            // which keeps the Drive file ID the same across backups.
            if (!bBackupExists) {
                // Uploading backup
                String description =
                        new SimpleDateFormat("yyyy/MM/dd h:mm a", Locale.getDefault()).format(new Date());
                // The description is the upload time in pattern yyyy/MM/dd h:mm a under the
                // default locale, and getLastBackUpDate shows it as the last backup time.
                File fileMetadata = new File();
                fileMetadata.setName("price_list_sqlite.db");
                fileMetadata.setDescription(description);

                java.io.File localFile = new java.io.File(DB_FILEPATH);
                FileContent mediaContent = new FileContent(mimeType, localFile);

                try {
                    // The new file's ID is not kept, so a first backup completes the Task with the
                    // empty backupId.
                    File file = drive.files().create(fileMetadata, mediaContent).execute();
                    System.out.println("File_display_desc: " + file.getDescription());
                } catch (GoogleJsonResponseException e) {
                    System.err.println("Unable to upload file: " + e.getDetails());
                    throw e;
                }

            } else {
                // Updating backup
                String description =
                        new SimpleDateFormat("yyyy/MM/dd h:mm a", Locale.getDefault()).format(new Date());
                File fileMetadata = new File();
                fileMetadata.setName("price_list_sqlite.db");
                fileMetadata.setDescription(description);

                java.io.File localFile = new java.io.File(DB_FILEPATH);
                FileContent mediaContent = new FileContent(mimeType, localFile);

                try {
                    // update replaces the stored bytes of the existing file, and backupId is taken
                    // from the response, so it is the value returned to the caller.
                    backupId = drive.files().update(backupId, fileMetadata, mediaContent).execute().getId();
                } catch (GoogleJsonResponseException e) {
                    System.err.println("Unable to upload file: " + e.getDetails());
                    throw e;
                }

            }

            return backupId;
        });
    }


    /**
     * Synchronous check on the calling thread that returns an empty string as soon as a matching
     * file is listed and throws IOException when none matches. A listing failure is printed and
     * then ends in the same not-found IOException, so both cases reach the caller as one
     * exception.
     */
    public String searchBackup(Drive drive) throws IOException {

        try {
            String mimeType = "application/x-sqlite-3";
            FileList result = drive.files().list()
                    .setQ("mimeType='" + mimeType + "'")
                    .setSpaces("drive")
                    .execute();

            for (File file : result.getFiles()) {
                if (file.getName().equals("price_list_sqlite.db")) {
                    return "";
                }
            }
        } catch (IOException e) {

            e.printStackTrace();
        }
        throw new IOException("sorry backup not found");

    }


    /**
     * Resolves to a localized label: the never-backed-up string by default, or the last-backup
     * label, a colon and the matching file's description. That description is the upload time
     * written by uploadSqliteBackup. Any exception during listing is printed and the default label
     * is returned, so Drive errors do not fail this Task.
     */
    public Task<String> getLastBackUpDate(Drive mDriveService, Activity activity) {

        return Tasks.call(mExecutor, new Callable<String>() {
            @Override
            public String call() throws Exception {

                String lastBackupDate = activity.getString(R.string.last_back_up_never);

                try {
                    String mimeType = "application/x-sqlite-3";

                    // setFields limits the response to the named fields, and description must be
                    // among them for the label to include it.
                    FileList result = mDriveService.files().list()
                            .setQ("mimeType='" + mimeType + "'")
                            .setSpaces("drive")
                            .setFields("nextPageToken, files(createdTime,id,name,description)")
                            .execute();

                    for (File file : result.getFiles()) {
                        if (file.getName().equals("price_list_sqlite.db")) {
                            lastBackupDate = activity.getString(R.string.last_backup) + ": " + file.getDescription();

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return lastBackupDate;
            }
        });
    }

    /**
     * Lists backup files the same way as getLastBackUpDate and resolves to the never-restored
     * label. An IOException from listing is printed, not rethrown.
     */
    public Task<String> getLastRestoreDate(Drive mDriveService, Activity activity) {

        return Tasks.call(mExecutor, new Callable<String>() {
            @Override
            public String call() throws Exception {

                String lastRestoreDate = activity.getString(R.string.last_restore_never);

                try {

                    String mimeType = "application/x-sqlite-3";

                    FileList result = mDriveService.files().list()
                            .setQ("mimeType='" + mimeType + "'")
                            .setSpaces("drive")
                            .setFields("nextPageToken, files(createdTime,id,name,description,folderColorRgb)")
                            .execute();

                    for (File file : result.getFiles()) {
                        if (file.getName().equals("price_list_sqlite.db")) {
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return lastRestoreDate;
            }
        });
    }

    /**
     * Downloads each matching file into a memory buffer, then writes the buffer over DB_FILEPATH.
     * With no match, it completes with an empty string and leaves the local file as it was.
     */
    public Task<String> restoreSqliteFile(Drive mDriveService) {

        return Tasks.call(mExecutor, new Callable<String>() {
            @Override
            public String call() throws Exception {

                try {

                    String mimeType = "application/x-sqlite-3";

                    FileList result = mDriveService.files().list()
                            .setQ("mimeType='" + mimeType + "'")
                            .setSpaces("drive")
                            .setFields("nextPageToken, files(createdTime,id,name,description)")
                            .execute();


                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    for (File file : result.getFiles()) {

                        if (file.getName().equals("price_list_sqlite.db")) {
                            String restoreTime =
                                    new SimpleDateFormat("yyyy/MM/dd h:mm a", Locale.getDefault()).format(new Date());

                            // Resetting the buffer for each match stops a second matching file
                            // from appending to the first one's bytes, so the last match written
                            // wins.
                            outputStream.reset();
                            mDriveService.files().get(file.getId()).executeMediaAndDownloadTo(outputStream);
                            Map<String, String> properties = new HashMap();
                            properties.put("restoreTime", restoreTime);


                            file.setProperties(properties);


                            // The local file is opened only after the download has finished, so a
                            // failed download leaves the existing database in place.
                            // Try-with-resources closes the stream even when writing throws.
                            try (OutputStream outputStreamFile = new FileOutputStream(DB_FILEPATH)) {
                                outputStream.writeTo(outputStreamFile);
                            } catch (Exception e) {
                                throw e;
                            }
                        }
                    }
                    return "";
                } catch (IOException e) {
                    e.printStackTrace();
                    // Rethrowing makes the restore Task fail, unlike the date lookups, which
                    // return their default label on error.
                    throw e;
                }
            }
        });
    }

    /**
     * Task version of searchBackup, run on the shared executor. It completes with an empty string
     * when a backup is found and fails with the not-found IOException otherwise, including after a
     * listing error.
     */
    public Task<String> searchBackupFile(Drive mDriveService) {

        return Tasks.call(mExecutor, new Callable<String>() {
            @Override
            public String call() throws Exception {

                try {
                    String mimeType = "application/x-sqlite-3";
                    FileList result = mDriveService.files().list()
                            .setQ("mimeType='" + mimeType + "'")
                            .setSpaces("drive")
                            .execute();

                    for (File file : result.getFiles()) {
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
