package com.calvatro.user.client.api;

import com.calvatro.user.client.model.dto.MerchantInfoDTO;
import com.calvatro.user.client.model.dto.UserInfo;

/**
 * Stand-in for the sign-in service's employee of the current request, filled by
 * {@link SignInFilter}.
 */
public class EmployeeContainer {

    static final ThreadLocal<UserInfo> USER_INFO = new ThreadLocal<>();

    public static UserInfo getUserInfo() {
        return USER_INFO.get();
    }

    public static MerchantInfoDTO getMerchantInfo() {
        return UserContainer.getMerchantInfo();
    }
}
