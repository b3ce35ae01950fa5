package com.calvatro.mq.producer;

/**
 * Stand-in for the MQ's send modes.
 */
public enum SendMode {
    ASYNC_MODE
}
