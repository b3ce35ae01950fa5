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
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;
import redis.clients.jedis.Jedis;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the MQ's producer factory: publishes {"filter": type, "content": JSON of the
 * message} on the topic's Redis channel (the program's settings redis.host and redis.port, default
 * 127.0.0.1:6379); in ASYNC_MODE on a pool, tried again asyncRetryTimes times.
 */
public class ProducerFactoryImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProducerFactoryImpl.class);
    private static final ProducerFactoryImpl INSTANCE = new ProducerFactoryImpl();

    public static ProducerFactoryImpl getInstance() {
        return INSTANCE;
    }

    private static String host = System.getProperty("redis.host", "127.0.0.1");
    private static int port = Integer.getInteger("redis.port", 6379);

    public static String host() {
        return host;
    }

    public static int port() {
        return port;
    }

    /**
     * Hands the program's settings redis.host and redis.port to the MQ; as a factory post-processor it is made before
     * any bean that sends or listens.
     */
    @Component
    public static class Settings implements BeanFactoryPostProcessor, EnvironmentAware {

        @Override
        public void setEnvironment(Environment environment) {
            host = environment.getProperty("redis.host", host);
            port = environment.getProperty("redis.port", Integer.class, port);
        }

        @Override
        public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
        }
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
