/*
 * Serves a web request that looks up the current company's shop channel map and returns it through
 * the base action's success wrapper.
 */
package com.calvatro.ad.action.util;

import com.calvatro.ad.business.read.manage.ChannelReadManage;
import com.calvatro.ad.web.util.BaseAction;
import com.calvatro.user.client.api.DomainContainer;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/channel")
public class ChannelReadAction extends BaseAction {

	@Autowired
	private ChannelReadManage channelReadManage;

	/**
	 * 店铺渠道集合（所属公司下）
	 * @return
	 */
	@RequestMapping("/queryChannelMap")
	@ResponseBody
    public Object queryChannelMap() {
        // The company comes from DomainContainer rather than from a request parameter, since this
        // method takes none.
        Long companyId = DomainContainer.getCompanyId();
        Map<String, Object> channelMap = channelReadManage.queryChannelMap(companyId);
        // The map goes unchanged into successReturnObject.
        return this.successReturnObject(channelMap);
    }
}
