package com.calvatro.mq.producer.impl;

import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.SendMode;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import redis.clients.jedis.Jedis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the MQ's producer factory: publishes {"filter": type, "content": JSON of the
 * message} on the topic's Redis channel (system properties redis.host and redis.port, default
 * 127.0.0.1:6379); in ASYNC_MODE on a pool, tried again asyncRetryTimes times.
 */
public class ProducerFactoryImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProducerFactoryImpl.class);
    private static final ProducerFactoryImpl INSTANCE = new ProducerFactoryImpl();

    public static ProducerFactoryImpl getInstance() {
        return INSTANCE;
    }

    public static String host() {
        return System.getProperty("redis.host", "127.0.0.1");
    }

    public static int port() {
        return Integer.parseInt(System.getProperty("redis.port", "6379"));
    }

    public Producer createProducer(Destination destination, ProducerConfig config) {
        ExecutorService pool = Executors.newFixedThreadPool(config.getThreadPoolSize(), r -> {
            Thread thread = new Thread(r, "mq-producer-" + destination.getName());
            thread.setDaemon(true);
            return thread;
        });
        return (message, filterType, protocolType) -> {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("filter", filterType);
            envelope.addProperty("content", new Gson().toJson(message));
            if (config.getMode() != SendMode.ASYNC_MODE) {
                publish(destination, envelope.toString());
                return;
            }
            pool.execute(() -> {
                for (int attempt = 0; attempt <= config.getAsyncRetryTimes(); attempt++) {
                    try {
                        publish(destination, envelope.toString());
                        return;
                    } catch (SendFailedException e) {
                        LOGGER.warn("send failed, attempt " + (attempt + 1), e);
                    }
                }
            });
        };
    }

    private static void publish(Destination destination, String text) throws SendFailedException {
        try (Jedis jedis = new Jedis(host(), port())) {
            jedis.publish(destination.getName(), text);
        } catch (RuntimeException e) {
            throw new SendFailedException(e);
        }
    }
}
