/*
 * Declares a listing of domain records and a lookup that maps a code and a DomainTypeEnum to one
 * domain String.
 */
package com.calvatro.ad.business.read.manage;

import com.calvatro.ad.model.constant.DomainTypeEnum;
import com.calvatro.ad.model.dto.DomainInfoOutDTO;

import java.util.List;

public interface DomainFacade {
	
	public List<DomainInfoOutDTO> getDomainList();
	
	public String getAccessDomain(String code, DomainTypeEnum domainType);
	
}
