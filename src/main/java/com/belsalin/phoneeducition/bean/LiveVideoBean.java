/*
 * Describes the result of asking to enter a live room: a LiveInfo with AgoraID, Channel, two
 * tokens and the room, or an order_id when payment is still owed. Nothing here enforces that only
 * one of the two is set, so both should be checked for null. LiveInfo and RoomInfoBean are static
 * nested classes, so each level is created on its own.
 */
package com.belsalin.phoneeducition.bean;

/**
 * Entry to a live room (in-live): Agora credentials and the room, or the unpaid
 * order_id.
 */
public class LiveVideoBean {
    private LiveInfo liveinfo;
    private String order_id;

    public LiveInfo getLiveinfo() {
        return liveinfo;
    }

    public void setLiveinfo(LiveInfo liveinfo) {
        this.liveinfo = liveinfo;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Agora credentials and the room.
     */
    public static class LiveInfo {
        /**
         * These four fields keep their capitalised spelling, while the getters read as agoraID or
         * channel; a mapper that binds by field name needs the incoming keys spelled exactly as
         * the fields are.
         */
        private String AgoraID;
        private String Channel;
        /**
         * RTCToken and RTMToken are separate credentials, one for the RTC media session and one
         * for the RTM chat channel, so each is passed to its own client.
         */
        private String RTCToken;
        private String RTMToken;
        private RoomInfoBean roomInfo;

        public String getAgoraID() {
            return AgoraID;
        }

        public void setAgoraID(String AgoraID) {
            this.AgoraID = AgoraID;
        }

        public String getChannel() {
            return Channel;
        }

        public void setChannel(String Channel) {
            this.Channel = Channel;
        }

        public String getRTCToken() {
            return RTCToken;
        }

        public void setRTCToken(String RTCToken) {
            this.RTCToken = RTCToken;
        }

        public String getRTMToken() {
            return RTMToken;
        }

        public void setRTMToken(String RTMToken) {
            this.RTMToken = RTMToken;
        }

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        /**
         * The live room; uid is the host teacher.
         */
        public static class RoomInfoBean {
            private String id;
            private String uid;
            private String title;
            private String intro;
            /**
             * viewer, fav and un_fav are text, so any count that is shown or compared must be
             * parsed first.
             */
            private String viewer;
            private String fav;
            private String un_fav;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getViewer() {
                return viewer;
            }

            public void setViewer(String viewer) {
                this.viewer = viewer;
            }

            public String getFav() {
                return fav;
            }

            public void setFav(String fav) {
                this.fav = fav;
            }

            public String getUn_fav() {
                return un_fav;
            }

            public void setUn_fav(String un_fav) {
                this.un_fav = un_fav;
            }
        }
    }
}
