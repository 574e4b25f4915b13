package com.belsalin.phoneeducition.event;

/**
 * The EventBus message: a type code and an optional payload.
 */
public class EventUtils {
    private int type;
    private Object data;

    public EventUtils(int type) {
        this.type = type;
    }

    public EventUtils(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
