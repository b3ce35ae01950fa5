package com.calvatro.mq.consumer;

/**
 * Stand-in for the MQ's consumer.
 */
public interface Consumer {

    void setListener(MessageListener listener);

    void start();
}
