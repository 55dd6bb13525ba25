/*
 * Moves files between content URIs, the app cache and multipart request bodies. getFilePathFromURI
 * copies a picked content item into a temp file named after its display name, and getMultipartFile
 * wraps that copy as an OkHttp form part with a MIME type guessed from the extension. The
 * temp-directory helpers create, hand out as shareable URIs, and clear files under a tmp folder in
 * the external cache, and the permission helpers grant and revoke access on such URIs for intents.
 */
package com.fenlenia.utils;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.fenlenia.FenleNia;
import com.fenlenia.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUtils {

    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;
    private static final int EOF = -1;

    // Returns a multipartbody file
    public static MultipartBody.Part getMultipartFile(String filename, Uri fileUri) {
        // Returns null when the URI is null or the copy into a local file fails.
        if (fileUri != null) {
            File file = getFilePathFromURI(FenleNia.INSTANCE, fileUri);
            if (file != null && file.exists()) {
                String mimeType = FileUtils.getMimeType(file.getPath());

                RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
                return MultipartBody.Part.createFormData(filename, file.getName(), requestBody);
            }
        }
        return null;
    }

    // Returns a multipartbody file from a bitmap
    public static MultipartBody.Part getMultipartFileBitmap(String key, Bitmap bitmap) {
        if(bitmap == null) return null;

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 100; the part's file name is the form key plus .jpg, whatever the bitmap
        // came from.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream .toByteArray();

        RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"), byteArray);

        return MultipartBody.Part.createFormData(key, key + Constants.EXT_IMAGE, imageBody);
    }

    // Get file mime type
    public static String getMimeType(String url) {
        String mimeType = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        if (extension != null) {
            // The extension is lower-cased, so the lookup does not depend on letter case.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }

        return mimeType;
    }

    // Get file safe uri
    public static Uri getUri(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.fenlenia.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        return uri;
    }

    // Get app temp directory
    public static File getTempDirectory(Context context) {
        // mkdir creates only this one level.
        File directory = new File(context.getExternalCacheDir(), "tmp");
        if (!directory.exists()) {
            directory.mkdir();
        }

        return directory;
    }

    public static Uri getTempFileUri(Context context, String extension) {
        Uri uri = null;
        try {
            // If the temp file could not be created, the resulting NullPointerException is
            // swallowed and null is returned.
            uri = getUri(context, getTempFile(context, extension));
        } catch (NullPointerException ignored) {
        }

        return uri;
    }

    public static File getTempFile(Context context, String extension) {
        File file = null;
        try {
            // The prefix is the current time in milliseconds; createTempFile adds random digits,
            // so callers should pass the extension with its dot.
            file = File.createTempFile(String.valueOf(System.currentTimeMillis()), extension, getTempDirectory(context));
        } catch (IOException ignored) {
        }

        return file;
    }

    // Remove temp files
    public static void removeTempFiles(Context context) {
        // Only top-level entries are deleted; a subfolder that still holds files stays.
        File tempDir = getTempDirectory(context);
        File[] files = tempDir.listFiles();

        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    // Set Uri extended permissions
    public static void setUriPermission(Context context, Intent intent, Uri uri) {
        // The ClipData carries the URI so that the grant flags on the intent apply to it.
        intent.setClipData(ClipData.newUri(context.getContentResolver(), context.getString(R.string.app_name), uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    // Revoke Uri extended permissions
    public static void revokeUriPermission(Context context, Uri uri) {
        if (uri != null)
            context.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * Copy the external image to local file cache
     *
     * @param selectedImageUri the URI of the picked image to copy from
     * @return the new copied file, or NULL if something went wrong
     */
    public static File getFilePathFromURI(Context context, Uri selectedImageUri) {
        File filePath;
        FileOutputStream fos;

        // The streams are closed on every path, a failed copy or temp file included.
        try (InputStream inputStream = context.getContentResolver().openInputStream(selectedImageUri)) {
            // getName strips any path segments from the display name before it is used as a file
            // name.
            String filename = new File(getFileName(context, selectedImageUri)).getName();
            String[] nameAndExtension = splitFileName(filename);

            // This goes to the JVM default temp directory, not to the tmp folder above.
            // createTempFile needs a prefix of at least three characters, so a name like a.jpg
            // throws, the exception is caught, and null is returned.
            filePath = File.createTempFile(nameAndExtension[0], nameAndExtension[1]);
            // The random temp name is then replaced by the exact display name in the same
            // directory.
            filePath = rename(filePath, filename);

            // The file is only marked for deletion when the VM exits.
            filePath.deleteOnExit();
            fos = new FileOutputStream(filePath);

            try {
                if (inputStream != null) {
                    copy(inputStream, fos);
                }
            } finally {
                fos.close();
            }

            return filePath;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Splits at the last dot and keeps the dot with the extension: photo.jpg gives photo and .jpg,
     * archive.tar.gz gives archive.tar and .gz, and a name with no dot gives the whole name and an
     * empty extension.
     */
    private static String[] splitFileName(String fileName) {
        String name;
        String extension = "";
        int i = fileName.lastIndexOf(".");

        if (i != -1) {
            name = fileName.substring(0, i);
            extension = fileName.substring(i);
        } else {
            name = fileName;
        }

        return new String[]{name, extension};
    }

    public static String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content URIs are queried for DISPLAY_NAME, and a failed query is printed and
        // ignored.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Fallback: the last segment of the URI path, so /pics/a.png gives a.png.
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    private static File rename(File file, String newName) throws IOException {
        File newFile = new File(file.getParent(), newName);
        // Rejects names that would resolve outside the original directory, such as one containing
        // a parent reference.
        if (!newFile.getCanonicalFile().getParentFile().equals(file.getCanonicalFile().getParentFile())) {
            throw new IOException("Invalid file name: " + newName);
        }
        if (!newFile.equals(file)) {
            // An existing file with the target name is deleted first, so the rename can take its
            // place.
            if (newFile.exists() && newFile.delete()) {
                Log.d("FileUtil", "Delete old " + newName + " file");
            }
            if (file.renameTo(newFile)) {
                Log.d("FileUtil", "Rename file to " + newName);
            }
        }
        return newFile;
    }

    /**
     * Copies in 4 KiB chunks until read returns -1, and returns the number of bytes written;
     * neither stream is closed here.
     */
    private static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long count = 0;
        int n;
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}
