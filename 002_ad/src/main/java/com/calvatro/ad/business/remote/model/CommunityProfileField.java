/*
 * Lists the community content fields a search condition can compare against. Each constant carries
 * a string key identical to its own name, which get() returns. There are fifty-two constants:
 * twelve single fields, then twenty numbered content topics and twenty numbered answer topics.
 */
package com.calvatro.ad.business.remote.model;

import java.io.Serializable;

public enum CommunityProfileField implements Serializable {
    content_id("content_id"),
    content_topic("content_topic"),
    content_level("content_level"),
    content_disease("content_disease"),
    paper_disease("paper_disease"),
    paper_dept("paper_dept"),
    refute_rumour("refute_rumour"),
    company_id("company_id"),
    factLabelCodes_search("factLabelCodes_search"),
    modelLabelCodes_search("modelLabelCodes_search"),
    predictLabelCodes_search("predictLabelCodes_search"),
    manualLabelCodes_search("manualLabelCodes_search"),

    /**
     * Twenty content topics numbered 1 to 20 with no gaps.
     */
    content_topic1("content_topic1"),
    content_topic2("content_topic2"),
    content_topic3("content_topic3"),
    content_topic4("content_topic4"),
    content_topic5("content_topic5"),
    content_topic6("content_topic6"),
    content_topic7("content_topic7"),
    content_topic8("content_topic8"),
    content_topic9("content_topic9"),
    content_topic10("content_topic10"),
    content_topic11("content_topic11"),
    content_topic12("content_topic12"),
    content_topic13("content_topic13"),
    content_topic14("content_topic14"),
    content_topic15("content_topic15"),
    content_topic16("content_topic16"),
    content_topic17("content_topic17"),
    content_topic18("content_topic18"),
    content_topic19("content_topic19"),
    content_topic20("content_topic20"),

    /**
     * Twenty answer topics, also numbered 1 to 20.
     */
    answer_topic1("answer_topic1"),
    answer_topic2("answer_topic2"),
    answer_topic3("answer_topic3"),
    answer_topic4("answer_topic4"),
    answer_topic5("answer_topic5"),
    answer_topic6("answer_topic6"),
    answer_topic7("answer_topic7"),
    answer_topic8("answer_topic8"),
    answer_topic9("answer_topic9"),
    answer_topic10("answer_topic10"),
    answer_topic11("answer_topic11"),
    answer_topic12("answer_topic12"),
    answer_topic13("answer_topic13"),
    answer_topic14("answer_topic14"),
    answer_topic15("answer_topic15"),
    answer_topic16("answer_topic16"),
    answer_topic17("answer_topic17"),
    answer_topic18("answer_topic18"),
    answer_topic19("answer_topic19"),
    answer_topic20("answer_topic20");

    /**
     * Set once by the constructor and never changed afterward.
     */
    private String key;

    CommunityProfileField(String key) {
        this.key = key;
    }

    /**
     * Returns the key string. Every key equals its constant's name, so get() and name() give the
     * same text; for example content_topic3 returns "content_topic3".
     */
    public String get(){
        return key;
    }

}
