/*
 * Loads questions for a quiz screen and keeps the user's local progress attached to them. Five
 * loaders fetch a question over the network, using the I/O thread for the request and the main
 * thread for delivery. Each then looks up the same id in the local question table: when a row
 * exists, its favorite flag and saved answer are copied onto the server object, and otherwise the
 * server object is stored through QuestionManager. The favorites-next walk and both wrong-book
 * walks read only local tables, stepping to the nearest question id above or below the current
 * one. saveMyAnswer and removeWrong keep wrong-book rows and each category's wrong counter in
 * step, while favorite changes go through FavoriteQuestionManager.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.activity.view.ITestView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.CategoryEntityDao;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.dao.MyFavoriteQuestionByTypeEntityDao;
import com.lorreria.stsq.mvp.model.dao.MyFavoriteQuestionEntityDao;
import com.lorreria.stsq.mvp.model.dao.QuestionEntityDao;
import com.lorreria.stsq.mvp.model.dao.QuestionGroupEntityDao;
import com.lorreria.stsq.mvp.model.dao.QuestionOptionEntityDao;
import com.lorreria.stsq.mvp.model.dao.UserAnswerEntityDao;
import com.lorreria.stsq.mvp.model.dao.WrongQuestionEntityDao;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.mvp.model.entity.MyFavoriteQuestionEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionGroupEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionOptionEntity;
import com.lorreria.stsq.mvp.model.entity.Response;
import com.lorreria.stsq.mvp.model.entity.WrongQuestionEntity;
import com.lorreria.stsq.mvp.model.manager.FavoriteQuestionManager;
import com.lorreria.stsq.mvp.model.manager.QuestionManager;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the question screen. It loads the next or previous question from the server or the
 * local greenDAO store, merges in local state, and records favorites and wrong answers. Every
 * result reaches the view through initQuestionSub or showNoDataView, and a failed request through
 * snack.
 */
public class TestPresenter extends BasePresenter<ITestView> {
    /**
     * Remote source; every call returns a Response whose getData carries the question.
     */
    private QuestionApiService questionApiService;
    /**
     * All DAO fields are taken from the single DaoSession passed to the constructor, so every read
     * and write in this presenter goes through that one session.
     */
    private QuestionEntityDao questionEntityDao;
    private QuestionOptionEntityDao questionOptionEntityDao;
    private QuestionGroupEntityDao questionGroupEntityDao;
    private UserAnswerEntityDao userAnswerEntityDao;
    private MyFavoriteQuestionByTypeEntityDao myFavoriteQuestionByTypeEntityDao;
    private MyFavoriteQuestionEntityDao myFavoriteQuestionEntityDao;
    private CategoryEntityDao categoryEntityDao;
    private WrongQuestionEntityDao wrongQuestionEntityDao;
    /**
     * Favorite add and cancel go through this manager, which is built over the favorite, question
     * and category tables.
     */
    private FavoriteQuestionManager favoriteQuestionManager;
    /**
     * Stores server questions that have no local row yet, together with their options and group
     * rows.
     */
    private QuestionManager questionManager;

    /**
     * The injector calls this with the context, API service and session; see
     * TestPresenter_Factory.
     */
    @Inject
    public TestPresenter(Context context, QuestionApiService questionApiService, DaoSession session) {
        super(context);
        this.questionApiService = questionApiService;
        questionEntityDao =session.getQuestionEntityDao();
        questionOptionEntityDao = session.getQuestionOptionEntityDao();
        questionGroupEntityDao = session.getQuestionGroupEntityDao();
        userAnswerEntityDao = session.getUserAnswerEntityDao();
        myFavoriteQuestionByTypeEntityDao = session.getMyFavoriteQuestionByTypeEntityDao();
        myFavoriteQuestionEntityDao = session.getMyFavoriteQuestionEntityDao();
        categoryEntityDao = session.getCategoryEntityDao();
        wrongQuestionEntityDao = session.getWrongQuestionEntityDao();

        // The managers are built only after the DAO fields are assigned, because they receive
        // those fields as arguments and would get nulls otherwise.
        favoriteQuestionManager = new FavoriteQuestionManager(myFavoriteQuestionEntityDao, questionEntityDao,
                categoryEntityDao);
        questionManager = new QuestionManager(questionEntityDao, questionOptionEntityDao, questionGroupEntityDao);

    }

