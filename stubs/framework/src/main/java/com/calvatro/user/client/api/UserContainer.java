package com.calvatro.user.client.api;

import com.calvatro.user.client.model.dto.DomainInfoDTO;
import com.calvatro.user.client.model.dto.MerchantInfoDTO;

/**
 * Stand-in for the sign-in service's user of the current request, filled by {@link SignInFilter}.
 */
public class UserContainer {

    static final ThreadLocal<DomainInfoDTO> DOMAIN_INFO = new ThreadLocal<>();
    static final ThreadLocal<MerchantInfoDTO> MERCHANT_INFO = new ThreadLocal<>();

    public static DomainInfoDTO getDomainInfo() {
        return DOMAIN_INFO.get();
    }

    public static MerchantInfoDTO getMerchantInfo() {
        return MERCHANT_INFO.get();
    }
}
