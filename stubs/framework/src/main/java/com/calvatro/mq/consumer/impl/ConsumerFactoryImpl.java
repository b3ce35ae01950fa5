package com.calvatro.mq.consumer.impl;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPubSub;

/**
 * Stand-in for the MQ's consumer factory: a consumer subscribes to the topic's Redis channel on a
 * thread of its own, drops messages whose filter type its filter does not let through, and hands
 * the rest to its listener.
 */
public class ConsumerFactoryImpl implements ConsumerFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConsumerFactoryImpl.class);
    private static final ConsumerFactoryImpl INSTANCE = new ConsumerFactoryImpl();

    public static ConsumerFactoryImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public Consumer createLocalConsumer(Destination destination, String app, ConsumerConfig config) {
        return new Consumer() {
            private MessageListener listener;

            @Override
            public void setListener(MessageListener listener) {
                this.listener = listener;
            }

            @Override
            public void start() {
                Thread thread = new Thread(() -> {
                    try (Jedis jedis = new Jedis(ProducerFactoryImpl.host(), ProducerFactoryImpl.port())) {
                        jedis.subscribe(new JedisPubSub() {
                            @Override
                            public void onMessage(String channel, String text) {
                                JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
                                String filter = envelope.get("filter").getAsString();
                                if (config.getMessageFilter() != null && !config.getMessageFilter().accept(filter)) {
                                    return;
                                }
                                try {
                                    listener.onMessage(new Message(envelope.get("content").getAsString()));
                                } catch (Exception e) {
                                    LOGGER.error("message not consumed: " + text, e);
                                }
                            }
                        }, destination.getName());
                    }
                }, "mq-consumer-" + destination.getName());
                thread.setDaemon(true);
                thread.start();
            }
        };
    }
}
