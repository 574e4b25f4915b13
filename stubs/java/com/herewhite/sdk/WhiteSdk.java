// Stand-in for the Herewhite/Netless whiteboard SDK (com.herewhite.sdk), not served by the
// registry: joinRoom needs a uuid and a token; with both it reports the phases connecting and
// connected and hands a local Room to Promise.then, otherwise it calls catchEx. There is no
// whiteboard server, so nothing is shared with other members.
package com.herewhite.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.SDKError;

public class WhiteSdk {
    private final WhiteboardView view;

    public WhiteSdk(WhiteboardView view, Context context, WhiteSdkConfiguration configuration) {
        this.view = view;
    }

    public void joinRoom(RoomParams params, AbstractRoomCallbacks callbacks, Promise<Room> promise) {
        if (params == null || TextUtils.isEmpty(params.uuid) || TextUtils.isEmpty(params.roomToken)) {
            promise.catchEx(new SDKError("joinRoom needs a room uuid and a room token"));
            return;
        }
        callbacks.onPhaseChanged(RoomPhase.connecting);
        callbacks.onPhaseChanged(RoomPhase.connected);
        promise.then(new Room(callbacks));
    }
}
