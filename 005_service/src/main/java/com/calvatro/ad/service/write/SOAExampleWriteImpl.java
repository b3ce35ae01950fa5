/*
 * Spring bean registered with the SOA framework as the write-side implementation of the example
 * interface, whose one operation squares its argument.
 */
package com.calvatro.ad.service.write;

import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.ad.interfaces.write.SOAExampleWrite;

import org.springframework.stereotype.Service;

/**
 * @Description soa框架服务接口实现，分为写和读接口，通常要加上@Service
 */
@Service("SOAExampleWriteImpl")
@SoaServiceRegister(desc = "SOAExampleWriteImpl", interfaceClass = SOAExampleWrite.class)
public class SOAExampleWriteImpl implements SOAExampleWrite {


    @Override
    public int test(int i) {
        // Plain int multiplication, so 3 gives 9, but values beyond 46340 in magnitude overflow
        // and wrap without error.
        return i * i;
    }
}
