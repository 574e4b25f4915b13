// Stand-in for the Herewhite/Netless whiteboard SDK (com.herewhite.sdk), not served by the
// registry: a local room that keeps the settings the app makes (read-only, view mode, camera
// lock, member state) and does nothing else; disconnect reports the phase disconnected once.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.ViewMode;

public class Room {
    private final AbstractRoomCallbacks callbacks;
    private boolean operationsDisabled;
    private boolean cameraTransformDisabled;
    private ViewMode viewMode;
    private MemberState memberState;
    private boolean connected = true;

    Room(AbstractRoomCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void disableOperations(boolean disable) {
        operationsDisabled = disable;
    }

    public void setViewMode(ViewMode mode) {
        viewMode = mode;
    }

    public void disableCameraTransform(boolean disable) {
        cameraTransformDisabled = disable;
    }

    public void setMemberState(MemberState state) {
        memberState = state;
    }

    /** Clears the current scene; this local room has no drawing to clear. */
    public void cleanScene(boolean retainPpt) {
    }

    public void disconnect() {
        if (!connected) return;
        connected = false;
        callbacks.onPhaseChanged(RoomPhase.disconnected);
    }
}
