package com.calvatro.ad.interfaces.write;

/**
 * 示例接口
 */
public interface SOAExampleWrite {

    /**
     * 示例测试接口
     * @param input
     */
    public int test(int input) ;
}
