// Stand-in for Banner 1.4 (com.youth.banner), not served by the registry:
// told which image (0-based index into the images given) was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
