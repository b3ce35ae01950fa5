package com.calvatro.cache;

import com.calvatro.stub.PortableObjectOutputStream;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.SerializationUtils;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;

/**
 * Stand-in for the framework's Redis cache (beans redisCache and dataCache): Java-serialized values
 * in the Redis of settings redis.host and redis.port; an expiry of -1 or less minutes means none.
 * A list view that Java serialization refuses (such as a subList) is stored as a plain list.
 */
@Component("redisCache")
public class RedisCacheProxy implements CacheProxy {

    private final JedisPool pool;

    public RedisCacheProxy(@Value("${redis.host:127.0.0.1}") String host, @Value("${redis.port:6379}") int port) {
        this.pool = new JedisPool(host, port);
    }

    @Override
    public Object get(String key) {
        try (Jedis jedis = pool.getResource()) {
            byte[] value = jedis.get(key.getBytes(StandardCharsets.UTF_8));
            return value == null ? null : SerializationUtils.deserialize(value);
        }
    }

    @Override
    public void put(String key, Object value, int expireMins) {
        try (Jedis jedis = pool.getResource()) {
            byte[] bytes = serialize(value);
            if (expireMins <= -1) {
                jedis.set(key.getBytes(StandardCharsets.UTF_8), bytes);
            } else {
                jedis.setex(key.getBytes(StandardCharsets.UTF_8), expireMins * 60L, bytes);
            }
        }
    }

    private static byte[] serialize(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new PortableObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    public void put(String key, Object value) {
        put(key, value, -1);
    }

    public Set<String> keys(String pattern) {
        try (Jedis jedis = pool.getResource()) {
            return jedis.keys(pattern);
        }
    }
}
