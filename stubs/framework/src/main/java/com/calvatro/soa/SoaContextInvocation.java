package com.calvatro.soa;

import com.calvatro.architecture.caddy.SystemContext;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.remoting.support.DefaultRemoteInvocationExecutor;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationExecutor;
import org.springframework.remoting.support.RemoteInvocationFactory;

import java.lang.reflect.InvocationTargetException;

/**
 * Part of the SOA stand-in: the caller's {@link SystemContext} travels with each remote call and
 * is set on the serving thread for the duration of the call.
 */
public class SoaContextInvocation implements RemoteInvocationFactory, RemoteInvocationExecutor {

    private static final String COMPANY_ID = "companyId";
    private static final String LOCALE = "locale";

    private final RemoteInvocationExecutor target = new DefaultRemoteInvocationExecutor();

    @Override
    public RemoteInvocation createRemoteInvocation(MethodInvocation methodInvocation) {
        RemoteInvocation invocation = new RemoteInvocation(methodInvocation);
        invocation.addAttribute(COMPANY_ID, SystemContext.getCompanyId());
        invocation.addAttribute(LOCALE, SystemContext.getLocale());
        return invocation;
    }

    @Override
    public Object invoke(RemoteInvocation invocation, Object targetObject)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        SystemContext.setCompanyId((Long) invocation.getAttribute(COMPANY_ID));
        SystemContext.setLocale((String) invocation.getAttribute(LOCALE));
        try {
            return target.invoke(invocation, targetObject);
        } finally {
            SystemContext.clean();
        }
    }
}
