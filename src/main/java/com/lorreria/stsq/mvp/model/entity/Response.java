package com.lorreria.stsq.mvp.model.entity;

import lombok.Data;

/**
 * Envelope of every question-bank server answer; data is null when nothing matches.
 */
@Data
public class Response<T> {
    /**
     * Callers must handle a null data value when nothing matches.
     */
    private T data;
}
