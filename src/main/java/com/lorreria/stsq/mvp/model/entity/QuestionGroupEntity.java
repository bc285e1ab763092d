/*
 * One stored stem text row, linked to a question by questionId under its own auto-increment key.
 */
package com.lorreria.stsq.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import lombok.Data;

/**
 * 组合题材干
 */
@Data
@Entity
public class QuestionGroupEntity {
    @Id(autoincrement = true)
    private Long _id;
    private int questionId;
    private String content;
}
