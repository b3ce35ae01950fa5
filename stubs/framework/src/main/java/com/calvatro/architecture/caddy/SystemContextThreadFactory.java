package com.calvatro.architecture.caddy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the framework's context-carrying thread factory: a pool thread starts with the
 * {@link SystemContext} of the thread that made it.
 */
public class SystemContextThreadFactory implements ThreadFactory {

    private static final SystemContextThreadFactory INSTANCE = new SystemContextThreadFactory();
    private final AtomicInteger count = new AtomicInteger();

    public static ThreadFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Thread newThread(Runnable r) {
        Long companyId = SystemContext.getCompanyId();
        String locale = SystemContext.getLocale();
        Thread thread = new Thread(() -> {
            SystemContext.setCompanyId(companyId);
            SystemContext.setLocale(locale);
            r.run();
        }, "system-context-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
