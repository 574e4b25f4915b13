// Stand-in for Agora RTM (io.agora.rtm), not served by the registry:
// the member of a channel a channel event comes from.
package io.agora.rtm;

public class RtmChannelMember {
    private final String userId;

    RtmChannelMember(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
