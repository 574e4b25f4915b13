// Stand-in for the Herewhite/Netless whiteboard SDK (com.herewhite.sdk), not served by the registry:
// the device type the app configures.
package com.herewhite.sdk.domain;

public enum DeviceType {
    touch
}
