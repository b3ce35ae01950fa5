package com.calvatro.mq.common.consumer;

/**
 * Stand-in for the MQ's acknowledge modes; Redis publish/subscribe has none, so it changes nothing.
 */
public enum ConsumerType {
    CLIENT_ACKNOWLEDGE
}
