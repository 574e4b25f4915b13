// Stand-in for the Herewhite/Netless whiteboard SDK (com.herewhite.sdk), not served by the registry:
// the view mode the app sets on the room.
package com.herewhite.sdk.domain;

public enum ViewMode {
    Follower
}
