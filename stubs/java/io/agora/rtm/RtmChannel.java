// Stand-in for Agora RTM (io.agora.rtm), not served by the registry: a channel of the in-process
// client. Joining needs a logged-in client; a message sent to the channel reaches the listeners of
// the other clients joined to the same channel id; joins and leaves are told to the others, and
// the member count to all.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    private static final Map<String, List<RtmChannel>> members = new HashMap<>();

    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private String joinedAs;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    static List<RtmChannel> joinedBy(RtmClient client) {
        List<RtmChannel> found = new ArrayList<>();
        synchronized (RtmClient.class) {
            for (List<RtmChannel> list : members.values()) {
                for (RtmChannel channel : list) if (channel.client == client) found.add(channel);
            }
        }
        return found;
    }

    private static List<RtmChannel> others(List<RtmChannel> list, RtmChannel self) {
        List<RtmChannel> copy = new ArrayList<>(list);
        copy.remove(self);
        return copy;
    }

    public void join(ResultCallback<Void> callback) {
        String userId = client.userId;
        if (userId == null || joinedAs != null) {
            RtmClient.fail(callback, 1, joinedAs != null ? "already joined" : "not logged in");
            return;
        }
        List<RtmChannel> all;
        synchronized (RtmClient.class) {
            List<RtmChannel> list = members.computeIfAbsent(channelId, k -> new ArrayList<>());
            list.add(this);
            joinedAs = userId;
            all = new ArrayList<>(list);
        }
        // The callback and the listener events below run at once on the caller's thread, before
        // join returns, unlike the Agora RTM SDK, which reports them later on its own thread.
        RtmClient.succeed(callback);
        for (RtmChannel other : others(all, this)) other.listener.onMemberJoined(new RtmChannelMember(userId));
        for (RtmChannel member : all) member.listener.onMemberCountUpdated(all.size());
    }

    public void leave(ResultCallback<Void> callback) {
        String userId = joinedAs;
        if (userId == null) {
            RtmClient.fail(callback, 1, "not joined");
            return;
        }
        List<RtmChannel> all;
        synchronized (RtmClient.class) {
            List<RtmChannel> list = members.get(channelId);
            list.remove(this);
            if (list.isEmpty()) members.remove(channelId);
            joinedAs = null;
            all = new ArrayList<>(list);
        }
        RtmClient.succeed(callback);
        for (RtmChannel other : all) {
            other.listener.onMemberLeft(new RtmChannelMember(userId));
            other.listener.onMemberCountUpdated(all.size());
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        String userId = joinedAs;
        if (userId == null) {
            RtmClient.fail(callback, 1, "not joined");
            return;
        }
        List<RtmChannel> all;
        synchronized (RtmClient.class) {
            all = others(members.get(channelId), this);
        }
        // Each other member gets the message on this thread before the sender's callback runs.
        for (RtmChannel other : all) {
            other.listener.onMessageReceived(RtmClient.message(message.getText()), new RtmChannelMember(userId));
        }
        RtmClient.succeed(callback);
    }

    public void release() {
        if (joinedAs != null) leave(null);
    }
}
