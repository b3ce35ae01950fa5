package com.calvatro.user.client.api;

/**
 * Stand-in for the sign-in service's company of the current request, filled by
 * {@link SignInFilter}.
 */
public class DomainContainer {

    static final ThreadLocal<Long> COMPANY_ID = new ThreadLocal<>();

    public static Long getCompanyId() {
        return COMPANY_ID.get();
    }
}
