/*
 * Static helpers for choosing, checking, resolving and opening user files. TYPE_* codes map to
 * display labels and MIME lists for pickers, and file size and extension are checked against
 * limits and allowed types. getFilePath is the main resolver: it branches on URI authority and
 * scheme and uses getDataColumn to read the _data column. When that yields nothing, it copies the
 * stream into the documents cache through getFileName, createUniqueFile and copyStreamToPath. A
 * resolved path outside Downloads that lacks the app name is copied again into a Downloads
 * subfolder named after the app through copyUriToFile. Most failures come back as null or as the
 * input path, not as exceptions.
 */
package app.files;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.region.RegionUtils;

import com.valdevel.core.ValdevelApp;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class FileUtils {
    public static final List<String> IMAGE_MIME_TYPES = Arrays.asList("image/jpeg", "image/png", "image/jpg", "image/webp");
    public static final List<String> WORD_MIME_TYPES = Arrays.asList("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
    public static final List<String> EXCEL_MIME_TYPES = Arrays.asList("application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    public static final String PDF_MIME_TYPE = "application/pdf";
    /**
     * Codes read by typeLabels and mimeTypesFor; any other value is ignored by both.
     */
    public static final int TYPE_JPG = 1;
    public static final int TYPE_PNG = 2;
    public static final int TYPE_WEBP = 3;
    public static final int TYPE_DOC = 4;
    public static final int TYPE_XLS = 5;
    public static final int TYPE_PDF = 6;
    public static final String JPG_LABEL = "JPG, JPEG";
    public static final String PNG_LABEL = "PNG";
    public static final String WEBP_LABEL = "WEBP";
    public static final String DOC_LABEL = "DOC, DOCX";
    public static final String XLS_LABEL = "XLS, XLSX";
    public static final String PDF_LABEL = "PDF";
    public static final String CAPTURE_FILE_KEY = "TEMP_FENDADOR_CAPTURE_IMAGE_FILE";

    /**
     * Bytes become MiB by dividing by 1024 twice, so 5,242,880 bytes is 5.0 and is valid when the
     * region limit is at least 5. A missing path, a missing file and an empty file all stay at 0
     * and fail.
     */
    public static boolean isFileSizeValid(String filePath) {
        double fileSize = 0.0;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                fileSize = file.length() / (double) 1024 / (double) 1024;
            }
        }

        int maxFileSize = RegionUtils.getMaxFileSizeMb();
        return fileSize > 0.0 && fileSize <= (double) maxFileSize;
    }

    /**
     * Reads the whole URI content into memory first, then writes it to anotherFilePath. Returns
     * anotherFilePath on success, and filePath when the stream cannot be opened or any step
     * throws.
     */
    public static String copyUriToFile(Uri uri, String filePath, String anotherFilePath) {
        try {
            File cacheDir = new File(anotherFilePath);
            InputStream inputStream;
            byte[] buffer;
            int offset;
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            inputStream = ValdevelApp.application.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                // The initial capacity is at least 8192, more if available() reports more.
                ByteArrayOutputStream bufferStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                buffer = new byte[8192];
                offset = inputStream.read(buffer);

                // The loop ends on -1; a read of 0 bytes writes nothing and keeps going.
                for (int count = offset; count >= 0; count = inputStream.read(buffer)) {
                    bufferStream.write(buffer, 0, count);
                }

                buffer = bufferStream.toByteArray();
                inputStream = (InputStream) (new ByteArrayInputStream(buffer));
            }

            if (inputStream == null) {
                return filePath;
            } else {
                OutputStream fileOutputStream = new FileOutputStream(anotherFilePath);
                buffer = new byte[1024];

                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                }

                inputStream.close();
                fileOutputStream.flush();
                fileOutputStream.close();
                return anotherFilePath;
            }
        } catch (Exception e) {
            return filePath;
        }
    }

    /**
     * Each known code adds its label in input order, so repeated codes repeat labels and [1, 6]
     * gives "JPG, JPEG, PDF". Returns null when no code is known, including for an empty list.
     */
    public static String typeLabels(ArrayList<Integer> types) {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).intValue() == TYPE_JPG) {
                labels.add(JPG_LABEL);
            }

            if (types.get(i).intValue() == TYPE_PNG) {
                labels.add(PNG_LABEL);
            }

            if (types.get(i).intValue() == TYPE_WEBP) {
                labels.add(WEBP_LABEL);
            }

            if (types.get(i).intValue() == TYPE_DOC) {
                labels.add(DOC_LABEL);
            }

            if (types.get(i).intValue() == TYPE_XLS) {
                labels.add(XLS_LABEL);
            }

            if (types.get(i).intValue() == TYPE_PDF) {
                labels.add(PDF_LABEL);
            }
        }

        if (labels.size() > 0) {
            StringBuilder out = new StringBuilder();
            Iterator iterator = labels.iterator();
            while (iterator.hasNext()) {
                String type = (String) iterator.next();
                out.append(type);
                // Stops before the separator after the last label, so the result never ends with
                // ", ".
                if (!iterator.hasNext()) {
                    break;
                }

                out.append(", ");
            }

            return out.toString();
        } else {
            return null;
        }
    }

    /**
     * JPG adds both "image/jpg" and "image/jpeg", while DOC and XLS each add their legacy and Open
     * XML types. Repeated codes add duplicates, and the result is empty rather than null when
     * nothing matches.
     */
    public static ArrayList<String> mimeTypesFor(ArrayList<Integer> types) {
        ArrayList<String> mimeTypes = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).intValue() == TYPE_JPG) {
                mimeTypes.add("image/jpg");
                mimeTypes.add("image/jpeg");
            }

            if (types.get(i).intValue() == TYPE_PNG) {
                mimeTypes.add("image/png");
            }

            if (types.get(i).intValue() == TYPE_WEBP) {
                mimeTypes.add("image/webp");
            }

            if (types.get(i).intValue() == TYPE_DOC) {
                mimeTypes.addAll(WORD_MIME_TYPES);
            }

            if (types.get(i).intValue() == TYPE_XLS) {
                mimeTypes.addAll(EXCEL_MIME_TYPES);
            }

            if (types.get(i).intValue() == TYPE_PDF) {
                mimeTypes.add(PDF_MIME_TYPE);
            }
        }

        return mimeTypes;
    }

    /**
     * Keeps only the last path segment of filename, so directory parts in the name are dropped. On
     * a clash it inserts "(n)" before the last dot and counts up, e.g. "a.pdf", then "a(1).pdf",
     * then "a(2).pdf". Returns null for a null name or when createNewFile fails or throws.
     */
    public static File createUniqueFile(File directory, String filename) {
        int suffix;
        if (filename == null) {
            return null;
        }
        filename = new File(filename).getName();
        File file = new File(directory, filename);
        if (file.exists()) {
            // 46 is the char code of '.'; a dot at index 0, as in ".env", counts as no extension,
            // giving ".env(1)".
            suffix = filename.lastIndexOf(46);
            String name = filename;
            String extension = "";
            if (suffix > 0) {
                name = filename.substring(0, suffix);
                extension = filename.substring(suffix);
            }
            int index = 0;
            while (file.exists()) {
                index++;
                file = new File(directory, name + "(" + index + ")" + extension);
            }
        }

        try {
            if (!file.createNewFile()) {
                return null;
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns the _data value from the first row. When that is empty it returns the path of a copy
     * in the documents cache, or null if the copy fails. Query errors are rethrown after the
     * cursor is closed.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};

        String result = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                result = cursor.getString(index);
            }
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            // the copy into the cache is still attempted before the error is passed on
            try {
                String fileName = getFileName(context, uri);
                File cacheDir = getDocumentsCacheDir(context);
                File file = createUniqueFile(cacheDir, fileName);
                if (file != null) {
                    copyStreamToPath(context, uri, file.getAbsolutePath());
                }
            } catch (Exception ignored) {
            }
            throw e;
        }
        if (cursor != null) {
            cursor.close();
        }

        if (TextUtils.isEmpty(result)) {
            try {
                String fileName = getFileName(context, uri);
                File cacheDir = getDocumentsCacheDir(context);
                File file = createUniqueFile(cacheDir, fileName);
                if (file != null) {
                    return copyStreamToPath(context, uri, file.getAbsolutePath());
                }
            } catch (Exception e) {
                return null;
            }
        }

        return result;
    }

    /**
     * Creates cacheDir/documents when missing; the later getCacheDir call's result is not used.
     */
    public static File getDocumentsCacheDir(Context context) {
        File cache = new File(context.getCacheDir(), "documents");
        if (!cache.exists()) {
            cache.mkdirs();
        }

        context.getCacheDir();
        return cache;
    }

    public static String getFileName(Context context, Uri uri) {
        String fileName = null;
        String contentType = context.getContentResolver().getType(uri);
        if (contentType == null) {
            String filePath = "content".equalsIgnoreCase(uri.getScheme()) ? null : getFilePath(context, uri);
            if (filePath == null) {
                String uriPath = uri.toString();
                if (uriPath != null) {
                    fileName = uriPath.substring(uriPath.lastIndexOf('/') + 1);
                }
            } else {
                File file = new File(filePath);
                fileName = file.getName();
            }
        } else {
            Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
            if (returnCursor != null) {
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                returnCursor.moveToFirst();
                fileName = returnCursor.getString(nameIndex);
                returnCursor.close();
            }
        }

        return fileName;
    }

    public static String getFilePath(Context context, Uri uri) {
        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A document id such as "primary:Download/a.pdf" maps to "<external
            // storage>/Download/a.pdf"; ids for other volumes leave the path null.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                if (id != null && id.startsWith("raw:")) {
                    // the stripped id is not used further
                    id.substring(4);
                }

                // Each prefix is tried with the numeric id and its result is discarded. A
                // non-numeric id throws NumberFormatException inside the try and is skipped. The
                // path returned for this authority is always the copy in the documents cache.
                String[] contentUriPrefixesToTry = {"content://com.android.providers.downloads.documents/document/", "content://com.android.providers.downloads.documents/", "content://downloads/public_downloads", "content://downloads/my_downloads", "content://downloads/all_downloads"};
                for (String contentUriPrefix : contentUriPrefixesToTry) {
                    if (id != null) {
                        try {
                            Uri contentUri = ContentUris.withAppendedId(
                                    Uri.parse(contentUriPrefix), Long.parseLong(id));
                            getDataColumn(context, contentUri, null, null);
                        } catch (Exception ignored) {
                        }
                    }
                }

                String fileName = getFileName(context, uri);
                File cacheDir = getDocumentsCacheDir(context);
                File file = createUniqueFile(cacheDir, fileName);
                if (file != null) {
                    filePath = file.getAbsolutePath();
                    copyStreamToPath(context, uri, filePath);
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];

                // The number after the colon in the document id becomes the _id selection argument
                // of a query on the same URI.
                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};
                filePath = getDataColumn(context, uri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            try {
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    // For this authority, the last path segment itself is taken as the path.
                    filePath = uri.getLastPathSegment();
                } else if ("com.google.android.apps.photos.contentprovider".equals(uri.getAuthority())) {
                    filePath = getDataColumn(context, uri, null, null);
                    if (filePath == null) {
                        // saves the picture to the media store and resolves that copy instead
                        InputStream inputStream = null;
                        String authority = null;

                        if (uri.getAuthority() != null) {
                            try {
                                inputStream = context.getContentResolver().openInputStream(uri);
                                Bitmap photo = BitmapFactory.decodeStream(inputStream);
                                Uri savedUri = saveBitmapToUri(context, photo);
                                authority = savedUri.toString();
                            } catch (FileNotFoundException e) {

                            } finally {
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException e) {
                                    }
                                }
                            }
                        }

                        filePath = getDataColumn(context, Uri.parse(authority), null, null);
                    } else {
                        filePath = getDataColumn(context, uri, null, null);
                    }
                }

                // Covers content authorities not matched above, and a null result from the photos
                // branch.
                if (filePath == null) {
                    try {
                        filePath = getDataColumn(context, uri, null, null);
                    } catch (Exception e) {
                        // keeps the path found above
                    }
                }

            } catch (Exception e) {
                filePath = null;
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }

        // Paths already under Downloads, or containing the app name, are returned as they are.
        // Others are copied to a temp file in Downloads/<app_name> that keeps the text after the
        // last dot, so "/x/doc.pdf" becomes "<Downloads>/<app_name>/FENDADOR<random>.pdf". If the
        // copy fails, copyUriToFile returns the original path.
        if (!TextUtils.isEmpty(filePath)) {
            if (!filePath.contains(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString()) && !filePath.contains(context.getString(StringResources.app_name))) {
                try {
                    File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .toString() + "/" + context.getString(StringResources.app_name));
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }

                    File outputFile = File.createTempFile("FENDADOR", "." + filePath.substring(filePath.lastIndexOf(".") + 1)
                            , appDir);
                    String absolutePath = outputFile.getAbsolutePath();
                    if (TextUtils.isEmpty(absolutePath)) {
                        return filePath;
                    }
                    filePath = copyUriToFile(uri, filePath, absolutePath);
                } catch (IOException e) {
                }
            }
        }

        return filePath;
    }

    /**
     * The extension is the text after the last dot, looked up through MimeTypeMap. A name without
     * a dot makes substring(-1) throw, which returns false. An unknown extension gives null, which
     * becomes "null" and matches nothing.
     */
    public static boolean isMimeAllowed(String filename, List<String> allowedTypes) {
        if (!TextUtils.isEmpty(filename)) {
            try {
                String ext = filename.substring(filename.lastIndexOf("."));
                ext = ext.substring(1);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return allowedTypes.contains(mimeType + "");
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Any path containing "/profiles/avatar" counts as an image whatever its extension; a null
     * name becomes "null" and is checked like any other name.
     */
    public static boolean isImageFile(String filename) {
        return ((filename + "").contains("/profiles/avatar")) || isMimeAllowed(filename, Arrays.asList
                ("image/jpeg", "image/png", "image/jpg", "image/webp"));
    }

    /**
     * Type 2 leaves out the read-storage permission; any other type asks for it.
     */
    public static Boolean requestPermissions(Fragment fragment, int type) {
        return requestStoragePermissions(fragment, type == 2);
    }

    /**
     * The permission names are strings handed to PermissionHelper, and 124 is the request code
     * passed with them.
     */
    public static Boolean requestStoragePermissions(Fragment fragment, Boolean skip) {
        PermissionHelper permissionHelper = new PermissionHelper(fragment.getContext());
        ArrayList<String> permissions = new ArrayList();
        permissions.add("camera");
        if (!skip) {
            permissions.add("Read External Storage");
        }
        permissions.add("Write External Storage");
        return permissionHelper.requestMissingPermissions(fragment, permissions, 124);
    }

    /**
     * Truncates the target file (append false) and returns path once both streams close. An
     * IOException closes what was opened and returns null, while any other throwable is rethrown
     * after closing.
     */
    public static String copyStreamToPath(Context context, Uri uri, String path) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            outputStream = new BufferedOutputStream(new FileOutputStream(path, false));
            byte[] dataOutput = new byte[1024];
            int read;
            while ((read = inputStream.read(dataOutput)) != -1) {
                outputStream.write(dataOutput, 0, read);
            }
        } catch (IOException e) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e1) {
            }
            return null;
        } catch (Throwable e) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e1) {
                return null;
            }
            throw e;
        }

        try {
            inputStream.close();
            outputStream.close();
            return path;
        } catch (Exception e) {
            return null;
        }
    }


    public static void openFile(Context context, String url, String title) {
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("file://", "");
            final File file = new File(url);
            if (file.exists()) {
                Uri uri = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".provider",
                        file);

                String mimeType = context.getContentResolver().getType(uri);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mimeType);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ((Activity) context).startActivity(Intent.createChooser(intent, title));
            }
        }
    }


    /**
     * Inserts the bitmap into the media store with the title "Title" and returns the URI string it
     * gives back.
     */
    public static Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(
                context.getContentResolver(),
                bitmap,
                "Title",
                null);

        return Uri.parse(path);
    }
}
