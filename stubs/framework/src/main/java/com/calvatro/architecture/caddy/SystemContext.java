package com.calvatro.architecture.caddy;

/**
 * Stand-in for the framework's thread-scoped system context: the company and locale of the
 * current request or remote call.
 */
public class SystemContext {

    private static final ThreadLocal<Long> COMPANY_ID = new ThreadLocal<>();
    private static final ThreadLocal<String> LOCALE = new ThreadLocal<>();

    public static Long getCompanyId() {
        return COMPANY_ID.get();
    }

    public static void setCompanyId(Long companyId) {
        COMPANY_ID.set(companyId);
    }

    public static String getLocale() {
        return LOCALE.get();
    }

    public static void setLocale(String locale) {
        LOCALE.set(locale);
    }

    public static void clean() {
        COMPANY_ID.remove();
        LOCALE.remove();
    }
}
