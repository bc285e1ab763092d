/*
 * Loads the question categories for the favorites screen by merging the server's list with the
 * categories stored locally. getCategories first snapshots the local rows into a map by id and
 * then requests the server list on an IO thread. On the main thread it keeps the local favorite
 * count for each known category, updates that row's name and count, stores any new category, and
 * renders the merged server list.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.activity.view.IMyFavoriteView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.CategoryEntityDao;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.dao.MyFavoriteQuestionByTypeEntityDao;
import com.lorreria.stsq.mvp.model.dao.MyFavoriteQuestionEntityDao;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.mvp.model.entity.Response;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFavoritePresenter  extends BasePresenter<IMyFavoriteView>{

    private QuestionApiService questionApiService;

    /**
     * Taken from the session at construction, like the other DAOs.
     */
    private MyFavoriteQuestionEntityDao myFavoriteQuestionEntityDao;
    private MyFavoriteQuestionByTypeEntityDao myFavoriteQuestionByTypeEntityDao;

    private CategoryEntityDao categoryEntityDao;

    @Inject
    public MyFavoritePresenter(Context context, QuestionApiService questionApiService, DaoSession daoSession){
        super(context);
        this.questionApiService = questionApiService;

        this.myFavoriteQuestionEntityDao = daoSession.getMyFavoriteQuestionEntityDao();
        this.myFavoriteQuestionByTypeEntityDao = daoSession.getMyFavoriteQuestionByTypeEntityDao();

        this.categoryEntityDao = daoSession.getCategoryEntityDao();
    }

    public void getFavoriteQuestionByCategory(){

    }

    public void getCategories(){
        // The snapshot is read on the calling thread before the request starts, so rows written
        // elsewhere after this point are not seen by the merge.
        final List<CategoryEntity> list = categoryEntityDao.queryBuilder().list();

        // Captured by the subscriber and updated during the merge, so a category id that appears
        // twice in one response is stored once and then treated as known.
        final Map<Integer, CategoryEntity> categoryCache = new HashMap<>();

        for (CategoryEntity categoryEntity : list) {
            categoryCache.put(categoryEntity.getId(), categoryEntity);
        }

        // Because observeOn uses the main thread, every database query, update and save in onNext
        // below runs on the main thread.
        questionApiService.getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<CategoryEntity>>>() {



                    @Override
                    public void onCompleted() {
                        Logger.i("getCategories complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view is not called.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<List<CategoryEntity>> listResponse) {
                        final List<CategoryEntity> list = listResponse.getData();

                        // compare with entities in db
                        for (int i = 0; i < list.size(); i++) {
                            CategoryEntity categoryEntity = list.get(i);

                            CategoryEntity cache = categoryCache.get(categoryEntity.getId());
                            if(cache != null){
                                // The favorite count always comes from the local row, replacing
                                // whatever the server sent for a known category.
                                categoryEntity.setFavoriteCnt(cache.getFavoriteCnt());

                                // The row is queried again by id. When no row is found, nothing is
                                // written for it, but the rendered entity still carries the local
                                // count.
                                CategoryEntity entry = categoryEntityDao.queryBuilder().where(CategoryEntityDao.Properties.Id.eq(categoryEntity.getId())).unique();
                                if(entry != null){
                                    entry.setFavoriteCnt(cache.getFavoriteCnt());
                                    entry.setCategoryName(categoryEntity.getCategoryName());

                                    categoryEntityDao.update(entry);
                                }
                            }else {
                                // A category not yet stored is saved and added to the map so later
                                // duplicates in this response take the branch above.
                                categoryEntityDao.save(categoryEntity);
                                categoryCache.put(categoryEntity.getId(), categoryEntity);
                            }
                        }

                        // The view receives the server list with the local counts applied, in
                        // server order, not the rows read from the database.
                        mView.renderMyFavoriteQuestionCategories(list);
                    }
                });
    }
}
