/*
 * Plain Lombok holder filled by Gson; it is not a greenDAO entity, so it has no table of its own.
 */
package com.lorreria.stsq.mvp.model.entity;

import lombok.Data;

/**
 * 试卷中的一个分类：题数、顺序和题目序号范围 startSeq..endSeq（服务端数据）
 */
@Data
public class PaperCategoryEntity {
    private int paperId;
    private int categoryId;
    private String categoryName;
    private int cnt;
    private int order;
    private int startSeq;
    private int endSeq;
}
