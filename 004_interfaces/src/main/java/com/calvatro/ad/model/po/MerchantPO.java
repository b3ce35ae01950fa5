/*
 * Serializable merchant node with a name, id, tree-node id, level and parent id, plus a list of
 * child merchants, so a nested merchant tree can travel as one graph.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;
import java.util.List;

public class MerchantPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private Long id;
    private Long merchantTreeNodeId;
    /**
     * No range is enforced for level.
     */
    private Integer level;
    /**
     * Stored as the caller's reference and null until set. Nothing here checks that a child's
     * parentId matches this node's id.
     */
    private List<MerchantPO> children;
    private Long parentId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantTreeNodeId() {
        return merchantTreeNodeId;
    }

    public void setMerchantTreeNodeId(Long merchantTreeNodeId) {
        this.merchantTreeNodeId = merchantTreeNodeId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public List<MerchantPO> getChildren() {
        return children;
    }

    public void setChildren(List<MerchantPO> children) {
        this.children = children;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
