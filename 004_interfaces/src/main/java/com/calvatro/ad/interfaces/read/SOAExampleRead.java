package com.calvatro.ad.interfaces.read;

/**
 * 示例接口
 */
public interface SOAExampleRead {

    /**
     * 示例测试接口
     * @param input
     */
    public int test(int input) ;
}
