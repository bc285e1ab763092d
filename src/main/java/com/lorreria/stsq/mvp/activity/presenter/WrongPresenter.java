/*
 * Builds the category list for the wrong-answer screen by merging server categories with
 * per-category counts stored locally. getCategories first snapshots every stored CategoryEntity
 * into a map keyed by id, then requests categories from QuestionApiService on the IO scheduler. On
 * the main thread, each fetched category either takes its counts from the matching snapshot entry,
 * with the stored row refreshed, or is saved as a new row. The merged list then goes to the view.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.activity.view.IWrongView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.CategoryEntityDao;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.mvp.model.entity.Response;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WrongPresenter extends BasePresenter<IWrongView> {
    private QuestionApiService questionApiService;
    private CategoryEntityDao categoryEntityDao;

    @Inject
    public WrongPresenter(Context context, QuestionApiService questionApiService, DaoSession daoSession) {
        super(context);
        this.questionApiService = questionApiService;
        this.categoryEntityDao = daoSession.getCategoryEntityDao();
    }

    public void getCategories() {
        QueryBuilder<CategoryEntity> queryBuilder = categoryEntityDao.queryBuilder();
        List<CategoryEntity> list = queryBuilder.list();
        // The map is filled on the calling thread before the request starts. It is final so the
        // anonymous subscriber can read and extend it later.
        final Map<Integer, CategoryEntity> categoryCache = new HashMap<Integer, CategoryEntity>();
        for (CategoryEntity categoryEntity : list) {
            categoryCache.put(categoryEntity.getId(), categoryEntity);
        }
        questionApiService.getCategories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<CategoryEntity>>>() {
                    @Override
                    public void onCompleted() {
                        Logger.i("getCategories complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<List<CategoryEntity>> listResponse) {
                        // This runs on the main thread because of observeOn, so the database
                        // queries and writes in this loop also run there.
                        List<CategoryEntity> list = listResponse.getData();
                        // merge locally stored counts into the fetched categories; store new ones
                        for (int i = 0; i < list.size(); i++) {
                            CategoryEntity categoryEntity = list.get(i);
                            Integer key = categoryEntity.getId();
                            CategoryEntity ce = categoryCache.get(key);
                            // Example: a stored row with id 5, wrongCnt 4 and favoriteCnt 2 makes
                            // fetched category 5 show 4 and 2. The stored row then gets wrongCnt 4
                            // and the fetched name.
                            if (ce != null) {
                                categoryEntity.setFavoriteCnt(ce.getFavoriteCnt());
                                categoryEntity.setWrongCnt(ce.getWrongCnt());
                                QueryBuilder<CategoryEntity> qu = categoryEntityDao.queryBuilder();
                                // unique() returns null when no row has this id, and the check
                                // below then skips the update.
                                CategoryEntity categoryEntityItem = qu.where(CategoryEntityDao.Properties.Id.eq(categoryEntity.getId())).unique();
                                if (categoryEntityItem != null) {
                                    categoryEntityItem.setWrongCnt(ce.getWrongCnt());
                                    categoryEntityItem.setCategoryName(categoryEntity.getCategoryName());
                                    categoryEntityDao.update(categoryEntityItem);
                                }
                            } else {
                                categoryEntityDao.save(categoryEntity);
                                // Adding the saved entity to the map means a later entry with the
                                // same id in this response takes the merge branch instead of being
                                // saved again.
                                categoryCache.put(categoryEntity.getId(), categoryEntity);
                            }
                        }
                        mView.renderWrongQuestionCategories(list);
                    }
                });
    }
}
