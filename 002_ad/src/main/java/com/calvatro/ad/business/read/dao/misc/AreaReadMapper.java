/*
 * Declares a single unfiltered query that loads area rows as AreaPO objects.
 */
package com.calvatro.ad.business.read.dao.misc;

import com.calvatro.ad.model.po.AreaPO;

import java.util.List;

public interface AreaReadMapper {

	List<AreaPO> getAreaData() throws Exception;

}
