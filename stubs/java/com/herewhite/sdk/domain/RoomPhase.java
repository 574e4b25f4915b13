// Stand-in for the Herewhite/Netless whiteboard SDK (com.herewhite.sdk), not served by the registry:
// the connection phases a room reports.
package com.herewhite.sdk.domain;

public enum RoomPhase {
    connecting,
    connected,
    disconnected
}
