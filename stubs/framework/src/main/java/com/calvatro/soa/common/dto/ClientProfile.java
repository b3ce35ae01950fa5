package com.calvatro.soa.common.dto;

import java.io.Serializable;

/**
 * Stand-in for the framework class of this name: a plain bean with only the members this project calls.
 */
public class ClientProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    private String domainName;
    private String serviceAppName;
    private String clientAppName;
    private String serviceName;
    private String serviceVersion;
    private Long timeout;
    private Long readTimeout;
    private Boolean clientThrottle;
    private Boolean redoAble;

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getServiceAppName() {
        return serviceAppName;
    }

    public void setServiceAppName(String serviceAppName) {
        this.serviceAppName = serviceAppName;
    }

    public String getClientAppName() {
        return clientAppName;
    }

    public void setClientAppName(String clientAppName) {
        this.clientAppName = clientAppName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public Long getTimeout() {
        return timeout;
    }

    public void setTimeout(Long timeout) {
        this.timeout = timeout;
    }

    public Long getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(Long readTimeout) {
        this.readTimeout = readTimeout;
    }

    public Boolean getClientThrottle() {
        return clientThrottle;
    }

    public void setClientThrottle(Boolean clientThrottle) {
        this.clientThrottle = clientThrottle;
    }

    public Boolean getRedoAble() {
        return redoAble;
    }

    public void setRedoAble(Boolean redoAble) {
        this.redoAble = redoAble;
    }
}
