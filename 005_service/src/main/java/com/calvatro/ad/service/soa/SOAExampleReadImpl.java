/*
 * Exposes SOAExampleRead as a Spring bean that is registered as an SOA service.
 */
package com.calvatro.ad.service.soa;

import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.ad.interfaces.read.SOAExampleRead;

import org.springframework.stereotype.Service;

@Service("SOAExampleReadImpl")
@SoaServiceRegister(desc = "SOAExampleReadImpl", interfaceClass = SOAExampleRead.class)
public class SOAExampleReadImpl implements SOAExampleRead {

	@Override
	public int test(int i) {
		// The int multiplication wraps on overflow: test(46341) gives -2147479015.
		return i * i;
	}

}
