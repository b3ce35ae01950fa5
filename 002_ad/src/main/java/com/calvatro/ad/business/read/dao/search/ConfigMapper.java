/*
 * Declares one query that returns Config rows for an untyped Map of parameters.
 */
package com.calvatro.ad.business.read.dao.search;

import com.calvatro.ad.model.dto.Config;

import java.util.List;
import java.util.Map;

public interface ConfigMapper {

	List<Config> queryAllConfigData(Map param) throws Exception;
}
