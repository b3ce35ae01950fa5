package com.calvatro.mq.consumer;

/**
 * Stand-in for the MQ's exception asking for a message to be delivered again.
 */
public class BackoutMessageException extends Exception {

    private static final long serialVersionUID = 1L;
}
