// Stand-in for html-textview (org.sufficientlysecure.htmltextview), not served by the registry: an
// Html.ImageGetter that returns an empty drawable at once, fetches the image (relative sources are
// resolved against baseUrl) on a background thread, then puts it in the drawable and redraws the
// TextView; with matchParentWidth the image is scaled to the TextView's width.
package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final String baseUrl;
    private final boolean matchParentWidth;

    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        this.textView = textView;
        this.baseUrl = baseUrl;
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        LoadedDrawable drawable = new LoadedDrawable();
        new Thread(() -> {
            try {
                URL url = baseUrl == null ? new URL(source) : new URL(new URL(baseUrl), source);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
                if (bitmap != null) textView.post(() -> show(drawable, bitmap));
            } catch (Exception e) {
                Log.w("HtmlHttpImageGetter", "image not loaded: " + source + " (" + e + ")");
            }
        }).start();
        return drawable;
    }

    private void show(LoadedDrawable drawable, Bitmap bitmap) {
        Drawable image = new BitmapDrawable(textView.getResources(), bitmap);
        int width = image.getIntrinsicWidth();
        int height = image.getIntrinsicHeight();
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (matchParentWidth && available > 0 && width > 0) {
            height = height * available / width;
            width = available;
        }
        image.setBounds(0, 0, width, height);
        drawable.image = image;
        drawable.setBounds(0, 0, width, height);
        textView.setText(textView.getText());
    }

    /** The drawable handed to Html; it draws the image once it has arrived. */
    private static class LoadedDrawable extends Drawable {
        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) image.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
