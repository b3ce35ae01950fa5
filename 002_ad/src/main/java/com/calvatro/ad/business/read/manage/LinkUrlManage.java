/*
 * Declares link-URL generation over a list of AdSourceVO driven by an AdSourceKey. It comes in a
 * single form and a batch form, and both return void.
 */
package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.business.utils.AdSourceKey;
import com.calvatro.ad.model.vo.AdSourceVO;

import java.util.List;

/**
 * 生成link_url，内部代码处理版（硬编码）
 */
public interface LinkUrlManage {

    void generateLinkUlr(List<AdSourceVO> adSourceList,AdSourceKey adSourceKey) throws Exception;



    void batchGenerateLinkUlr(List<AdSourceVO> adSourceList,AdSourceKey adSourceKey) throws Exception;

}
