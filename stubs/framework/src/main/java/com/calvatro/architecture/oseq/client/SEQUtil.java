package com.calvatro.architecture.oseq.client;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the framework's id service: increasing longs made of the time in milliseconds,
 * a per-process random part and a counter, so that two programs do not hand out the same id.
 */
public class SEQUtil {

    private static final long NODE = new java.security.SecureRandom().nextInt(256);
    private static final AtomicLong LAST = new AtomicLong();

    public static long getUUID() {
        long next = (System.currentTimeMillis() << 20) | (NODE << 12);
        return LAST.updateAndGet(last -> Math.max(last + 1, next));
    }
}
