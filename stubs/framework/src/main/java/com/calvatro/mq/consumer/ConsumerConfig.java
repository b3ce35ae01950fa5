package com.calvatro.mq.consumer;

import com.calvatro.mq.common.consumer.ConsumerType;
import com.calvatro.mq.common.consumer.MessageFilter;

/**
 * Stand-in for the MQ's consumer settings; the subscription runs on one thread whatever the pool
 * size.
 */
public class ConsumerConfig {

    private ConsumerType consumerType;
    private int threadPoolSize;
    private MessageFilter messageFilter;

    public void setConsumerType(ConsumerType consumerType) {
        this.consumerType = consumerType;
    }

    public void setThreadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }

    public MessageFilter getMessageFilter() {
        return messageFilter;
    }

    public void setMessageFilter(MessageFilter messageFilter) {
        this.messageFilter = messageFilter;
    }
}
