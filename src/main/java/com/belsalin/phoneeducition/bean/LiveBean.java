/*
 * Groups one ClassroomBean with a list of OtherStudentsBean entries, all values held as strings
 * and passed through getters and setters unchanged. The list reference is stored and returned as
 * given, not copied, so edits made through getOther_students change this bean's list too, and a
 * null list stays null rather than becoming empty. ClassroomBean carries both an RTCToken and a
 * separate token, along with its own identifiers, and no code ties them together.
 */
package com.belsalin.phoneeducition.bean;

import java.util.List;

public class LiveBean {

    private ClassroomBean classroom;
    /**
     * Null until set; callers iterating it need a null check, since no empty default is created.
     */
    private List<OtherStudentsBean> other_students;

    public ClassroomBean getClassroom() {
        return classroom;
    }

    public void setClassroom(ClassroomBean classroom) {
        this.classroom = classroom;
    }

    public List<OtherStudentsBean> getOther_students() {
        return other_students;
    }

    public void setOther_students(List<OtherStudentsBean> other_students) {
        this.other_students = other_students;
    }

    /**
     * Static nested value holder; token and RTCToken are two separate fields, and setting one
     * leaves the other untouched.
     */
    public static class ClassroomBean {

        private String AgoraID;
        private String RTCToken;
        private String Channel;
        private String uuid;
        private String token;

        public String getAgoraID() {
            return AgoraID;
        }

        /**
         * The parameter has the same spelling as the capitalized field, so the this. prefix is
         * what makes this assign the field rather than assign the parameter to itself.
         */
        public void setAgoraID(String AgoraID) {
            this.AgoraID = AgoraID;
        }

        public String getRTCToken() {
            return RTCToken;
        }

        public void setRTCToken(String RTCToken) {
            this.RTCToken = RTCToken;
        }

        public String getChannel() {
            return Channel;
        }

        public void setChannel(String Channel) {
            this.Channel = Channel;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * One entry per listed student; course_info_id, classroom_id and lesson are repeated in each
     * entry rather than shared through LiveBean, so entries in one list can carry different
     * values.
     */
    public static class OtherStudentsBean {

        private String course_info_id;
        private String classroom_id;
        private String lesson;
        private String uid;
        private String child_id;
        private String name;
        /**
         * Birthday and gender are free text with no format; any date or code parsing happens
         * outside this class.
         */
        private String birthday;
        private String gender;
        private String tinyurl;

        public String getCourse_info_id() {
            return course_info_id;
        }

        public void setCourse_info_id(String course_info_id) {
            this.course_info_id = course_info_id;
        }

        public String getClassroom_id() {
            return classroom_id;
        }

        public void setClassroom_id(String classroom_id) {
            this.classroom_id = classroom_id;
        }

        public String getLesson() {
            return lesson;
        }

        public void setLesson(String lesson) {
            this.lesson = lesson;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getChild_id() {
            return child_id;
        }

        public void setChild_id(String child_id) {
            this.child_id = child_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getTinyurl() {
            return tinyurl;
        }

        public void setTinyurl(String tinyurl) {
            this.tinyurl = tinyurl;
        }
    }
}
