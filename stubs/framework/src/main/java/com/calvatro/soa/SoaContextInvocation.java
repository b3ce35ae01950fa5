package com.calvatro.soa;

import com.calvatro.architecture.caddy.SystemContext;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.remoting.support.DefaultRemoteInvocationExecutor;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationExecutor;
import org.springframework.remoting.support.RemoteInvocationFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the SOA stand-in: the caller's {@link SystemContext} travels with each remote call and
 * is set on the serving thread for the duration of the call. Lists and maps in a result travel as
 * plain lists and maps, whatever view of a collection the service returned.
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
            return portable(target.invoke(invocation, targetObject));
        } finally {
            SystemContext.clean();
        }
    }

    private static Object portable(Object value) {
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(portable(item));
            }
            return copy;
        }
        if (value instanceof Map) {
            Map<Object, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(entry.getKey(), portable(entry.getValue()));
            }
            return copy;
        }
        return value;
    }
}
