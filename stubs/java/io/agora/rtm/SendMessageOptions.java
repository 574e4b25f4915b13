// Stand-in for Agora RTM (io.agora.rtm), not served by the registry:
// options of a peer message. With enableOfflineMessaging, a message to a peer that is not logged
// in is kept and delivered when it logs in (see RtmClient.sendMessageToPeer).
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
