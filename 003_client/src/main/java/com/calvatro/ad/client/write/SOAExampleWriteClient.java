/*
 * Example caller that builds a remote SOAExampleWrite stub once from a hard-coded profile and
 * forwards test to it. getInstanst fills the profile under a static lock, using the write client
 * and service names with version 0.1 and timeouts of 2000. It stores the stub in service before
 * setting client. test reads that shared stub, so it needs a prior successful getInstanst.
 */
package com.calvatro.ad.client.write;

import com.calvatro.ad.interfaces.write.SOAExampleWrite;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.soa.client.SoaClientFactoryBean;
import com.calvatro.soa.common.dto.ClientProfile;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * SOA服务调用方示例
 */
public class SOAExampleWriteClient implements SOAExampleWrite {

    static SOAExampleWriteClient client = null;

    private static Lock lock = new ReentrantLock();
    private static SOAExampleWrite service = null;

    public static SOAExampleWriteClient getInstanst() {
        if (client == null) {
            lock.lock();
            try {
                ClientProfile profile = new ClientProfile();
                profile.setDomainName("ad-whaleDomain");
                profile.setServiceAppName("ad-whaleServer");
                profile.setClientAppName("ad-whale-client-write");
                profile.setServiceName("SOAWriteExample");
                profile.setServiceVersion("0.1");
                profile.setTimeout(2000L);
                profile.setReadTimeout(2000L);

                Object obj = new SoaClientFactoryBean(SOAExampleWrite.class, profile).getObject();

                // When the factory yields null, client stays null and the next getInstanst call
                // rebuilds the profile.
                if (obj != null) {
                    service = (SOAExampleWrite) obj;
                    client = new SOAExampleWriteClient();
                }
            } catch (Exception e) {
                // Exceptions are logged and swallowed, so the caller gets null.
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
