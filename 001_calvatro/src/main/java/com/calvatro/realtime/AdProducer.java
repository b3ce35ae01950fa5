/*
 * Publishes objects to the ad_change message-queue topic under the cacheClean filter type. The
 * constructor builds one producer in asynchronous mode with three retries and a ten-thread pool.
 * sendToOmq then sends each request as JSON, logs its JSON form once the send call returns, and
 * logs send failures instead of throwing them.
 */
package com.calvatro.realtime;

import com.calvatro.ad.web.util.GsonUtil;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.SendMode;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdProducer {
    private Producer producer;
    private final String OMQ_TOPIC = "ad_change";
    private final String OMQ_FILTER_TYPE = "cacheClean";
    private final Logger logger = LoggerFactory.getLogger(AdProducer.class);

    public AdProducer(){
        this.createAdProducer();
    }

    private void createAdProducer(){
        ProducerFactoryImpl producerFactoryImpl= ProducerFactoryImpl.getInstance();
        ProducerConfig producerConfig= new ProducerConfig();
        producerConfig.setMode(SendMode.ASYNC_MODE);
        producerConfig.setAsyncRetryTimes(3);
        producerConfig.setThreadPoolSize(10);
        this.producer = producerFactoryImpl.createProducer(Destination.topic(OMQ_TOPIC), producerConfig);
    }

    /**
     * Only SendFailedException is caught here; any other exception from sendMessage reaches the
     * caller.
     */
    public void sendToOmq(Object request){
        try {
            producer.sendMessage(request, OMQ_FILTER_TYPE, ProtocolType.JSON);
            logger.info("send message to omq :" + GsonUtil.getGson().toJson(request));
        } catch (SendFailedException ex) {
            logger.error("send request to omq error: " + ex, ex);
        }
    }
}
