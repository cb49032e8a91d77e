package com.talnono.doctor.utils;

/**
 * An EventBus event. message names the event; object carries a value with it (a bean, a list, a
 * day); type and context carry a keyed text, e.g. "saveColorStyle" with the style type and its
 * text, where a null context removes the entry.
 */
public class MessageEvent {

    private String message;
    private Object object;
    private String type;
    private String context;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    public MessageEvent(String message, String type, String context) {
        this.message = message;
        this.type = type;
        this.context = context;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }

    public String getType() {
        return type;
    }

    public String getContext() {
        return context;
    }
}
