/*
 * Stored row that links paper, category and question ids, keyed by an auto-increment _id.
 */
package com.lorreria.stsq.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import lombok.Data;

/**
 * 我的收藏
 */
@Data
@Entity
public class MyFavoriteQuestionEntity {
    @Id(autoincrement = true)
    private Long _id;
    private int paperId;
    private int categoryId;
    private int questionId;
}
