/*
 * Loads the category layout of one paper, turns it into answer-sheet rows for the view and keeps
 * the result in a static cache shared by every presenter instance. getPaperCategorys renders from
 * the cache when the cached paper id matches and a list is present. Otherwise it clears the cache,
 * fetches the categories on an IO thread and, on the main thread, converts them, stores them with
 * setData and renders them. convert also rebuilds the seq-to-question map that setQuestionDone and
 * getQuestion read, so those find questions only after a convert has run for the current paper.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.activity.view.IAnswerSheetView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.entity.PaperCategoryEntity;
import com.lorreria.stsq.mvp.model.entity.Response;
import com.lorreria.stsq.ui.bean.AnswerSheetPaperCategoryBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AnswerSheetPresenter extends BasePresenter<IAnswerSheetView> {


    private QuestionApiService questionApiService;

    @Inject
    public AnswerSheetPresenter(Context context, QuestionApiService questionApiService, DaoSession daoSession){
        super(context);
        this.context = context;
        this.questionApiService = questionApiService;
    }

    public void getPaperCategorys(final int paperId){
        Logger.i("getPaperCategorys paperId : %s", paperId);

        // A cache hit needs both checks because clear resets the id to 0 and the list to null. For
        // example, after setData(12, list) a call with 12 renders at once without a request, while
        // a call with 13 falls through and refetches.
        if(AnswerSheetCache.getPaperId() == paperId && AnswerSheetCache.get() != null){
            mView.renderPaperCategories(AnswerSheetCache.get());
        }else {
            // Clearing first empties the question map and the per-category positions, so
            // getQuestion returns null for the old paper's seqs while the new request is pending.
            AnswerSheetCache.clear();
            questionApiService.getPaperCategory(paperId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<List<PaperCategoryEntity>>>() {
                        @Override
                        public void onCompleted() {
                            Logger.i("on complete ..");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged: the view gets nothing, and the cache list
                            // stays null, so the next call requests again.
                            Logger.e(e.toString());
                        }

                        @Override
                        public void onNext(Response<List<PaperCategoryEntity>> response) {
                            // convert sorts the response list in place and refills questionMap,
                            // which must happen before setData stores the list that the map's
                            // entries belong to.
                            AnswerSheetPaperCategoryBean dataBean = AnswerSheetCache.convert(response.getData());
                            AnswerSheetCache.setData(paperId,dataBean.paperCategories);
                            mView.renderPaperCategories(dataBean.paperCategories);
                        }
                    });
        }
    }

    /**
     * Process-wide answer-sheet state with static fields only; every reader and writer sees the
     * same data whichever presenter set it.
     */
    public static class AnswerSheetCache{

        /**
         * Null means no data is loaded, which getPaperCategorys treats as a cache miss.
         */
        private static List<AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory> list;
        /**
         * Keyed by seq across all categories; if two categories cover the same seq, the later one
         * in sorted order replaces the earlier entry.
         */
        private static Map<Integer, AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory.AnswerSheetQuestion> questionMap = new HashMap<>();
        /**
         * Maps a category to a question id. setData and clear empty it, but convert does not.
         */
        private static Map<Integer, Integer> currQuestionByCategory = new HashMap<>();

        /**
         * Holds 0 after clear.
         */
        private static int paperId;


        /**
         * Leaves questionMap untouched, so callers must run convert on the same data first or
         * getQuestion will not match the stored list.
         */
        public static void setData(int paperId, List<AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory> list){
            AnswerSheetCache.paperId = paperId;
            AnswerSheetCache.list = list;
            currQuestionByCategory.clear();
            Logger.i("setData ....");
        }

        public static int getPaperId() {
            return paperId;
        }

        public static List<AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory> get(){
            return list;
        }

        public static void clear(){
            list = null;
            paperId = 0;

            questionMap.clear();
            currQuestionByCategory.clear();
        }

        public static AnswerSheetPaperCategoryBean convert(List<PaperCategoryEntity> paperCategoryEntities){

            // The map is rebuilt from scratch on every call, and the sort below reorders the
            // caller's list itself rather than a copy.
            questionMap.clear();
            // sort by order, ascending
            Collections.sort(paperCategoryEntities, new Comparator<PaperCategoryEntity>() {
                @Override
                public int compare(PaperCategoryEntity o1, PaperCategoryEntity o2) {
                    return o1.getOrder() > o2.getOrder() ? 1 : -1;
                }
            });

            AnswerSheetPaperCategoryBean bean = new AnswerSheetPaperCategoryBean();

            bean.paperCategories = new ArrayList<>();
            for (PaperCategoryEntity paperCategoryEntity:paperCategoryEntities) {

                AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory apc = new AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory();
                apc.category = paperCategoryEntity.getCategoryName();

                apc.questions = new ArrayList<>();
                // The seq range is inclusive at both ends: startSeq 1 and endSeq 5 give five
                // questions numbered 1 to 5, and an endSeq below startSeq gives a category with no
                // questions.
                for (int i = paperCategoryEntity.getStartSeq(); i <= paperCategoryEntity.getEndSeq(); i++) {
                    AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory.AnswerSheetQuestion q = new AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory.AnswerSheetQuestion();
                    q.seq = i;
                    q.category = apc.category;
                    q.categoryId = paperCategoryEntity.getCategoryId();

                    // The map and the category list hold the same question objects, so a later
                    // setQuestionDone change is visible in the list already handed to the view.
                    questionMap.put(q.seq, q);
                    apc.questions.add(q);
                }

                bean.paperCategories.add(apc);
            }

            return bean;
        }

        public static void setQuestionDone(int seq, String myAnswer, String corrAnswer,int questionId){
            // An unknown seq changes nothing and is only logged.
            if(questionMap.get(seq)!= null) {
                AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory.AnswerSheetQuestion question = questionMap.get(seq);
                question.done = true;
                question.questionId = questionId;
                question.myAnswer = myAnswer;
                question.corrAnswer = corrAnswer;

            }else {
                Logger.e("answer sheet data err, seq :%s not exists!",seq);
            }
        }

        public static AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory.AnswerSheetQuestion getQuestion(int seq){
            return questionMap.get(seq);
        }

        public static void setCurrQuestionByCategory(Integer category,Integer questionId){
            currQuestionByCategory.put(category,questionId);
        }

        public static int getCurrQuestionByCategory(int category){
            // Returns 0 when no question was recorded for the category, including after setData or
            // clear.
            return currQuestionByCategory.get(category) == null ? 0 : currQuestionByCategory.get(category);
    }
    }
}
