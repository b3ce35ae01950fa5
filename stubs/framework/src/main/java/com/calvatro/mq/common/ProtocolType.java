package com.calvatro.mq.common;

/**
 * Stand-in for the MQ's message encodings.
 */
public enum ProtocolType {
    JSON
}
