/*
 * Serializable type that declares no fields beyond its fixed version identifier.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class CategoryTreeNodePO implements Serializable {

    private static final long serialVersionUID = 1L;

}
