/*
 * Holds userId, questionId, the answer text and an int isCorrect flag under an auto-increment _id.
 */
package com.lorreria.stsq.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import lombok.Data;

/**
 * 用户作答记录，每次作答一行
 */
@Data
@Entity
public class UserAnswerEntity {
    @Id(autoincrement = true)
    private Long _id;
    private int userId;
    private int questionId;
    private String userAnswer;
    private int isCorrect;
}
