package com.calvatro.mq.common.message;

/**
 * Stand-in for the MQ's destination: a topic is a Redis channel of the same name.
 */
public class Destination {

    private final String name;

    private Destination(String name) {
        this.name = name;
    }

    public static Destination topic(String name) {
        return new Destination(name);
    }

    public String getName() {
        return name;
    }
}