    /**
     * Fetches the question after currId within a paper and category. paperId and categoryId are
     * set before saveNewQuestion, so a newly stored row carries them, and saveMyAnswer later
     * copies them into wrong-book rows.
     */
    public void getQuestionDetailNext(int paperId, int categoryId, int currId){

        // The request runs on the I/O scheduler, and callbacks come back on the main thread so
        // that mView can be touched.
        questionApiService.getQuestionDetailNext(paperId, categoryId, currId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Response<QuestionEntity>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any network or parse failure ends here: a snack is shown and the view is given
                // no question.
                mView.snack("加载失败");
            }

            @Override
            public void onNext(Response<QuestionEntity> questionEntityResponse) {
                // Any exception in the merge is only logged, and the view keeps its current
                // question. For example, null data fails on getId.
                try{
                    QuestionEntity questionEntity = questionEntityResponse.getData();
                    // greenDAO's unique() returns null when no row matches and throws if more than
                    // one does.
                    QuestionEntity entity = questionEntityDao.queryBuilder()
                            .where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();
                    questionEntity.setPaperId(paperId);
                    questionEntity.setCategoryId(categoryId);
                    // Example: if the local row has isFavorite 1 and myAnswer "B", the server copy
                    // is shown starred with B chosen. The local row itself is not rewritten.
                    if(entity!=null){
                        questionEntity.setIsFavorite(entity.getIsFavorite());
                        questionEntity.setMyAnswer(entity.getMyAnswer());
                    }else{
                        // First sighting of this id: the server copy becomes the local row.
                        questionManager.saveNewQuestion(questionEntity);
                    }
                    mView.initQuestionSub(questionEntity);
                }catch (Exception e){
                    Logger.e("1题目展示失败:%s",e.toString());
                }
            }
        });

    }


    /**
     * Backward counterpart of getQuestionDetailNext, with the same merge and the same failure
     * handling.
     */
    public void getQuestionDetailPrev(int paperId, int categoryId, int currId){
        Logger.i("getQuestionDetailNext , paperId: "+paperId);
        questionApiService.getQuestionDetailPrev(paperId, categoryId, currId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Response<QuestionEntity>>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.i("getQuestionDetailNext onError ..");
                    // Same failure path as the forward loader: a snack is shown and
                    // initQuestionSub is not called.
                    mView.snack("加载失败");
                }

                @Override
                public void onNext(Response<QuestionEntity> questionEntityResponse) {
                    Logger.i("getQuestionDetailNext onNext ..");
                    try{
                        QuestionEntity questionEntity = questionEntityResponse.getData();
                        QuestionEntity entity = questionEntityDao.queryBuilder()
                                .where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();
                        questionEntity.setPaperId(paperId);
                        questionEntity.setCategoryId(categoryId);
                        if(entity!=null){
                            questionEntity.setIsFavorite(entity.getIsFavorite());
                            questionEntity.setMyAnswer(entity.getMyAnswer());
                        }else{
                            questionManager.saveNewQuestion(questionEntity);
                        }
                        mView.initQuestionSub(questionEntity);
                    }catch (Exception e){
                        Logger.e("2题目展示失败:%s",e.toString());
                    }
                }
            });

    }

    /**
     * 收藏-获取 前一个题
     * @param categoryId
     * @param currQuestionId
     */
    public void getMyFavoriteQuestionByCategoryPrev(final int categoryId, int currQuestionId){
        // Filters favorites by category and by questionId below currQuestionId, then sorts
        // descending with limit 1 to get the nearest lower id. With favorites 3, 7 and 12 and a
        // current id of 10, it picks 7.
        QueryBuilder<MyFavoriteQuestionEntity> qb = myFavoriteQuestionEntityDao.queryBuilder();
        qb.where(MyFavoriteQuestionEntityDao.Properties.CategoryId.eq(categoryId),
                MyFavoriteQuestionEntityDao.Properties.QuestionId.lt(currQuestionId));
        List<MyFavoriteQuestionEntity> questionEntities = qb.orderDesc(MyFavoriteQuestionEntityDao.Properties.QuestionId).limit(1).list();
        Logger.i("getMyFavoriteQuestionByCategoryPrev  categoryId : "+categoryId+", currQuestionId: "+currQuestionId+" size:"+questionEntities.size());
        if(questionEntities.size()>0) {
            final MyFavoriteQuestionEntity nextQuestion = questionEntities.get(0);
            // Only the id comes from the local favorite row; the question body is fetched from the
            // server.
            questionApiService.getQuestionDetail(nextQuestion.getQuestionId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<QuestionEntity>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.i("getQuestionDetail onError ..");
                            mView.snack("加载失败");
                        }

                        @Override
                        public void onNext(Response<QuestionEntity> questionEntityResponse) {
                            Logger.i("getQuestionDetail onNext ..");
                            try{
                                QuestionEntity questionEntity = questionEntityResponse.getData();
                                QuestionEntity entity = questionEntityDao.queryBuilder()
                                        .where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();
                                // Only categoryId is set here; paperId stays as the server sent
                                // it.
                                questionEntity.setCategoryId(categoryId);
                                if(entity!=null){
                                    questionEntity.setIsFavorite(entity.getIsFavorite());
                                    questionEntity.setMyAnswer(entity.getMyAnswer());
                                }else{
                                    questionManager.saveNewQuestion(questionEntity);
                                }
                                mView.initQuestionSub(questionEntity);
                            }catch (Exception e){
                                Logger.e("3题目展示失败:%s",e.toString());
                            }
                        }
                    });

        } else {
            // With no lower favorite, null is passed to initQuestionSub rather than calling
            // showNoDataView.
            mView.initQuestionSub(null);
        }
    }

    /**
     * 收藏-获取 后一个题
     * @param categoryId
     * @param currQuestionId
     */
    public void getMyFavoriteQuestionByCategoryNext(final int categoryId, int currQuestionId){
        // qb.and joins both conditions. With favorites 3, 7 and 12, a current id of 7 yields 12,
        // and a current id of 12 yields nothing, which leads to showNoDataView.
        QueryBuilder<MyFavoriteQuestionEntity> qb = myFavoriteQuestionEntityDao.queryBuilder();
        qb.where(qb.and(MyFavoriteQuestionEntityDao.Properties.CategoryId.eq(categoryId),
                MyFavoriteQuestionEntityDao.Properties.QuestionId.gt(currQuestionId)));
        List<MyFavoriteQuestionEntity> questionEntities = qb.orderAsc(MyFavoriteQuestionEntityDao.Properties.QuestionId).limit(1).list();
        Logger.i("getMyFavoriteQuestionByCategoryNext  categoryId : "+categoryId+", currQuestionId: "+currQuestionId+" size:"+questionEntities.size());
        if(questionEntities.size()>0) {
            MyFavoriteQuestionEntity questionEntity = questionEntities.get(0);
            // This direction reads the question entirely from the local store, with no network
            // call.
            QuestionEntity entity = questionEntityDao.queryBuilder()
                    .where(QuestionEntityDao.Properties.Id.eq(questionEntity.getQuestionId())).unique();
            // If the favorite row points to a question id that has no local row, the view is not
            // called at all.
            if(entity!=null) {
                // Options are loaded by question id and attached to the entity. The group stem is
                // set only when a group row exists.
                List<QuestionOptionEntity> options = questionOptionEntityDao.queryBuilder().where(QuestionOptionEntityDao.Properties.QuestionId.eq(questionEntity.getQuestionId())).list();
                entity.setOptions(options);
                QuestionGroupEntity group = questionGroupEntityDao.queryBuilder().where(QuestionGroupEntityDao.Properties.QuestionId.eq(entity.getId())).unique();
                if(group!=null){
                    entity.setGroupStem(group);
                }
                mView.initQuestionSub(entity);
            }
        } else {
            mView.showNoDataView();
        }
    }

    /**
     * 按分类-获取后一个题
     * @param categoryId
     * @param currId
     */
    public void getQuestionByCategoryNext(final int categoryId, int currId){
        // Forward walk by category alone; the merge matches the paper loaders but sets no paperId.
        Logger.i("getQuestionByCategoryNext , categoryId: "+categoryId+", currId: "+currId);
        questionApiService.getQuestionByCategoryNext(categoryId, currId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<QuestionEntity>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("getQuestionDetailNext onError ..");
                        // On failure a snack is shown; no question is passed to the view.
                        mView.snack("加载失败");
                    }

                    @Override
                    public void onNext(Response<QuestionEntity> questionEntityResponse) {
                        Logger.i("getQuestionDetailNext onNext ..");
                        try{
                            QuestionEntity questionEntity = questionEntityResponse.getData();
                            QuestionEntity entity = questionEntityDao.queryBuilder()
                                    .where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();
                            questionEntity.setCategoryId(categoryId);
                            if(entity!=null){
                                questionEntity.setIsFavorite(entity.getIsFavorite());
                                questionEntity.setMyAnswer(entity.getMyAnswer());
                            }else{
                                questionManager.saveNewQuestion(questionEntity);
                            }
                            mView.initQuestionSub(questionEntity);
                        }catch (Exception e){
                            Logger.e("4题目展示失败:%s",e.toString());
                        }
                    }
                });

    }

    /**
     * 按分类-获取前一个题
     * @param categoryId
     * @param currId
     */
    public void getQuestionByCategoryPrev(final int categoryId, int currId){
        // Backward walk by category alone, mirroring getQuestionByCategoryNext.
        Logger.i("getQuestionByCategoryPrev , categoryId: "+categoryId+", currId:"+currId);
        questionApiService.getQuestionByCategoryPrev(categoryId, currId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<QuestionEntity>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("getQuestionDetailNext onError ..");
                        // On failure a snack is shown; no question is passed to the view.
                        mView.snack("加载失败");
                    }

                    @Override
                    public void onNext(Response<QuestionEntity> questionEntityResponse) {
                        Logger.i("getQuestionDetailNext onNext ..");
                        try{
                            QuestionEntity questionEntity = questionEntityResponse.getData();
                            QuestionEntity entity = questionEntityDao.queryBuilder()
                                    .where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();
                            questionEntity.setCategoryId(categoryId);
                            if(entity!=null){
                                questionEntity.setIsFavorite(entity.getIsFavorite());
                                questionEntity.setMyAnswer(entity.getMyAnswer());
                            }else{
                                questionManager.saveNewQuestion(questionEntity);
                            }
                            mView.initQuestionSub(questionEntity);
                        }catch (Exception e){
                            Logger.e("5题目展示失败:%s",e.toString());
                        }
                    }
                });

    }
    /**
     * <br> Description: 收藏动画
     */
    public void startFavoriteAnim(View view , AnimationEndListener listener){
        // The pulse runs for 500 ms, and the listener, if non-null, is called when it ends.
        addScaleAnim(view , 500,listener);
    }

    /**
     * 保存我的答案，答错时记入错题本
     */
    public void saveMyAnswer(int questionId ,String myAnswer){
        // myAnswer must be non-null, because equals is called on it below. If there is no local
        // row for questionId, nothing is recorded.
        QuestionEntity entity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionId)).unique();
        if(entity!=null){
            entity.setMyAnswer(myAnswer);
            // The answer is written before the wrong-book check, so a wrong answer is kept too and
            // later restored by the loaders' merge.
            questionEntityDao.update(entity);
            // Exact, case-sensitive string comparison: "b" against a stored "B" counts as wrong.
            if(!myAnswer.equals(entity.getAnswer())){
                // 插入到错题本表
                WrongQuestionEntity wrongEntity =wrongQuestionEntityDao.queryBuilder()
                        .where(WrongQuestionEntityDao.Properties.QuestionId.eq(entity.getId())).unique();
                // Example: the first wrong answer creates a row with execCnt 1 and raises the
                // category's wrongCnt by 1. A second wrong answer makes execCnt 2 and leaves
                // wrongCnt unchanged.
                if(wrongEntity==null){
                    wrongEntity = new WrongQuestionEntity();
                    wrongEntity.setCategoryId(entity.getCategoryId());
                    wrongEntity.setExecCnt(1);
                    wrongEntity.setPaperId(entity.getPaperId());
                    wrongEntity.setQuestionId(entity.getId());
                    wrongQuestionEntityDao.save(wrongEntity);
                    // The category counter rises only when a wrong-book row is created, so it
                    // counts distinct wrong questions, not attempts.
                    CategoryEntity categoryEntity = categoryEntityDao.queryBuilder().where(CategoryEntityDao.Properties.Id.eq(entity.getCategoryId())).unique();
                    if(categoryEntity!=null){
                        categoryEntity.setWrongCnt(categoryEntity.getWrongCnt() + 1);
                        categoryEntityDao.update(categoryEntity);
                    }
                }else{
                    // A repeat miss only bumps this question's attempt count.
                    wrongEntity.setExecCnt(wrongEntity.getExecCnt()+1);
                    wrongQuestionEntityDao.update(wrongEntity);
                }
            }
        }
    }
    /**
     * <br> Description: 心跳动画
     */
    private void addScaleAnim(View view, long duration, final AnimationEndListener listener) {
        // Both axes shrink to half size, return to normal, overshoot to 1.2 and settle at 1. The
        // keyframes are spread evenly over the animation's progress.
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f, 1f,1.2f,1f);
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f, 1f,1.2f,1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animX, animY);
        animatorSet.setDuration(duration);
        // The null check lets callers pass no listener.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) listener.onAnimationEnd(animation);
            }
        });
        animatorSet.start();
    }

    /**
     * Delegates to FavoriteQuestionManager with the paper, category and question ids.
     */
    public void setQuestionFavorite(int  paperId , int  categoryId , int  questionId){
        favoriteQuestionManager.addFavoriteQuestion(paperId, categoryId, questionId);
    }

    /**
     * Delegates to FavoriteQuestionManager, which reverses setQuestionFavorite.
     */
    public void cancelQuestionFavorite(int  paperId , int  categoryId , int  questionId){
        favoriteQuestionManager.cancelFavorite(paperId, categoryId, questionId);
    }

    /**
     * Reads the local flag only. Only the value 1 counts as a favorite, and an unknown id gives
     * false.
     */
    public boolean isFavorite(int questionId){
        QuestionEntity entity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionId)).unique();
        if(entity != null){
            return entity.getIsFavorite() == 1;
        }
        return false;
    }
    /**
     * Lets callers act once the pulse animation ends, for example to change the star icon.
     */
    public interface AnimationEndListener {
        void onAnimationEnd(Animator animation);

    }

    /**
     * Returns true only when the wrong-book row is deleted, the category exists and its count is
     * above 0 and gets lowered. The row is deleted even when false is returned, and the count
     * never goes below zero.
     */
    public boolean removeWrong(int questionId, int categoryId){
        QueryBuilder<WrongQuestionEntity> qb =    wrongQuestionEntityDao.queryBuilder();
        qb.where(WrongQuestionEntityDao.Properties.QuestionId.eq(questionId));
        WrongQuestionEntity en =   qb.unique();
        if(en != null){
            wrongQuestionEntityDao.delete(en);
            CategoryEntity cateEntity =  categoryEntityDao.queryBuilder().where(CategoryEntityDao.Properties.Id.eq(categoryId)).unique();
            if(cateEntity != null){
                if(cateEntity.getWrongCnt() > 0) {
                    cateEntity.setWrongCnt(cateEntity.getWrongCnt() - 1);
                    categoryEntityDao.update(cateEntity);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Forward walk over the local wrong book to the nearest wrong question above currId. When
     * there is none, or its question row is missing, the view is not called.
     */
    public void getWrongQuestionByCategoryNext(final int categoryId, int currId){
        QueryBuilder<WrongQuestionEntity> qb =    wrongQuestionEntityDao.queryBuilder();
        qb.where(qb.and(WrongQuestionEntityDao.Properties.CategoryId.eq(categoryId),
                WrongQuestionEntityDao.Properties.QuestionId.gt(currId)));
        // unique() together with limit(1) returns at most one row: the nearest later question.
        WrongQuestionEntity  wrongQuestionEntity =  qb.orderAsc(WrongQuestionEntityDao.Properties.QuestionId).limit(1).unique();
        if(wrongQuestionEntity != null){
            QuestionEntity entity = questionEntityDao.queryBuilder()
                    .where(QuestionEntityDao.Properties.Id.eq(wrongQuestionEntity.getQuestionId())).unique();
            if(entity!=null) {
                List<QuestionOptionEntity> options = questionOptionEntityDao.queryBuilder().where(QuestionOptionEntityDao.Properties.QuestionId.eq(entity.getId())).list();
                entity.setOptions(options);
                QuestionGroupEntity group = questionGroupEntityDao.queryBuilder().where(QuestionGroupEntityDao.Properties.QuestionId.eq(entity.getId())).unique();
                if(group != null){
                    entity.setGroupStem(group);
                }
                mView.initQuestionSub(entity);
            }
        }
    }

    /**
     * Backward walk over the wrong book: the nearest wrong question below currId.
     */
    public void getWrongQuestionByCategoryPrev(final int categoryId, int currId){
        QueryBuilder<WrongQuestionEntity> qb =    wrongQuestionEntityDao.queryBuilder();
        qb.where(WrongQuestionEntityDao.Properties.CategoryId.eq(categoryId),
                WrongQuestionEntityDao.Properties.QuestionId.lt(currId));
        // A descending sort with limit 1 picks the nearest lower id. With wrong ids 4 and 9 and a
        // current id of 9, it picks 4.
        WrongQuestionEntity  wrongQuestionEntity =  qb.orderDesc(WrongQuestionEntityDao.Properties.QuestionId).limit(1).unique();
        if(wrongQuestionEntity != null){
            QuestionEntity entity = questionEntityDao.queryBuilder()
                    .where(QuestionEntityDao.Properties.Id.eq(wrongQuestionEntity.getQuestionId())).unique();
            // As in the forward walk, options and any group stem are attached before the question
            // is shown.
            if(entity!=null) {
                List<QuestionOptionEntity> options = questionOptionEntityDao.queryBuilder().where(QuestionOptionEntityDao.Properties.QuestionId.eq(entity.getId())).list();
                entity.setOptions(options);
                QuestionGroupEntity group = questionGroupEntityDao.queryBuilder().where(QuestionGroupEntityDao.Properties.QuestionId.eq(entity.getId())).unique();
                if(group != null){
                    entity.setGroupStem(group);
                }
                mView.initQuestionSub(entity);
            }
        }
    }


}
