/*
 * Serializable class with no fields beyond its serialization version number.
 */
package com.calvatro.ad.model.vo;

import java.io.Serializable;

public class FloorVO implements Serializable {

    private static final long serialVersionUID = 1L;

}
