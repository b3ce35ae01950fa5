package com.calvatro.soa;

/**
 * Stand-in for the framework's SOA result helper.
 */
public class SoaUtil {

    public static <T> OutputDTO<T> resultSucess(T data) {
        OutputDTO<T> output = new OutputDTO<>();
        output.setCode("0");
        output.setData(data);
        return output;
    }
}
