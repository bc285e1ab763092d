/*
 * Plain Lombok data class that Gson fills from article JSON by field name.
 */
package com.lorreria.stsq.mvp.model.entity;

import lombok.Data;

/**
 * 文章（服务端数据，不落库）
 */
@Data
public class ArticleEntity {
    private int id;
    private String title;
    private String url;
    private String tag;
    private String screateDt;
}
