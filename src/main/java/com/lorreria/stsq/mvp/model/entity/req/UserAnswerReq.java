/*
 * Carries one user's answer to a question, with a correctness flag, as a Lombok data object built
 * through an all-arguments constructor.
 */
package com.lorreria.stsq.mvp.model.entity.req;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * userId:xx
 "questionId": xx,
 "userAnswer": “xx”,
 "isCorrect":1,
 */
@Data
@AllArgsConstructor
public class UserAnswerReq {
    private long userId;
    private int questionId;
    private String userAnswer;
    private int isCorrect;
}
