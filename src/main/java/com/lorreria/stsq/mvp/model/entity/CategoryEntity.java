/*
 * greenDAO table row with Lombok accessors; _id is the local auto-increment key, separate from the
 * int id.
 */
package com.lorreria.stsq.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import lombok.Data;

/**
 * 题目分类，本地记录收藏数和错题数
 */
@Data
@Entity
public class CategoryEntity {
    @Id(autoincrement = true)
    private Long _id;
    private int id;
    private String categoryName;
    private int total;
    private int favoriteCnt;
    private int wrongCnt;
}
