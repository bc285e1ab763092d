/*
 * Stored row keyed by an auto-increment _id that ties paper, category and question ids to the
 * execCnt counter.
 */
package com.lorreria.stsq.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import lombok.Data;

/**
 * 错题本，execCnt 为答错次数
 */
@Data
@Entity
public class WrongQuestionEntity {
    @Id(autoincrement = true)
    private Long _id;
    private int paperId;
    private int categoryId;
    private int questionId;
    private int execCnt;
}
