/*
 * Holds answer-sheet data as a list of categories, each with a title and its questions; each
 * question carries its id, category, sequence number, correct answer, the user's answer and a done
 * flag.
 */
package com.lorreria.stsq.ui.bean;

import com.lorreria.stsq.mvp.model.entity.PaperCategoryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerSheetPaperCategoryBean {

    public static class AnswerSheetPaperCategory {

        public static class AnswerSheetQuestion {
            public Integer questionId;
            public String category;
            public Integer categoryId;
            public Integer seq;
            /**
             * Both answers start as empty strings, so a new question has an answer of length zero
             * and can be compared with equals without a null check; the answer-sheet adapter
             * treats length zero as unanswered.
             */
            public String corrAnswer = "";
            public String myAnswer = "";
            /**
             * The adapter's in-progress styling reads only this flag, not the answers.
             */
            public boolean done = false;
        }

        public String category;
        public List<AnswerSheetQuestion> questions;
    }


    public List<AnswerSheetPaperCategory> paperCategories;

    public AnswerSheetPaperCategoryBean recontruct(List<PaperCategoryEntity> paperCategoryEntities) {
        Map<String, List<AnswerSheetPaperCategory.AnswerSheetQuestion>> categoryRemap
                = new HashMap<String, List<AnswerSheetPaperCategory.AnswerSheetQuestion>>();

        for (PaperCategoryEntity paperCategoryEntity : paperCategoryEntities) {
            String category = paperCategoryEntity.getCategoryName();
            if (!categoryRemap.containsKey(category)) {
                categoryRemap.put(category, new ArrayList<AnswerSheetPaperCategory.AnswerSheetQuestion>());
            }
            List<AnswerSheetPaperCategory.AnswerSheetQuestion> questions = categoryRemap.get(category);
            AnswerSheetPaperCategory.AnswerSheetQuestion question = new AnswerSheetPaperCategory.AnswerSheetQuestion();
        }

        return null;
    }
}
