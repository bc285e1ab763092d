/*
 * Carries the result of one answered question. Lombok supplies getters, setters, equals, hashCode,
 * toString and a constructor taking all five fields in declaration order.
 */
package com.lorreria.stsq.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * File: QuestionCompleteEvent
 */

@Data
@AllArgsConstructor
public class QuestionCompleteEvent {
    //试卷id（题库）
    private int  paperId  ;

    private int  questionId  ;
    //正确答案
    private  String  corrAnswer   ;
    //我的答案
    private  String myAnswer  ;
    //是否正确
    private int isCorr  ;

}
