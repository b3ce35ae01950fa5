package com.calvatro.mq.common.message;

import com.google.gson.Gson;

/**
 * Stand-in for the MQ's message: its JSON content.
 */
public class Message {

    private final String content;

    public Message(String content) {
        this.content = content;
    }

    public <T> T transferContentToBean(Class<T> type) {
        return new Gson().fromJson(content, type);
    }
}
