/*
 * Returns one page of floors as a list of FloorPO persistence objects together with a totalItem
 * count. The count is a separate field, not derived from the list size, so the two can differ.
 */
package com.calvatro.ad.model.dto;

import com.calvatro.ad.model.po.FloorPO;
import java.io.Serializable;
import java.util.List;

public class FloorDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<FloorPO> floors;
    private Integer totalItem;

    public List<FloorPO> getFloors() {
        return floors;
    }

    public void setFloors(List<FloorPO> floors) {
        this.floors = floors;
    }

    public Integer getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(Integer totalItem) {
        this.totalItem = totalItem;
    }
}
