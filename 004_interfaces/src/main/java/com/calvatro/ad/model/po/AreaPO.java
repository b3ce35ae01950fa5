/*
 * Serializable bean for one area node; it can hold child nodes of the same type, so a whole area
 * tree can travel as one object graph.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;
import java.util.List;

public class AreaPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer level;
    private Long code;
    private Long parentCode;
    private String name;
    /**
     * The setter keeps the caller's list, not a copy. The field stays null until set, so check it
     * before walking the tree.
     */
    private List<AreaPO> chridren;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public Long getParentCode() {
        return parentCode;
    }

    public void setParentCode(Long parentCode) {
        this.parentCode = parentCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaPO> getChridren() {
        return chridren;
    }

    public void setChridren(List<AreaPO> chridren) {
        this.chridren = chridren;
    }
}
