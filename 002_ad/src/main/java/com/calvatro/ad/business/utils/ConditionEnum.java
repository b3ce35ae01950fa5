/*
 * Turns one ConditionValueDTO into a pair of comparison objects: an ADProfileFieldCompare for
 * profile search and a CommunityProfileFieldCompare for community search. Each constant implements
 * both ConditionService methods, so the constant chosen fixes the shape of the comparison: one
 * value, two values, a list, or no value. In most constants the operator comes from the DTO's
 * select string, not from the constant's own name. The exceptions are all and checkbox, which fix
 * the operator themselves.
 */
package com.calvatro.ad.business.utils;

import com.google.common.collect.Lists;
import com.calvatro.ad.business.remote.ConditionService;
import com.calvatro.ad.business.remote.model.ADProfileFieldCompare;
import com.calvatro.ad.business.remote.model.CommunityProfileField;
import com.calvatro.ad.business.remote.model.CommunityProfileFieldCompare;
import com.calvatro.ad.business.remote.model.SearchCompare;
import com.calvatro.ad.model.dto.ConditionValueDTO;
import com.calvatro.architecture.caddy.SystemContext;

/**
 * @Description:
 * 枚举类作为策略模式的适配器，返回可服务的ConditionService
 **/
public enum  ConditionEnum implements ConditionService {

    /**
     * Single-value shape: the profile side carries getValue plus the operator that
     * SearchCompare.valueOf resolves from getSelect, so the operator follows select and not the
     * constant name.
     */
    et(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            // getSelect must hold a name that SearchCompare.valueOf accepts, otherwise no
            // comparison is built.
            return new ADProfileFieldCompare(children.getValue(), SearchCompare.valueOf(children.getSelect()));
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            // The community side ignores select and always compares content_id against the single
            // value.
            return new CommunityProfileFieldCompare(CommunityProfileField.content_id,children.getValue());
        }
    },
    /**
     * Same construction as et: single value from getValue, operator from select, community side on
     * content_id.
     */
    not_et(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(children.getValue(), SearchCompare.valueOf(children.getSelect()));
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            return new CommunityProfileFieldCompare(CommunityProfileField.content_id,children.getValue());
        }
    },
    /**
     * Same single-value construction as et.
     */
    gt_et(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(children.getValue(), SearchCompare.valueOf(children.getSelect()));
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            return new CommunityProfileFieldCompare(CommunityProfileField.content_id,children.getValue());
        }
    },
    /**
     * Same single-value construction as et.
     */
    lt_et(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(children.getValue(), SearchCompare.valueOf(children.getSelect()));
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            return new CommunityProfileFieldCompare(CommunityProfileField.content_id,children.getValue());
        }
    },
    /**
     * Same single-value construction as et.
     */
    gt(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(children.getValue(), SearchCompare.valueOf(children.getSelect()));
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            return new CommunityProfileFieldCompare(CommunityProfileField.content_id,children.getValue());
        }
    },
    /**
     * Same single-value construction as et.
     */
    lt(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(children.getValue(), SearchCompare.valueOf(children.getSelect()));
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            return new CommunityProfileFieldCompare(CommunityProfileField.content_id,children.getValue());
        }
    },
    /**
     * The profile side ignores the DTO entirely and builds an et comparison against the company id
     * from SystemContext.
     */
    all(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(SystemContext.getCompanyId(), SearchCompare.et);
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            // The community side still calls getValue, so children must be non-null here even
            // though the profile side never reads it.
            return new CommunityProfileFieldCompare(CommunityProfileField.content_id,children.getValue());
        }
    },
    /**
     * Two-value shape: entries 0 and 1 of getValues are passed in that order, and any extra
     * entries are ignored. For example, values {"10","20"} give a comparison built from "10" and
     * "20". Fewer than two entries make the array access fail.
     */
    between(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(children.getValues()[0],children.getValues()[1], SearchCompare.valueOf(children.getSelect()));
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            // The community side does not use the two values; it compares content_id against
            // getValue.
            return new CommunityProfileFieldCompare(CommunityProfileField.content_id,children.getValue());
        }
    },
    /**
     * List shape: Guava's Lists.newArrayList copies the values array into a new ArrayList, and the
     * operator still comes from select.
     */
    in(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(Lists.newArrayList(children.getValues()),SearchCompare.valueOf(children.getSelect()));
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            // Unlike the single-value constants, the community side here also gets the list and
            // the operator.
            return new CommunityProfileFieldCompare(Lists.newArrayList(children.getValues()),SearchCompare.valueOf(children.getSelect()));
        }
    },
    /**
     * Same list construction as in, with the operator taken from select.
     */
    not_in(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(Lists.newArrayList(children.getValues()),SearchCompare.valueOf(children.getSelect()));
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            return new CommunityProfileFieldCompare(Lists.newArrayList(children.getValues()),SearchCompare.valueOf(children.getSelect()));
        }
    },
    /**
     * Multi-choice values always use SearchCompare.in, whatever select holds, so select is never
     * parsed here.
     */
    checkbox(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(Lists.newArrayList(children.getValues()),SearchCompare.in);
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            return new CommunityProfileFieldCompare(Lists.newArrayList(children.getValues()),SearchCompare.in);
        }
    },
    /**
     * No-value shape: only the operator from select is passed. The community side returns a
     * compare built by the no-argument constructor.
     */
    is_not_null(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(SearchCompare.valueOf(children.getSelect()));
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            return new CommunityProfileFieldCompare();
        }
    },
    /**
     * Same no-value construction as is_not_null.
     */
    is_null(){
        @Override
        public ADProfileFieldCompare getProfileFieldCompare(ConditionValueDTO children) {
            return new ADProfileFieldCompare(SearchCompare.valueOf(children.getSelect()));
        }

        @Override
        public CommunityProfileFieldCompare getCommunityCompare(ConditionValueDTO children) {
            return new CommunityProfileFieldCompare();
        }
    };

}
