/*
 * Holds a paper's name and its questions grouped by category, where each group carries the
 * category name and id, a total and its question entities; Lombok generates the accessors.
 */
package com.lorreria.stsq.mvp.model.entity.rsp;

import com.lorreria.stsq.mvp.model.entity.QuestionEntity;

import java.util.List;

import lombok.Data;

@Data
public class PaperQuestionsResponse {

    private Paper paper;

    @Data
    public static class CategoryQuestion {
        private String category;
        private int categoryId;
        private int total;
        private List<QuestionEntity> questions;
    }

    @Data
    public static class Paper {
        private String name;
        private List<CategoryQuestion> questions;
    }

}
