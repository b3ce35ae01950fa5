package com.calvatro.ad.business.read.manage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.annotation.PostConstruct;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Base of the services that keep database data in memory: tryReload runs once when the bean is
 * ready, then every getInterval() seconds on a daemon thread. A failed reload is logged and the
 * data loaded before stays in use.
 */
public abstract class AbstractDBService {

    private static final Logger log = LoggerFactory.getLogger(AbstractDBService.class);

    protected abstract void tryReload() throws Exception;

    public abstract int getInterval();

    @PostConstruct
    public void startReload() {
        // The first load runs on the thread starting the bean; if it fails, the bean starts with
        // no data and only a log line.
        reload();
        // A daemon thread, so the scheduler never keeps the JVM running; it is never shut down.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, getClass().getSimpleName() + "-reload");
            thread.setDaemon(true);
            return thread;
        });
        // With a fixed delay, each run starts getInterval() seconds after the last one ends, so
        // runs never overlap. getInterval() must be above zero or scheduling throws.
        scheduler.scheduleWithFixedDelay(this::reload, getInterval(), getInterval(), TimeUnit.SECONDS);
    }

    private void reload() {
        try {
            tryReload();
        } catch (Exception e) {
            log.error(getClass().getSimpleName() + " reload failed", e);
        }
    }
}
