/*
 * Declares the server's endpoints as Retrofit methods. Each returns an RxJava Observable of a
 * Response envelope, and with the plain RxJava adapter the request runs only when something
 * subscribes, on the subscribing thread. Paged lists take the last id already seen. Question
 * navigation steps from a current id, either within a paper's category or across all papers in a
 * category.
 */
package com.lorreria.stsq.mvp.model.api;

import com.lorreria.stsq.mvp.model.entity.ArticleEntity;
import com.lorreria.stsq.mvp.model.entity.ArticleTagEntity;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.mvp.model.entity.PaperCategoryEntity;
import com.lorreria.stsq.mvp.model.entity.PaperEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;
import com.lorreria.stsq.mvp.model.entity.Response;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 题库服务端接口
 */
public interface QuestionApiService {

    /** 历年试卷，分页：id 大于 fromId 的一页 */
    @GET("papers")
    Observable<Response<List<PaperEntity>>> getPapers(@Query("fromId") int fromId);

    /** 试卷的分类及每类的题目序号范围 */
    @GET("paper/categories")
    Observable<Response<List<PaperCategoryEntity>>> getPaperCategory(@Query("paperId") int paperId);

    /** 全部分类及题目总数 */
    @GET("categories")
    Observable<Response<List<CategoryEntity>>> getCategories();

    @GET("question")
    Observable<Response<QuestionEntity>> getQuestionDetail(@Query("id") int questionId);

    /**
     * Finds a question by paper and sequence number instead of by id.
     */
    @GET("question/seq")
    Observable<Response<QuestionEntity>> getQuestionDetailBySeq(@Query("paperId") int paperId, @Query("seq") int seq);

    /** 试卷内某分类中 id 在 currId 之后的一题 */
    @GET("question/next")
    Observable<Response<QuestionEntity>> getQuestionDetailNext(@Query("paperId") int paperId, @Query("categoryId") int categoryId, @Query("currId") int currId);

    /**
     * Mirror of getQuestionDetailNext, stepping to the question before currId.
     */
    @GET("question/prev")
    Observable<Response<QuestionEntity>> getQuestionDetailPrev(@Query("paperId") int paperId, @Query("categoryId") int categoryId, @Query("currId") int currId);

    /** 跨试卷、按分类的下一题 */
    @GET("category/question/next")
    Observable<Response<QuestionEntity>> getQuestionByCategoryNext(@Query("categoryId") int categoryId, @Query("currId") int currId);

    /**
     * Mirror of getQuestionByCategoryNext, stepping in the other direction.
     */
    @GET("category/question/prev")
    Observable<Response<QuestionEntity>> getQuestionByCategoryPrev(@Query("categoryId") int categoryId, @Query("currId") int currId);

    /** 某标签的文章，分页：id 大于 lastId 的一页 */
    @GET("articles/tag")
    Observable<Response<List<ArticleEntity>>> getQueryArticleByTag(@Query("tag") String tag, @Query("lastId") int lastId);

    /**
     * Free-text article search; Retrofit URL-encodes the text, and a null text leaves the query
     * parameter out.
     */
    @GET("articles/search")
    Observable<Response<List<ArticleEntity>>> getQueryArticle(@Query("text") String text);

    @GET("articles/random")
    Observable<Response<List<ArticleEntity>>> getSomeRandomArticle();

    /**
     * Lists the tags with their article counts.
     */
    @GET("articles/tags")
    Observable<Response<List<ArticleTagEntity>>> getArticleTags();
}
