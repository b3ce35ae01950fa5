/*
 * Holds the field keys that a profile tag search can name, each constant carrying the string key
 * that get() returns. Most keys are spelled the same as their constant names, so the string and
 * the constant name are interchangeable for them. The two doctor location fields break that
 * pattern, so any code that turns a constant into a search field name should call get() rather
 * than name().
 */
package com.calvatro.ad.business.remote.model;

import java.io.Serializable;

/**
 * 用户画像标签属性
 */
public enum ProfileField implements Serializable {

    doctor_id("doctor_id"),
    phone("phone"),
    full_name("full_name"),
    virtual_service_num("virtual_service_num"),
    dept_name("dept_name"),
    title_name("title_name"),
    org_name("org_name"),
    /**
     * The key drops the doctor_ prefix: get() returns "province_name" while name() returns
     * "doctor_province_name", and the same holds for doctor_city_name below.
     */
    doctor_province_name("province_name"),
    doctor_city_name("city_name"),
    work_exp("work_exp"),
    school("school"),
    association_name("association_name"),
    disease_name("disease_name"),

    open_service("open_service"),
    dept_point("dept_point"),
    company_id("company_id"),

    content_type("content_type"),
    content_level("content_level"),

    factLabelCodes_search("factLabelCodes_search"),
    modelLabelCodes_search("modelLabelCodes_search"),
    predictLabelCodes_search("predictLabelCodes_search"),


    hospital_level("hospital_level"),
    hospital_nature("hospital_nature"),
    hospital_type("hospital_type"),

    medical_city_name("medical_city_name"),
    medical_province_name("medical_province_name"),
    diseases("diseases"),
    org_rank("org_rank"),


    standard_dept_name("standard_dept_name"),
    dept("dept"),
    disease("disease"),

    answer_topic1("answer_topic1"),
    answer_topic2("answer_topic2"),
    answer_topic3("answer_topic3"),
    answer_topic4("answer_topic4"),
    answer_topic5("answer_topic5"),
    answer_topic6("answer_topic6"),
    answer_topic7("answer_topic7"),
    answer_disease("answer_disease"),
    content_disease("content_disease"),
    content_topic1("content_topic1"),
    content_topic2("content_topic2"),
    content_topic3("content_topic3"),
    content_topic4("content_topic4"),
    content_topic5("content_topic5"),
    content_topic6("content_topic6"),
    content_topic7("content_topic7"),
    paper_disease("paper_disease"),
    paper_dept("paper_dept"),


    manualLabelCodes_search("manualLabelCodes_search");

    /**
     * Set once by the constructor; get() is the only way to read it.
     */
    private String key;

    ProfileField(String key){
        this.key = key;
    }

    public String get(){
        return key;
    }



}
