/*
 * Carries one floor entry of a page as a serializable bundle of values: page type, floor id, code
 * and name, a list of platform strings, component type, sort number, an ad code, and the ids and
 * usernames of whoever created and last updated it. Each getter and setter stores and returns its
 * value as given, with no checks, defaults or derived values. A field that is never set reads back
 * as null.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;
import java.util.List;

public class PageFloorDTO implements Serializable {

    /**
     * Fixed at 1, so Java serialization keeps reading streams written before fields were added or
     * removed, and a field absent from the stream arrives as null.
     */
    private static final long serialVersionUID = 1L;

    private Long pageType;
    private Long floorId;
    /**
     * The setter keeps the caller's list reference rather than a copy, so later edits to that list
     * show through this object. The list itself must be serializable for this object to serialize.
     */
    private List<String> plateforms;
    private Long createBy;
    private String createUsername;
    private Long updateBy;
    private String updateUsername;
    private Integer componentType;
    /**
     * Boxed, so it can be null, and unboxing an unset value into an int throws
     * NullPointerException.
     */
    private Integer sortNo;
    private String floorCode;
    private String floorName;
    private String adCode;

    public Long getPageType() {
        return pageType;
    }

    public void setPageType(Long pageType) {
        this.pageType = pageType;
    }

    public Long getFloorId() {
        return floorId;
    }

    public void setFloorId(Long floorId) {
        this.floorId = floorId;
    }

    public List<String> getPlateforms() {
        return plateforms;
    }

    public void setPlateforms(List<String> plateforms) {
        this.plateforms = plateforms;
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

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
