package com.lorreria.stsq.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * File: ShowQuestionDetailEvent
 * 答题卡点击某一题时发出, 让题目详情页显示该题.
 */

@Data
@AllArgsConstructor
public class ShowQuestionDetailEvent {
    //题号（试卷内序号）
    private int seq;
    //题目id, 为0时按序号查找
    private int questionId;
    //题型id
    private int categoryId;
    //题型名称
    private String category;

}
