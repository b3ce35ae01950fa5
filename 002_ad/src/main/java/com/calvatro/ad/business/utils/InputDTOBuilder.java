/*
 * Wraps one parameter object as the data of a new InputDTO. create rejects null through
 * Validate.notNull, param replaces the held value and returns the builder for chaining, and every
 * call to build makes a new InputDTO.
 */
package com.calvatro.ad.business.utils;

import com.calvatro.soa.InputDTO;

import org.apache.commons.lang3.Validate;

public class InputDTOBuilder<T> {

    private T inputParam;

    public InputDTOBuilder<T> param(T param) {
        inputParam = param;
        return this;
    }

    public InputDTO build() {
        InputDTO result = new InputDTO();
        result.setData(inputParam);
        return result;
    }

    public static InputDTOBuilder create(Object inputPara) {
        Validate.notNull(inputPara,"不能创建空对象");
        InputDTOBuilder b = new InputDTOBuilder();
        b.param(inputPara);
        return b;
    }
}
