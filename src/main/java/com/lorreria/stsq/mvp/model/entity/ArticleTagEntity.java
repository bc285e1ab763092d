/*
 * Lombok data holder for one tag name with its count.
 */
package com.lorreria.stsq.mvp.model.entity;

import lombok.Data;

/**
 * 文章标签及其文章数（服务端数据）
 */
@Data
public class ArticleTagEntity {
    private String tagName;
    private int count;
}
