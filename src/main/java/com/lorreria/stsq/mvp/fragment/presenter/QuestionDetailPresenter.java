/*
 * Drives a question-detail screen. Each loader asks the remote question service for one question:
 * by id, by position in a paper, or as the neighbour of the current question within a paper, a
 * category or the user's bookmarks. On the main thread it merges that question with any locally
 * stored copy and hands it to the view through initQuestionSub. The local database, reached
 * through DAOs taken from one DaoSession, supplies the stored favorite flag and previous answer,
 * stores questions seen for the first time, keeps per-question wrong-answer counts and holds the
 * bookmark list used for bookmark navigation. Favorite changes go through a
 * FavoriteQuestionManager built on the same DAOs, and a scale animation gives feedback on the
 * favorite control.
 */
package com.lorreria.stsq.mvp.fragment.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.activity.presenter.TestPresenter;
import com.lorreria.stsq.mvp.fragment.view.IQuestionDetailView;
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
import com.lorreria.stsq.mvp.model.entity.Response;
import com.lorreria.stsq.mvp.model.entity.UserAnswerEntity;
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
 * Presenter for an IQuestionDetailView reached through the inherited mView. Its public methods
 * either answer synchronously from the database or reply later through mView.initQuestionSub.
 */
public class QuestionDetailPresenter extends BasePresenter<IQuestionDetailView> {

    /**
     * Remote source for every question loader; each call returns an Rx Observable of a Response
     * wrapping one QuestionEntity.
     */
    private QuestionApiService questionApiService;

    /**
     * Local question cache; its stored favorite flag and saved answer are copied over freshly
     * fetched copies of the same question.
     */
    private QuestionEntityDao questionEntityDao;
    private QuestionOptionEntityDao questionOptionEntityDao;
    /**
     * Written only by submitUserAnswer.
     */
    private UserAnswerEntityDao userAnswerEntityDao;
    private MyFavoriteQuestionByTypeEntityDao myFavoriteQuestionByTypeEntityDao;
    /**
     * Bookmark table that the favorite-navigation methods query by category and question id.
     */
    private MyFavoriteQuestionEntityDao myFavoriteQuestionEntityDao;
    /**
     * Updated by saveMyAnswer to raise a category's wrong count.
     */
    private CategoryEntityDao categoryEntityDao;
    private QuestionGroupEntityDao questionGroupEntityDao;
    /**
     * One row per wrongly answered question, looked up by question id, with a repeat counter in
     * execCnt.
     */
    private WrongQuestionEntityDao wrongQuestionEntityDao;


    /**
     * Built on the same bookmark, question and category DAOs as this presenter, so bookmarks it
     * writes are visible to the favorite-navigation queries here.
     */
    private FavoriteQuestionManager favoriteQuestionManager;
    /**
     * Used only to persist questions that arrive from the server with no local row.
     */
    private QuestionManager questionManager;

    /**
     * Built by the generated Dagger factory. Every DAO comes from the single DaoSession, so reads
     * and writes here and in both managers go through one session.
     */
    @Inject
    public QuestionDetailPresenter(Fragment fragment, QuestionApiService questionApiService, DaoSession daoSession) {
        super(fragment);

        this.questionApiService = questionApiService;

        questionEntityDao = daoSession.getQuestionEntityDao();
        questionOptionEntityDao = daoSession.getQuestionOptionEntityDao();
        userAnswerEntityDao = daoSession.getUserAnswerEntityDao();
        myFavoriteQuestionByTypeEntityDao = daoSession.getMyFavoriteQuestionByTypeEntityDao();
        myFavoriteQuestionEntityDao = daoSession.getMyFavoriteQuestionEntityDao();
        categoryEntityDao = daoSession.getCategoryEntityDao();
        questionGroupEntityDao = daoSession.getQuestionGroupEntityDao();
        wrongQuestionEntityDao = daoSession.getWrongQuestionEntityDao();


        favoriteQuestionManager = new FavoriteQuestionManager(myFavoriteQuestionEntityDao, questionEntityDao, categoryEntityDao);
        questionManager = new QuestionManager(questionEntityDao, questionOptionEntityDao, questionGroupEntityDao);

    }

