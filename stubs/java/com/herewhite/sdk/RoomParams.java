// Stand-in for the Herewhite/Netless whiteboard SDK (com.herewhite.sdk), not served by the registry:
// the room uuid and room token to join with.
package com.herewhite.sdk;

public class RoomParams {
    final String uuid;
    final String roomToken;

    public RoomParams(String uuid, String roomToken) {
        this.uuid = uuid;
        this.roomToken = roomToken;
    }
}
