/*
 * greenDAO entity that is also used as the API payload; seq is held as a String here.
 */
package com.lorreria.stsq.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

import lombok.Data;

/**
 * 试题；选项和组合题材干另存于各自的表
 */
@Data
@Entity
public class QuestionEntity {
    @Id(autoincrement = true)
    private Long _id;
    private int id;
    private int paperId;
    private int categoryId;
    private String seq;
    private String stem;
    private String answer;
    private String analyse;
    private int isFavorite;
    private String myAnswer;
    /**
     * Transient fields get no column, so a question read from the database has options and
     * groupStem null until code fills them.
     */
    @Transient
    private List<QuestionOptionEntity> options;
    @Transient
    private QuestionGroupEntity groupStem;
}
