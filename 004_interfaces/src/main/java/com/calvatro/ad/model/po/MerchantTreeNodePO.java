/*
 * Serializable flat tree node with an id, parentId and level. It holds no child list, so the only
 * link between nodes is a parentId pointing at another node's id.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;

public class MerchantTreeNodePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parentId;
    private Integer level;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
