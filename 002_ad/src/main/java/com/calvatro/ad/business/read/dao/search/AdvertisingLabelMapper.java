/*
 * Declares one query that takes an untyped Map of parameters and returns AdvertisingLabel rows.
 * Because the Map is raw, its keys are not checked at compile time.
 */
package com.calvatro.ad.business.read.dao.search;

import com.calvatro.ad.model.vo.AdvertisingLabel;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface AdvertisingLabelMapper {

	List<AdvertisingLabel> getAdvertisingLabels(Map paramMap) throws SQLException;
}