    /**
     * Loads one question by id. paperId and categoryId are final because the anonymous subscriber
     * reads them later; questionId only builds the request.
     */
    public void getQuestionDetail(final int paperId, final int categoryId, int questionId) {
        Logger.i("getQuestionDetail , paperId: " + paperId);

        // The request runs on the io scheduler and the subscriber on the main thread, so the
        // database lookup, any save and the view callback in onNext all run on the main thread.
        questionApiService.getQuestionDetail(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<QuestionEntity>>() {
                    // Nothing to do on completion; the single reply is fully handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are only logged; the view gets no callback and keeps showing what
                    // it had.
                    @Override
                    public void onError(Throwable e) {
                        Logger.i("getQuestionDetail onError ..");
                    }

                    @Override
                    public void onNext(Response<QuestionEntity> questionEntityResponse) {
                        Logger.i("getQuestionDetail onNext ..");
                        try {
                            // A response without data makes getId throw a NullPointerException,
                            // which the catch below logs, so the view is not updated.
                            QuestionEntity questionEntity = questionEntityResponse.getData();
                            // greenDAO's unique returns null when no row matches and throws when
                            // several do; that throw is caught below.
                            QuestionEntity entity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();

                            // The caller's paper and category are stamped on the returned object
                            // whether or not a local row exists, so the view sees the context it
                            // navigated from.
                            questionEntity.setPaperId(paperId);
                            questionEntity.setCategoryId(categoryId);

                            // For a known question, the local favorite flag and saved answer
                            // replace what the server sent, and the fetched object is not written
                            // back. For a new question, it is stored with the stamped paper and
                            // category so later saveMyAnswer and isFavorite calls find it.
                            if (entity != null) {
                                questionEntity.setIsFavorite(entity.getIsFavorite());
                                questionEntity.setMyAnswer(entity.getMyAnswer());
                            } else {
                                questionManager.saveNewQuestion(questionEntity);
                            }
                            // Runs after the merge so the view shows the merged flag and answer.
                            mView.initQuestionSub(questionEntity);
                        } catch (Exception e) {
                            Logger.e("6题目展示失败:%s", e.toString());
                        }
                    }
                });
    }

