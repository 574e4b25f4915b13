// Stand-in for Banner 1.4 (com.youth.banner), not served by the registry:
// the app's subclass draws one image (an element of the list given to setImages) into a view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
