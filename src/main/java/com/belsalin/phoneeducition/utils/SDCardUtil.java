/*
 * File helpers for an app folder under external storage and the cache directory. getPictureDir
 * makes sure the folder exists, and saveToSdCard writes a Bitmap there as a JPEG.
 * getFilePathFromUri copies the content behind a Uri into a temp file so callers get a plain path.
 * deleteFile removes a single regular file. I/O errors are caught and not rethrown.
 */
package com.belsalin.phoneeducition.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDCardUtil {

    /**
     * Resolved once, when the class loads, and ends with a separator.
     */
    public static String SDCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;

    public static String APP_NAME = "phoneeducition";


    public static String getPictureDir() {
        String filePath = SDCardRoot + APP_NAME + File.separator;
        File dir = new File(filePath);
        if (!dir.exists()) {
            // The mkdirs result is not checked, so the path is returned either way.
            dir.mkdirs();
        }
        return filePath;
    }

    public static String saveToSdCard(Bitmap bitmap) {
        // The name is the time in milliseconds plus "-", with no extension. An existing file is
        // returned without writing, which happens only when two saves share one millisecond.
        String filePath = getPictureDir() + System.currentTimeMillis() + "-";
        File file = new File(filePath);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 100. The stream is flushed only when compress returns true; it is
            // always closed.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is returned even when compressing or writing failed.
        return file.getAbsolutePath();
    }

    /**
     * 根据图片的Uri获取图片的绝对路径
     *
     * @param context 上下文对象
     * @param uri     图片的Uri
     * @return 如果Uri对应的图片存在, 那么返回该图片的绝对路径, 否则返回null
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (null == uri) return null;
        final ContentResolver contentResolver = context.getContentResolver();
        FileInputStream input = null;
        FileOutputStream output = null;
        ParcelFileDescriptor fd = null;
        try {
            fd = contentResolver.openFileDescriptor(uri, "r");
            if (fd == null) return null;
            FileDescriptor fileDescriptor = fd.getFileDescriptor();
            input = new FileInputStream(fileDescriptor);
            // 创建临时文件
            String tempFilename = File.createTempFile("image", "tmp",
                    context.getCacheDir()).getAbsolutePath();
            output = new FileOutputStream(tempFilename);
            int read;
            byte[] bytes = new byte[4096];
            while ((read = input.read(bytes)) != -1) {
                output.write(bytes, 0, read);
            }
            return new File(tempFilename).getAbsolutePath();
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        } finally {
            // The streams are closed before the descriptor behind the input, and close errors are
            // ignored.
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (Throwable e) {
                /* ignore */
            }
            try {
                if (fd != null) fd.close();
            } catch (Throwable e) {
                /* ignore */
            }
        }
    }

    /**
     * 删除SD卡文件
     *
     * @return 是否删除成功
     */
    public static boolean deleteFile(String path){
        File file = new File(path);
        // A directory or a missing path returns false without trying to delete.
        if (file.isFile() && file.exists()){
            return file.delete();
        }
        return false;
    }

}
