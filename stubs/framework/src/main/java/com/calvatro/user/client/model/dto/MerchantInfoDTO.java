package com.calvatro.user.client.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the sign-in service's merchant info: the merchants the user may act for.
 */
public class MerchantInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<AuthMerchantDTO> authMerchantList;

    public List<AuthMerchantDTO> getAuthMerchantList() {
        return authMerchantList;
    }

    public void setAuthMerchantList(List<AuthMerchantDTO> authMerchantList) {
        this.authMerchantList = authMerchantList;
    }
}
