package com.calvatro.mq.common.inner.exceptions;

/**
 * Stand-in for the MQ's send failure.
 */
public class SendFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    public SendFailedException(Throwable cause) {
        super(cause);
    }
}
