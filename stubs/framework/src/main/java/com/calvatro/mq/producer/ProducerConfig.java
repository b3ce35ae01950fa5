package com.calvatro.mq.producer;

/**
 * Stand-in for the MQ's producer settings.
 */
public class ProducerConfig {

    private SendMode mode;
    private int asyncRetryTimes;
    private int threadPoolSize = 1;

    public SendMode getMode() {
        return mode;
    }

    public void setMode(SendMode mode) {
        this.mode = mode;
    }

    public int getAsyncRetryTimes() {
        return asyncRetryTimes;
    }

    public void setAsyncRetryTimes(int asyncRetryTimes) {
        this.asyncRetryTimes = asyncRetryTimes;
    }

    public int getThreadPoolSize() {
        return threadPoolSize;
    }

    public void setThreadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }
}
