/*
 * Read contract that exposes a company's channels as a map keyed by channel code.
 */
package com.calvatro.ad.business.read.manage;

import java.util.Map;

public interface ChannelReadManage {


	/**
	 * 获取推广渠道，按渠道编码映射
	 */
	Map<String,Object> queryChannelMap(Long companyId);
}
