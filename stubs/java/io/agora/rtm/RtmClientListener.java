// Stand-in for Agora RTM (io.agora.rtm), not served by the registry:
// the client events the app handles (peer messages arrive in onMessageReceived).
package io.agora.rtm;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();
}
