package com.calvatro.mq.producer;

import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;

/**
 * Stand-in for the MQ's producer.
 */
public interface Producer {

    void sendMessage(Object message, String filterType, ProtocolType protocolType) throws SendFailedException;
}
