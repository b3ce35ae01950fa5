package com.calvatro.soa.client;

import com.calvatro.soa.SoaContextInvocation;
import com.calvatro.soa.common.dto.ClientProfile;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerRequestExecutor;

/**
 * Stand-in for the framework's SOA client factory: an HTTP-invoker proxy for
 * ${soa.url}/&lt;interface simple name&gt; (system property soa.url, default
 * http://127.0.0.1:8081/soa), with the profile's timeouts.
 */
public class SoaClientFactoryBean {

    private final Class<?> serviceInterface;
    private final ClientProfile profile;

    public SoaClientFactoryBean(Class<?> serviceInterface, ClientProfile profile) {
        this.serviceInterface = serviceInterface;
        this.profile = profile;
    }

    public Object getObject() {
        SimpleHttpInvokerRequestExecutor executor = new SimpleHttpInvokerRequestExecutor();
        if (profile.getTimeout() != null) {
            executor.setConnectTimeout(profile.getTimeout().intValue());
        }
        if (profile.getReadTimeout() != null) {
            executor.setReadTimeout(profile.getReadTimeout().intValue());
        }
        HttpInvokerProxyFactoryBean factory = new HttpInvokerProxyFactoryBean();
        factory.setServiceInterface(serviceInterface);
        factory.setServiceUrl(System.getProperty("soa.url", "http://127.0.0.1:8081/soa") + "/" + serviceInterface.getSimpleName());
        factory.setHttpInvokerRequestExecutor(executor);
        factory.setRemoteInvocationFactory(new SoaContextInvocation());
        factory.afterPropertiesSet();
        return factory.getObject();
    }
}
