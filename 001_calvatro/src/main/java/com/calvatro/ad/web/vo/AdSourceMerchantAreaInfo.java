package com.calvatro.ad.web.vo;

import java.io.Serializable;

public class AdSourceMerchantAreaInfo implements Serializable {

    private static final long serialVersionUID = 1L;

}
