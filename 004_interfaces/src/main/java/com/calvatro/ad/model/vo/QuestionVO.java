package com.calvatro.ad.model.vo;

import java.io.Serializable;

public class QuestionVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so an id that was never set reads as null, not 0.
     */
    private Long questionId;

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }
}
