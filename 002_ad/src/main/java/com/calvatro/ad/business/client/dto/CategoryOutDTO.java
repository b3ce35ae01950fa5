/*
 * Carries one category node as a serializable object: its codes, path strings, display flags and
 * sort order. The children list holds nodes of the same type, so nodes can nest into a tree. Apart
 * from the static serial UID getter, every member is a plain getter or setter that stores or
 * returns the reference as given, and toString prints every field except children.
 */
package com.calvatro.ad.business.client.dto;

import java.io.Serializable;
import java.util.List;

public class CategoryOutDTO implements Serializable {
    /**
     * A fixed UID keeps the serialized form compatible between sender and receiver; changing it
     * makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 6622752867062107417L;
    
    private Long id;
    private String categoryCode;
    /**
     * Path strings are kept as given; nothing here splits them or checks them against parentId or
     * level.
     */
    private String fullIdPath;
    private String fullNamePath;
    /**
     * The flags are Integer rather than boolean, so each one can also be null when unset.
     */
    private Integer isHighlight;
    private Integer isLeaves;
    private Integer isVisible;
    private Integer level;
    private Integer listSort;
    private String name;
    private Long parentId;
    private String pictureUrl;
    private String thirdCode;
    private Integer type;
    /**
     * Set separately from parentId; nothing here derives one from the other.
     */
    private Long firstCategoryId;
    
    /**
     * Nested nodes of the same type; null until set, and toString leaves it out, so printing a
     * node does not recurse through the tree.
     */
    private List<CategoryOutDTO> children;

    /**
     * Static accessor for the serialization constant, so it returns the same value for every
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this node's children.
     */
    public List<CategoryOutDTO> getChildren() {
        return children;
    }

    /**
     * Stores the given list without copying it, so later edits by the caller show up here.
     */
    public void setChildren(List<CategoryOutDTO> children) {
        this.children = children;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public Long getFirstCategoryId() {
        return firstCategoryId;
    }

    public void setFirstCategoryId(Long firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public String getFullIdPath() {
        return fullIdPath;
    }

    public void setFullIdPath(String fullIdPath) {
        this.fullIdPath = fullIdPath;
    }

    public String getFullNamePath() {
        return fullNamePath;
    }

    public void setFullNamePath(String fullNamePath) {
        this.fullNamePath = fullNamePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsLeaves() {
        return isLeaves;
    }

    public void setIsLeaves(Integer isLeaves) {
        this.isLeaves = isLeaves;
    }

    public Integer getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getListSort() {
        return listSort;
    }

    public void setListSort(Integer listSort) {
        this.listSort = listSort;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(Integer isHighlight) {
        this.isHighlight = isHighlight;
    }

    /**
     * Builds a one-line dump of the scalar fields with String values in quotes; null fields print
     * as null.
     */
    @Override
    public String toString() {
        return "CategoryOutDTO{" +
                "id=" + id +
                ", categoryCode='" + categoryCode + '\'' +
                ", fullIdPath='" + fullIdPath + '\'' +
                ", fullNamePath='" + fullNamePath + '\'' +
                ", isHighlight=" + isHighlight +
                ", isLeaves=" + isLeaves +
                ", isVisible=" + isVisible +
                ", level=" + level +
                ", listSort=" + listSort +
                ", name='" + name + '\'' +
                ", parentId=" + parentId +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", thirdCode='" + thirdCode + '\'' +
                ", type=" + type +
                ", firstCategoryId=" + firstCategoryId +
                '}';
    }
}
