// Stand-in for the Herewhite/Netless whiteboard SDK (com.herewhite.sdk), not served by the registry:
// the room events the app overrides, each doing nothing unless overridden.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;

public abstract class AbstractRoomCallbacks {
    public void onPhaseChanged(RoomPhase phase) {
    }

    public void onRoomStateChanged(RoomState state) {
    }
}
