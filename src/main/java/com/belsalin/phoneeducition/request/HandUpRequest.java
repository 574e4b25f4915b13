package com.belsalin.phoneeducition.request;

/**
 * A raise-hand message sent to the teacher over RTM as JSON.
 */
public class HandUpRequest {
    private String type;
    private MessageBean message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    /**
     * Who raises a hand: student id and child name.
     */
    public static class MessageBean {
        private String student;
        private String name;

        public String getStudent() {
            return student;
        }

        public void setStudent(String student) {
            this.student = student;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
