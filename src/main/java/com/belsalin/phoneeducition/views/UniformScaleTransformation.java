package com.belsalin.phoneeducition.views;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide target for grid cells: shows the bitmap and sets the ImageView's height so that the image
 * keeps its own aspect ratio at the view's width (uneven cells in staggered grids).
 */
public class UniformScaleTransformation extends ImageViewTarget<Bitmap> {

    public UniformScaleTransformation(ImageView target) {
        super(target);
    }

    @Override
    protected void setResource(Bitmap resource) {
        // Glide passes null while the placeholder or error drawable is shown.
        if (resource == null) {
            return;
        }
        ImageView target = view;
        target.setImageBitmap(resource);
        int viewWidth = target.getWidth() - target.getPaddingLeft() - target.getPaddingRight();
        if (viewWidth <= 0 || resource.getWidth() <= 0) {
            return;
        }
        float scale = (float) viewWidth / resource.getWidth();
        int height = Math.round(resource.getHeight() * scale)
                + target.getPaddingTop() + target.getPaddingBottom();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            target.setLayoutParams(params);
        }
    }
}
