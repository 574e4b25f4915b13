// Stand-in for Agora RTM (io.agora.rtm), not served by the registry: an in-process client. Clients
// of this process log in under a user id; a peer message goes to the client logged in under the
// peer id, channel messages go to the other clients that joined the same channel (RtmChannel).
// Every request completes at once, on the caller's thread, through its ResultCallback (null is
// allowed). Error codes: 1 not logged in / bad request, 3 peer not logged in, 4 peer not logged in
// but the message is kept (enableOfflineMessaging) and delivered when the peer logs in.
package io.agora.rtm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmClient {
    private static final Map<String, RtmClient> online = new HashMap<>();
    private static final Map<String, List<String[]>> kept = new HashMap<>();

    private final RtmClientListener listener;
    String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("RTM needs an app id");
        return new RtmClient(listener);
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty() || this.userId != null) {
            fail(callback, 1, this.userId != null ? "already logged in" : "empty user id");
            return;
        }
        List<String[]> waiting;
        synchronized (RtmClient.class) {
            RtmClient previous = online.put(userId, this);
            if (previous != null) previous.userId = null;
            this.userId = userId;
            waiting = kept.remove(userId);
        }
        succeed(callback);
        if (waiting != null) {
            for (String[] m : waiting) listener.onMessageReceived(message(m[1]), m[0]);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        if (userId == null) {
            fail(callback, 1, "not logged in");
            return;
        }
        for (RtmChannel channel : RtmChannel.joinedBy(this)) channel.leave(null);
        synchronized (RtmClient.class) {
            if (online.get(userId) == this) online.remove(userId);
            userId = null;
        }
        succeed(callback);
    }

    /** Ends this client: logs it out when it is still logged in; it is not used afterwards. */
    public void release() {
        if (userId != null) logout(null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty()) throw new IllegalArgumentException("empty channel id");
        return new RtmChannel(this, channelId, channelListener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options,
                                  ResultCallback<Void> callback) {
        String from = userId;
        if (from == null) {
            fail(callback, 1, "not logged in");
            return;
        }
        RtmClient peer;
        synchronized (RtmClient.class) {
            peer = online.get(peerId);
            if (peer == null && options != null && options.enableOfflineMessaging) {
                kept.computeIfAbsent(peerId, k -> new ArrayList<>()).add(new String[]{from, message.getText()});
            }
        }
        if (peer != null) {
            peer.listener.onMessageReceived(message(message.getText()), from);
            succeed(callback);
        } else if (options != null && options.enableOfflineMessaging) {
            fail(callback, 4, "peer " + peerId + " is not logged in; the message is kept for its login");
        } else {
            fail(callback, 3, "peer " + peerId + " is not logged in");
        }
    }

    static RtmMessage message(String text) {
        RtmMessage copy = new RtmMessage();
        copy.setText(text);
        return copy;
    }

    static void succeed(ResultCallback<Void> callback) {
        if (callback != null) callback.onSuccess(null);
    }

    static void fail(ResultCallback<Void> callback, int code, String description) {
        if (callback != null) callback.onFailure(new ErrorInfo(code, description));
    }
}
