/*
 * Serializable bean describing one floor: id, code, name, component type, sort order, ad code,
 * page type, creator and updater, and the list of platforms it applies to. All fields are boxed
 * and start null, and the setters store values unchecked.
 */
package com.calvatro.ad.model.po;

import java.io.Serializable;
import java.util.List;

public class FloorPO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until assigned; nothing in this class generates or checks it.
     */
    private Long id;
    private String floorCode;
    private String floorName;
    private Integer componentType;
    /**
     * Ordering value only; this class does no sorting.
     */
    private Integer sortNo;
    private String adCode;
    /**
     * Held as a Long, while the platform codes in platforms are Integers.
     */
    private Long pageType;
    /**
     * The creator and updater each keep an id and a username, and each is set separately.
     */
    private Long createBy;
    private String createUsername;
    private Long updateBy;
    private String updateUsername;
    /**
     * The setter keeps the caller's list, not a copy, so later changes to that list show through
     * getPlatforms. Null and empty lists are both accepted.
     */
    private List<Integer> platforms;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFloorCode() {
        return floorCode;
    }

    public void setFloorCode(String floorCode) {
        this.floorCode = floorCode;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public Integer getComponentType() {
        return componentType;
    }

    public void setComponentType(Integer componentType) {
        this.componentType = componentType;
    }

    public Integer getSortNo() {
        return sortNo;
    }

    public void setSortNo(Integer sortNo) {
        this.sortNo = sortNo;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public Long getPageType() {
        return pageType;
    }

    public void setPageType(Long pageType) {
        this.pageType = pageType;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public List<Integer> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<Integer> platforms) {
        this.platforms = platforms;
    }
}
