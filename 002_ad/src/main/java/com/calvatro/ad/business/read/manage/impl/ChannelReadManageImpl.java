/*
 * Spring service that loads a company's channels through the mapper and indexes them by channel
 * code in a new map. Query failures are logged and swallowed, so callers get an empty or partly
 * filled map instead of an exception.
 */
package com.calvatro.ad.business.read.manage.impl;

import com.calvatro.ad.business.read.dao.ad.ChannelReadMapper;
import com.calvatro.ad.business.read.manage.ChannelReadManage;
import com.calvatro.ad.model.po.Channel;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ChannelReadManageImpl implements ChannelReadManage{
	private Logger log = LoggerFactory.getLogger(ChannelReadManageImpl.class);

    @Autowired
    private ChannelReadMapper channelReadMapper;


	@Override
	public Map<String, Object> queryChannelMap(Long companyId) {
		Map<String,Object> resultMap = new HashMap<>();
		try {
			List<Channel> channelList = channelReadMapper.queryChannelList(companyId);
			// A duplicate code keeps the last channel in list order, and a null code becomes the
			// HashMap's null key.
			for (Channel channel : channelList) {
				resultMap.put(channel.getChannelCode(), channel);
			}
		} catch (Exception e) {
			OdyExceptionFactory.log(e);
			log.error(e.getMessage(),e);
		}
		return resultMap;
	}

}
