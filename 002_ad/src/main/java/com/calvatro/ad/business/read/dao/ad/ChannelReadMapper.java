/*
 * Read-side MyBatis mapper with one query that returns a company's promotion channels, bound to
 * companyId.
 */
package com.calvatro.ad.business.read.dao.ad;

import com.calvatro.ad.model.po.Channel;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ChannelReadMapper {
	
	/**
	 * 获取推广渠道列表
	 * @throws Exception 
	 */
	List<Channel> queryChannelList(@Param("companyId") Long companyId) throws Exception;
}
