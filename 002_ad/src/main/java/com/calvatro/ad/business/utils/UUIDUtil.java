/*
 * Each of the three methods returns SEQUtil.getUUID() directly, so all of them yield values from
 * the same generator.
 */
package com.calvatro.ad.business.utils;

import com.calvatro.architecture.oseq.client.SEQUtil;

public class UUIDUtil {

	public static  long getNext(String seqName) throws Exception {
		return SEQUtil.getUUID();

	}
	
	public static  long getNext(String seqName,long maxValue) throws Exception {
		
		return SEQUtil.getUUID();
		
	}
	
	public static  long getUUID(String seqName) throws Exception {
		
		return SEQUtil.getUUID();
		
	}
	
	
}
