/*
 * Stored option row; questionId links it to its question, and several rows can share one
 * questionId.
 */
package com.lorreria.stsq.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import lombok.Data;

/**
 * 试题选项，tag 为 A-D
 */
@Data
@Entity
public class QuestionOptionEntity {
    @Id(autoincrement = true)
    private Long _id;
    private int questionId;
    private String tag;
    private String text;
}
