package com.calvatro.mq.consumer;

import com.calvatro.mq.common.message.Destination;

/**
 * Stand-in for the MQ's consumer factory.
 */
public interface ConsumerFactory {

    Consumer createLocalConsumer(Destination destination, String app, ConsumerConfig config);
}
