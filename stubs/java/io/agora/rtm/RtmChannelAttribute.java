// Stand-in for Agora RTM (io.agora.rtm), not served by the registry:
// a channel attribute; the app only receives lists of them (none are ever set here).
package io.agora.rtm;

public class RtmChannelAttribute {
    RtmChannelAttribute() {
    }
}
