package com.calvatro.mq.common.consumer;

import java.util.Set;

/**
 * Stand-in for the MQ's message filter: lets through the messages whose filter type is in a set.
 */
public class MessageFilter {

    private final Set<String> types;

    private MessageFilter(Set<String> types) {
        this.types = types;
    }

    public static MessageFilter createInSetMessageFilter(Set<String> types) {
        return new MessageFilter(types);
    }

    public boolean accept(String type) {
        return types.contains(type);
    }
}
