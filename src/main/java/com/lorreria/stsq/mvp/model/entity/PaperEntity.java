/*
 * greenDAO entity; the auto-increment _id is the local key, while id, the counts and the
 * isCurrDoing int are ordinary columns.
 */
package com.lorreria.stsq.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import lombok.Data;

/**
 * 试卷，本地记录完成数、错题数和是否为当前试卷
 */
@Data
@Entity
public class PaperEntity {
    @Id(autoincrement = true)
    private Long _id;
    private int id;
    private String paperName;
    private int questionTotal;
    private int completedCnt;
    private int wrongCnt;
    private int isCurrDoing;
}
