// Stand-in for the maker's own missing zxing module (com.belsalin.zxinglibrary): there is no camera
// here, so instead of scanning it decodes, with the served com.google.zxing:core, the image it is
// given: the Intent's data Uri, or the file path in the extra "imagePath". On success it returns
// the text as the extra "codedContent" with RESULT_OK; with no image, or none that decodes, it
// finishes with RESULT_CANCELED.
package com.belsalin.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.Collections;

public class CaptureActivity extends Activity {
    public static final String EXTRA_IMAGE_PATH = "imagePath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("扫描中…");
        setContentView(view);
        setResult(RESULT_CANCELED);
        String text = decode(getIntent());
        if (text != null) setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        finish();
    }

    private String decode(Intent intent) {
        Uri uri = intent.getData();
        String path = intent.getStringExtra(EXTRA_IMAGE_PATH);
        if (uri == null && path != null) uri = Uri.fromFile(new java.io.File(path));
        if (uri == null) return null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return null;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader()
                    .decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE))
                    .getText();
        } catch (Exception e) {
            Log.w("CaptureActivity", "no code read from " + uri + ": " + e);
            return null;
        }
    }
}
