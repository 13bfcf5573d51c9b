package com.brarito.person.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.brarito.person.WCApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Pictures taken with the camera or picked from the album: starting those screens, and turning
 * the result into a bitmap plus a compressed JPEG file ready for upload.
 */
public class BitmapUtils {

    /**
     * Folder (ending in "/") for the app's own pictures: camera shots, album copies, face frames
     * and signatures. It is the app's external pictures folder, or the internal one when there is
     * no external storage, so no storage permission is needed.
     */
    public static final String SAVED_IMAGE_PATH_DIR = getSavedImageDir();

    /**
     * Authority of the app's FileProvider, through which the camera gets the output file.
     */
    private static final String FILE_PROVIDER = "com.brarito.person.fileProvider";

    /**
     * Longest side of the bitmaps made here; larger pictures are decoded scaled down by powers of
     * two.
     */
    private static final int MAX_SIDE = 1920;

    private static final int JPEG_QUALITY = 90;

    private static String getSavedImageDir() {
        // Runs when the class is first used, so WCApplication's instance must exist by then.
        Context context = WCApplication.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // This fallback folder may not exist yet; callers create it with checkDir before
            // writing.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Creates the folder when it is missing and returns it unchanged.
     */
    public static String checkDir(String dir) {
        File file = new File(dir);
        if (!file.exists()) {
            // The result of mkdirs is not checked; a folder that cannot be made shows up later as
            // a failed write.
            file.mkdirs();
        }
        return dir;
    }

    /**
     * Opens the album; the picked image comes back to the fragment's onActivityResult.
     */
    public static void startAlbum(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setData alone clears the type and setType alone clears the data, so both are set
        // together to limit the pick to images.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the camera, which writes the photo to path (through the FileProvider from Android 7
     * on); the result comes back to the fragment's onActivityResult.
     */
    public static void startCamera(String path, Fragment fragment, int requestCode) {
        File file = new File(path);
        // The camera needs the parent folder to exist before it can write the photo.
        checkDir(file.getParent());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(fragment.requireContext(), FILE_PROVIDER, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The camera photo at path, scaled down and turned upright, and written back to path as a
     * compressed JPEG. Null when the file is missing or not a picture.
     */
    public static Bitmap createBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The size stays at -1 when the file is missing or cannot be decoded.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // Halves the image until its longer side fits. E.g. 4000x3000 gives 4, which decodes to
        // 1000x750.
        options.inSampleSize = getSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        try {
            // When the EXIF data cannot be read, the picture is treated as upright.
            degree = getExifDegree(new ExifInterface(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = rotate(bitmap, degree);
        // Overwrites the camera's original file with the smaller JPEG; a failed write returns
        // null.
        return createBitmapFile(path, bitmap) ? bitmap : null;
    }

    /**
     * The image picked in the album (the data of its result), scaled down and turned upright, and
     * saved as a compressed JPEG at savePath. Null when it cannot be read or saved.
     */
    public static Bitmap createBitmap(Intent data, String savePath) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        Context context = WCApplication.getInstance();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Each decode consumes its stream, so the URI is opened anew for bounds, pixels and
            // EXIF.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            options.inSampleSize = getSampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int degree;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                degree = getExifDegree(new ExifInterface(in));
            }
            bitmap = rotate(bitmap, degree);
            return createBitmapFile(savePath, bitmap) ? bitmap : null;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the bitmap to path as a JPEG, creating the folder if needed. The bitmap is left as
     * it is; callers recycle it themselves.
     */
    public static boolean createBitmapFile(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        checkDir(file.getParent());
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A file path for the image picked in the album: its own file when the media store gives one,
     * otherwise a copy in SAVED_IMAGE_PATH_DIR. Null when it cannot be read.
     */
    public static String getAlbumPath(Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = WCApplication.getInstance();
        // The DATA column can be missing, or can point at a file this app cannot read; both cases
        // fall back to copying the image.
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index >= 0 ? cursor.getString(index) : null;
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The copy is named after the current time in milliseconds.
        String copyPath = checkDir(SAVED_IMAGE_PATH_DIR) + System.currentTimeMillis() + ".jpg";
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copyPath)) {
            // A null stream leaves nothing to copy.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            return copyPath;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int getSampleSize(int width, int height) {
        int sampleSize = 1;
        // Only powers of two: BitmapFactory rounds other sample sizes down to one anyway.
        while (Math.max(width, height) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    private static int getExifDegree(ExifInterface exif) {
        // Only pure rotations are handled; mirrored orientations count as 0.
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering smooths the rotated pixels; 90 and 270 swap width and height.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            // The source is recycled when a new bitmap is made, so callers must use the returned
            // one only.
            bitmap.recycle();
        }
        return rotated;
    }
}
