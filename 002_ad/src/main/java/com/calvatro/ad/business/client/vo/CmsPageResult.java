package com.calvatro.ad.business.client.vo;

import java.io.Serializable;

public class CmsPageResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

}
