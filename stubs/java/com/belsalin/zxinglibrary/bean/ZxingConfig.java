// Stand-in for the maker's own missing zxing module (com.belsalin.zxinglibrary): the scan settings
// the app passes as the "zxingConfig" extra. There is no camera here, so beep, vibration and
// full-screen scanning have nothing to act on; the values are only kept.
package com.belsalin.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean playBeep;
    private boolean shake;
    private boolean fullScreenScan;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
