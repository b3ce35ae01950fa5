/*
 * Example caller that builds a remote SOAExampleRead stub once from a hard-coded profile and
 * forwards test to it. getInstanst creates the profile under a static lock, with fixed domain,
 * service and client names, version 0.1 and timeouts of 2000. It keeps the stub in service and
 * then sets client. test reads that shared stub, so it needs a prior successful getInstanst.
 */
package com.calvatro.ad.client.read;

import com.calvatro.ad.interfaces.read.SOAExampleRead;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.client.SoaClientFactoryBean;
import com.calvatro.soa.common.dto.ClientProfile;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * SOA服务调用方示例
 */
public class SOAExampleReadClient implements SOAExampleRead {

    static SOAExampleReadClient client = null;
    private static Lock lock = new ReentrantLock();
    private static SOAExampleRead service = null;

    /**
     * 实例化方法，每次调用返回的是同一个实例
     */
    public static SOAExampleReadClient getInstanst() {

        if (client == null) {
            lock.lock();
            try {
                ClientProfile profile = new ClientProfile();
                profile.setDomainName("ad-whaleDomain");
                profile.setServiceAppName("ad-whaleServer");
                profile.setClientAppName("ad-whale-client-read");
                profile.setServiceName("SOAReadExample");
                profile.setServiceVersion("0.1");
                profile.setTimeout(2000L);
                profile.setReadTimeout(2000L);

                Object obj = new SoaClientFactoryBean(SOAExampleRead.class, profile).getObject();

                // A null stub leaves client null, so this call returns null and a later call tries
                // again.
                if (obj != null) {
                    service = (SOAExampleRead) obj;
                    client = new SOAExampleReadClient();
                }
            } catch (Exception e) {
                // Build failures are only logged, and the caller gets null.
                OdyExceptionFactory.log(e);
            } finally {
                lock.unlock();
            }
        }

        return client;
    }


    @Override
    public int test(int value) {
        return service.test(value);
    }

}
