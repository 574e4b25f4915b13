// Stand-in for the Herewhite/Netless whiteboard SDK (com.herewhite.sdk), not served by the registry:
// the room state handed to onRoomStateChanged (this local room never changes state, so it is empty).
package com.herewhite.sdk.domain;

public class RoomState {
}