    /**
     * 获取下一题
     * @param paperId
     * @param categoryId
     * @param currId
     */
    public void getQuestionDetailNext(final int paperId, final int categoryId, int currId) {
        Logger.i("getQuestionDetailNext , paperId: " + paperId);

        // The server picks the question after currId within the given paper and category; the
        // reply is merged exactly as in getQuestionDetail.
        questionApiService.getQuestionDetailNext(paperId, categoryId, currId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<QuestionEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("getQuestionDetailNext onError ..");
                    }

                    @Override
                    public void onNext(Response<QuestionEntity> questionEntityResponse) {
                        Logger.i("getQuestionDetailNext onNext ..");
                        try {
                            QuestionEntity questionEntity = questionEntityResponse.getData();

                            QuestionEntity entity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();
                            questionEntity.setPaperId(paperId);
                            questionEntity.setCategoryId(categoryId);

                            if (entity != null) {
                                questionEntity.setIsFavorite(entity.getIsFavorite());
                                questionEntity.setMyAnswer(entity.getMyAnswer());
                            } else {
                                questionManager.saveNewQuestion(questionEntity);
                            }
                            mView.initQuestionSub(questionEntity);
                        } catch (Exception e) {
                            Logger.e("7题目展示失败:%s", e.toString());
                        }
                    }
                });
    }

    /**
     * 获取上一题
     * @param paperId
     * @param categoryId
     * @param currId
     */
    public void getQuestionDetailPrev(final int paperId, final int categoryId, int currId) {
        Logger.i("getQuestionDetailNext , paperId: " + paperId);

        // Same flow as getQuestionDetailNext, with the server returning the question before
        // currId.
        questionApiService.getQuestionDetailPrev(paperId, categoryId, currId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<QuestionEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("getQuestionDetailNext onError ..");
                    }

                    @Override
                    public void onNext(Response<QuestionEntity> questionEntityResponse) {
                        Logger.i("getQuestionDetailNext onNext ..");
                        try {
                            QuestionEntity questionEntity = questionEntityResponse.getData();

                            QuestionEntity entity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();
                            questionEntity.setPaperId(paperId);
                            questionEntity.setCategoryId(categoryId);

                            if (entity != null) {
                                questionEntity.setIsFavorite(entity.getIsFavorite());
                                questionEntity.setMyAnswer(entity.getMyAnswer());
                            } else {
                                questionManager.saveNewQuestion(questionEntity);
                            }
                            mView.initQuestionSub(questionEntity);
                        } catch (Exception e) {
                            Logger.e("8题目展示失败:%s", e.toString());
                        }
                    }
                });
    }

    /**
     * 保存选择的答案
     * @param userId
     * @param questionId
     * @param answer
     * @param trueAnswer
     */
    public void submitUserAnswer(int userId, int questionId, String answer, String trueAnswer) {
        // Records one answer attempt. Correctness is an exact, case-sensitive string match: with
        // trueAnswer "AB", an answer of "AB" stores 1, while "BA" or "ab" stores 0. answer must
        // not be null, or equals throws.
        UserAnswerEntity userAnswerEntity = new UserAnswerEntity();
        userAnswerEntity.setUserId(userId);
        userAnswerEntity.setQuestionId(questionId);
        userAnswerEntity.setUserAnswer(answer);
        userAnswerEntity.setIsCorrect(answer.equals(trueAnswer) ? 1 : 0);

        // greenDAO save inserts when the entity has no key and updates otherwise.
        userAnswerEntityDao.save(userAnswerEntity);
    }

    /**
     * 保存答案
     * @param questionId
     * @param myAnswer
     */
    public void saveMyAnswer(int questionId, String myAnswer) {
        // Handles only questions already in the local cache; for an unknown id nothing is saved,
        // including the wrong-answer record.
        QuestionEntity questionEntity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionId)).unique();

        if (questionEntity != null) {
            // The answer is saved first, whatever its correctness, so the merge in the loaders
            // restores it on the next fetch.
            questionEntity.setMyAnswer(myAnswer);
            questionEntityDao.update(questionEntity);

            // myAnswer must not be null. A correct answer leaves any existing wrong-question row
            // and the category count unchanged.
            if (!myAnswer.equals(questionEntity.getAnswer())) {
                WrongQuestionEntity entity = wrongQuestionEntityDao.queryBuilder().where(WrongQuestionEntityDao.Properties.QuestionId.eq(questionEntity.getId())).unique();

                // First miss for this question: a row is created with execCnt 1 and the category's
                // wrongCnt is raised once.
                if (entity == null) {
                    entity = new WrongQuestionEntity();
                    entity.setCategoryId(questionEntity.getCategoryId());
                    entity.setExecCnt(1);
                    entity.setPaperId(questionEntity.getPaperId());
                    entity.setQuestionId(questionEntity.getId());

                    wrongQuestionEntityDao.save(entity);

                    // The category row may be absent; then only the wrong-question row is written.
                    CategoryEntity categoryEntity = categoryEntityDao.queryBuilder().where(CategoryEntityDao.Properties.Id.eq(questionEntity.getCategoryId())).unique();

                    if (categoryEntity != null) {
                        categoryEntity.setWrongCnt(categoryEntity.getWrongCnt() + 1);
                        categoryEntityDao.update(categoryEntity);
                    }
                } else {
                    // Repeat miss: only execCnt grows. A question missed three times ends with
                    // execCnt 3, while its category's wrongCnt grew by 1 in total.
                    entity.setExecCnt(entity.getExecCnt() + 1);
                    wrongQuestionEntityDao.update(entity);
                }
            }
        }
    }

    /**
     * 是否已标记
     * @param questionId
     * @return
     */
    public boolean isFavorite(int questionId) {
        // isFavorite is stored as an int where exactly 1 means marked. Any other value, or a
        // question missing from the cache, gives false.
        QuestionEntity questionEntity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionId)).unique();
        if (questionEntity != null) {
            return questionEntity.getIsFavorite() == 1;
        }

        return false;
    }

    /**
     * 取消标记
     * @param categoryId
     * @param questionId
     */
    public void cancelQuestionFavorite(int paperId, int categoryId, int questionId) {
        // Removal is delegated to FavoriteQuestionManager with the full paper, category and
        // question triple.
        favoriteQuestionManager.cancelFavorite(paperId, categoryId, questionId);
    }

    /**
     * 添加标记
     * @param categoryId
     * @param questionId
     */
    public void setQuestionFavorite(int paperId, int categoryId, int questionId) {
        // Adding is delegated to FavoriteQuestionManager with the same triple that
        // cancelQuestionFavorite takes.
        favoriteQuestionManager.addFavoriteQuestion(paperId, categoryId, questionId);
    }

    /**
     * Plays the favorite feedback pulse for 500 ms, then notifies listener, which may be null.
     */
    public void startFavoriteAnim(View view, TestPresenter.AnimationEndListener listener) {
        addScaleAnim(view, 500, listener);
    }

    private void addScaleAnim(View view, long duration, TestPresenter.AnimationEndListener listener) {
        // Both axes share the keyframes 1, 0.5, 1, 1.2, 1: the view shrinks to half, recovers,
        // overshoots by 20% and settles. With evenly spaced keyframes over 500 ms, each step takes
        // 125 ms.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f, 1f, 1.2f, 1f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f, 1f, 1.2f, 1f);

        AnimatorSet animSet = new AnimatorSet();
        // Playing both animators in one set keeps the scaling uniform and gives a single end event
        // for the listener.
        animSet.playTogether(animatorX, animatorY);
        animSet.setDuration(duration);
        animSet.addListener(new AnimatorListenerAdapter() {   //监听动画结束
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        // Android animators must be started on a thread with a Looper, normally the main thread.
        animSet.start();
    }

    /**
     * Moves to the previous bookmarked question in a category using only the local bookmark table,
     * then fetches that question's full detail from the server.
     */
    public void getMyFavoriteQuestionByCategoryPrev(final int categoryId, int currQuestionId) {
        QueryBuilder<MyFavoriteQuestionEntity> qb = myFavoriteQuestionEntityDao.queryBuilder();
        // Both conditions must hold: the same category and a smaller question id.
        qb.where(MyFavoriteQuestionEntityDao.Properties.CategoryId.eq(categoryId), MyFavoriteQuestionEntityDao.Properties.QuestionId.lt(currQuestionId));
        // nearest smaller question id first
        qb.orderDesc(MyFavoriteQuestionEntityDao.Properties.QuestionId);
        // limit(1) keeps only the closest candidate. With bookmarks 5, 9 and 14 in the category,
        // currQuestionId 9 yields 5, and currQuestionId 5 yields nothing.
        List<MyFavoriteQuestionEntity> questionEntities = qb.limit(1).list();

        // The bookmark query runs synchronously on the caller's thread, before any network work.
        if (questionEntities.size() > 0) {
            final MyFavoriteQuestionEntity nextQuestion = questionEntities.get(0);

            questionApiService.getQuestionDetail(nextQuestion.getQuestionId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<QuestionEntity>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.i("getQuestionDetail onError ..");
                        }

                        @Override
                        public void onNext(Response<QuestionEntity> questionEntityResponse) {
                            Logger.i("getQuestionDetail onNext ..");
                            try {
                                QuestionEntity questionEntity = questionEntityResponse.getData();
                                QuestionEntity entity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();

                                // The paper comes from the bookmark row rather than an argument,
                                // so each question keeps the paper it was bookmarked under.
                                questionEntity.setPaperId(nextQuestion.getPaperId());
                                questionEntity.setCategoryId(categoryId);

                                if (entity != null) {
                                    questionEntity.setIsFavorite(entity.getIsFavorite());
                                    questionEntity.setMyAnswer(entity.getMyAnswer());
                                } else {
                                    questionManager.saveNewQuestion(questionEntity);
                                }
                                mView.initQuestionSub(questionEntity);
                            } catch (Exception e) {
                                Logger.e("9题目展示失败:%s", e.toString());
                            }
                        }
                    });
        } else {
            // A null question tells the view there is no earlier bookmark in this category; no
            // request is made.
            mView.initQuestionSub(null);
        }
    }

    /**
     * Mirror of getMyFavoriteQuestionByCategoryPrev that walks toward larger question ids.
     */
    public void getMyFavoriteQuestionByCategoryNext(final int categoryId, int currQuestionId) {
        QueryBuilder<MyFavoriteQuestionEntity> qb = myFavoriteQuestionEntityDao.queryBuilder();
        qb.where(MyFavoriteQuestionEntityDao.Properties.CategoryId.eq(categoryId), MyFavoriteQuestionEntityDao.Properties.QuestionId.gt(currQuestionId));
        // nearest larger question id first
        qb.orderAsc(MyFavoriteQuestionEntityDao.Properties.QuestionId);
        // With bookmarks 5, 9 and 14 and currQuestionId 9 this yields 14; from 14 the list is
        // empty and the view receives null.
        List<MyFavoriteQuestionEntity> questionEntities = qb.limit(1).list();

        if (questionEntities.size() > 0) {
            final MyFavoriteQuestionEntity nextQuestion = questionEntities.get(0);

            questionApiService.getQuestionDetail(nextQuestion.getQuestionId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<QuestionEntity>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.i("getQuestionDetail onError ..");
                        }

                        @Override
                        public void onNext(Response<QuestionEntity> questionEntityResponse) {
                            Logger.i("getQuestionDetail onNext ..");
                            try {
                                QuestionEntity questionEntity = questionEntityResponse.getData();
                                QuestionEntity entity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();

                                questionEntity.setPaperId(nextQuestion.getPaperId());
                                questionEntity.setCategoryId(categoryId);

                                if (entity != null) {
                                    questionEntity.setIsFavorite(entity.getIsFavorite());
                                    questionEntity.setMyAnswer(entity.getMyAnswer());
                                } else {
                                    questionManager.saveNewQuestion(questionEntity);
                                }
                                mView.initQuestionSub(questionEntity);
                            } catch (Exception e) {
                                Logger.e("题目展示失败:%s", e.toString());
                            }
                        }
                    });
        } else {
            mView.initQuestionSub(null);
        }
    }

    /**
     * Category-wide navigation with no paper: the server chooses the neighbour after currId in the
     * category.
     */
    public void getQuestionByCategoryNext(final int categoryId, int currId) {
        Logger.i("getQuestionByCategoryNext , categoryId: " + categoryId + ", currId: " + currId);

        questionApiService.getQuestionByCategoryNext(categoryId, currId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<QuestionEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("getQuestionDetailNext onError ..");
                    }

                    @Override
                    public void onNext(Response<QuestionEntity> questionEntityResponse) {
                        Logger.i("getQuestionDetailNext onNext ..");
                        try {
                            QuestionEntity questionEntity = questionEntityResponse.getData();

                            QuestionEntity entity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();
                            // Only the category is stamped up front. The paper comes from the
                            // local row when one exists, and otherwise stays as the server sent
                            // it; a new question is saved with that value.
                            questionEntity.setCategoryId(categoryId);

                            if (entity != null) {
                                questionEntity.setPaperId(entity.getPaperId());
                                questionEntity.setIsFavorite(entity.getIsFavorite());
                                questionEntity.setMyAnswer(entity.getMyAnswer());
                            } else {
                                questionManager.saveNewQuestion(questionEntity);
                            }
                            mView.initQuestionSub(questionEntity);
                        } catch (Exception e) {
                            Logger.e("题目展示失败:%s", e.toString());
                        }
                    }
                });
    }

    /**
     * Same as getQuestionByCategoryNext, but for the question before currId.
     */
    public void getQuestionByCategoryPrev(final int categoryId, int currId) {
        Logger.i("getQuestionByCategoryPrev , categoryId: " + categoryId + ", currId:" + currId);

        questionApiService.getQuestionByCategoryPrev(categoryId, currId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<QuestionEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("getQuestionDetailNext onError ..");
                    }

                    @Override
                    public void onNext(Response<QuestionEntity> questionEntityResponse) {
                        Logger.i("getQuestionDetailNext onNext ..");
                        try {
                            QuestionEntity questionEntity = questionEntityResponse.getData();

                            QuestionEntity entity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();
                            questionEntity.setCategoryId(categoryId);

                            if (entity != null) {
                                questionEntity.setPaperId(entity.getPaperId());
                                questionEntity.setIsFavorite(entity.getIsFavorite());
                                questionEntity.setMyAnswer(entity.getMyAnswer());
                            } else {
                                questionManager.saveNewQuestion(questionEntity);
                            }
                            mView.initQuestionSub(questionEntity);
                        } catch (Exception e) {
                            Logger.e("题目展示失败:%s", e.toString());
                        }
                    }
                });
    }

    /**
     * Loads the question at position seq in a paper. categoryId is not sent to the server and is
     * only stamped on the result.
     */
    public void getQuestionDetailBySeq(final int paperId, final int categoryId, int seq) {
        Logger.i("getQuestionDetailBySeq , paperId: " + paperId);

        questionApiService.getQuestionDetailBySeq(paperId, seq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<QuestionEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.i("getQuestionDetail onError ..");
                    }

                    @Override
                    public void onNext(Response<QuestionEntity> questionEntityResponse) {
                        Logger.i("getQuestionDetail onNext ..");
                        try {
                            QuestionEntity questionEntity = questionEntityResponse.getData();
                            QuestionEntity entity = questionEntityDao.queryBuilder().where(QuestionEntityDao.Properties.Id.eq(questionEntity.getId())).unique();

                            questionEntity.setPaperId(paperId);
                            questionEntity.setCategoryId(categoryId);

                            if (entity != null) {
                                questionEntity.setIsFavorite(entity.getIsFavorite());
                                questionEntity.setMyAnswer(entity.getMyAnswer());
                            } else {
                                questionManager.saveNewQuestion(questionEntity);
                            }
                            mView.initQuestionSub(questionEntity);
                        } catch (Exception e) {
                            Logger.e("题目展示失败:%s", e.toString());
                        }
                    }
                });
    }




}
