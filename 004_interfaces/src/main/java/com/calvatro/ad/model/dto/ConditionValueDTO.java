/*
 * Represents one node of a condition tree: String attributes plus a children array of the same
 * type, so nodes can nest to any depth. Arrays are stored and returned as the same instances, with
 * no copying.
 */
package com.calvatro.ad.model.dto;

import java.io.Serializable;

public class ConditionValueDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String action;
    /**
     * A leaf can carry a null or an empty array, so any walk over the tree must handle both.
     * Because setChildren accepts any array, a node can even be placed inside itself.
     */
    private ConditionValueDTO[] children;
    private String[] names;
    private String select;
    private String type;
    private String key;
    /**
     * value holds one String and values holds an array; both may be set at once, and nothing here
     * chooses between them.
     */
    private String value;
    private String[] values;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ConditionValueDTO[] getChildren() {
        return children;
    }

    public void setChildren(ConditionValueDTO[] children) {
        this.children = children;
    }

    public String[] getNames() {
        return names;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }
}
