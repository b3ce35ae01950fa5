package com.calvatro.mq.consumer;

import com.calvatro.mq.common.message.Message;

/**
 * Stand-in for the MQ's listener.
 */
public interface MessageListener {

    void onMessage(Message message) throws BackoutMessageException;
}
