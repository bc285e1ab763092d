/*
 * Stored pair of a category id and a question id, kept under a local auto-increment key.
 */
package com.lorreria.stsq.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import lombok.Data;

/**
 * 按分类的收藏
 */
@Data
@Entity
public class MyFavoriteQuestionByTypeEntity {
    @Id(autoincrement = true)
    private Long _id;
    private int categoryId;
    private int questionId;
}
