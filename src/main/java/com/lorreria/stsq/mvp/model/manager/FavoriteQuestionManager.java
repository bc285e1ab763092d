/*
 * Keeps three greenDAO tables in step when a question is favorited or unfavorited: a favorite
 * record keyed by paper and question, the question's isFavorite flag, and the category's favorite
 * count. addFavoriteQuestion inserts the record, sets the flag to 1 and raises the count. When no
 * category row exists, it builds one. cancelFavorite deletes the record, sets the flag to 0 and
 * lowers the count. Both methods look up the question and category by id and skip an update when
 * no row matches. The three DAOs come in through the constructor.
 */
package com.lorreria.stsq.mvp.model.manager;

import com.lorreria.stsq.mvp.model.dao.CategoryEntityDao;
import com.lorreria.stsq.mvp.model.dao.MyFavoriteQuestionEntityDao;
import com.lorreria.stsq.mvp.model.dao.QuestionEntityDao;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.mvp.model.entity.MyFavoriteQuestionEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;
import com.orhanobut.logger.Logger;

import org.greenrobot.greendao.query.QueryBuilder;

public class FavoriteQuestionManager {
    private MyFavoriteQuestionEntityDao myFavoriteQuestionEntityDao;

    private QuestionEntityDao questionEntityDao;

    private CategoryEntityDao categoryEntityDao;

    public FavoriteQuestionManager(MyFavoriteQuestionEntityDao myFavoriteQuestionEntityDao
            , QuestionEntityDao questionEntityDao, CategoryEntityDao categoryEntityDao) {
        this.myFavoriteQuestionEntityDao = myFavoriteQuestionEntityDao;
        this.questionEntityDao = questionEntityDao;
        this.categoryEntityDao = categoryEntityDao;

    }

    /**
     * Runs three separate writes with no shared transaction, so a failure partway leaves the
     * earlier writes in place. A question already favorited is left as it is.
     */
    public void addFavoriteQuestion(int paperId, int categoryId, int questionId) {
        QueryBuilder<MyFavoriteQuestionEntity> builder = myFavoriteQuestionEntityDao.queryBuilder();
        builder.where(MyFavoriteQuestionEntityDao.Properties.PaperId.eq(paperId),
                MyFavoriteQuestionEntityDao.Properties.QuestionId.eq(questionId));
        // A count above zero means this paper and question pair is already favorited, so nothing
        // below runs and the category count is not raised a second time.
        if (builder.count() > 0) {
            return;
        }
        //1. 新增我的收藏中的记录
        MyFavoriteQuestionEntity myFavoriteQuestionEntity = new MyFavoriteQuestionEntity();
        myFavoriteQuestionEntity.setCategoryId(categoryId);
        myFavoriteQuestionEntity.setPaperId(paperId);
        myFavoriteQuestionEntity.setQuestionId(questionId);
        // save inserts or updates depending on whether the entity has a key. A new entity here
        // always creates a new row.
        myFavoriteQuestionEntityDao.save(myFavoriteQuestionEntity);

        //2. 更新 questionId为收藏状态 1
        QuestionEntity questionEntity = questionEntityDao
                    .queryBuilder()
                    .where(QuestionEntityDao.Properties.Id.eq(questionId))
                    .unique();
        // A missing question row is skipped, and the favorite record saved above stays in place.
        if (questionEntity != null) {
            questionEntity.setIsFavorite(1);
            questionEntityDao.update(questionEntity);
        }

        //3. 更新分类大题的收藏小题  +1
        CategoryEntity category = categoryEntityDao.queryBuilder()
                    .where(CategoryEntityDao.Properties.Id.eq(categoryId))
                    .unique();
        if (category != null) {
            // Example: a favorite count of 4 becomes 5.
            category.setFavoriteCnt(category.getFavoriteCnt()+1);
            categoryEntityDao.update(category);
            Logger.i("addFavoriteQuestion, 分类加1成功, " + categoryId);
        } else {
            // The else branch builds the category entity from the given id, with a starting count
            // of 1 for this first favorite.
            category = new CategoryEntity();
            category.setId(categoryId);
            category.setFavoriteCnt(1);
            categoryEntityDao.save(category);
        }
    }

    /**
     * Undoes addFavoriteQuestion in the same three steps, and resets the question's flag to 0 even
     * when no matching favorite record exists.
     */
    public void cancelFavorite(int paperId, int categoryId, int questionId){

       //1. 在我的收藏中删除指定的 该问题记录
        QueryBuilder<MyFavoriteQuestionEntity> builder = myFavoriteQuestionEntityDao.queryBuilder();
        // Matches on paper and question only; categoryId is used only for the count in step 3.
        builder.where(builder.and(MyFavoriteQuestionEntityDao.Properties.PaperId.eq(paperId)
        , MyFavoriteQuestionEntityDao.Properties.QuestionId.eq(questionId)));
       // addFavoriteQuestion keeps one record a question, so unique() finds at most one.
       MyFavoriteQuestionEntity favoriteQuestion = builder.unique();
        if (favoriteQuestion != null) {
             myFavoriteQuestionEntityDao.delete(favoriteQuestion);
            Logger.i("cancelFavorite 删除成功, " + questionId);
        }else {
            // Logged as an error, but execution goes on to steps 2 and 3.
            Logger.e("cancelFavorite 删除失败, questionId:"+questionId+", paperId:"+paperId);
        }

        //2. 更新 questionId  为未收藏状态 0
       QuestionEntity questionEntity = questionEntityDao
               .queryBuilder()
               .where(QuestionEntityDao.Properties.Id.eq(questionId))
               .unique();

       if (questionEntity != null) {
           questionEntity.setIsFavorite(0);
           questionEntityDao.update(questionEntity);
       }

       //3. 更新分类大题的收藏小题  -1
        CategoryEntity category = categoryEntityDao.queryBuilder()
                .where(CategoryEntityDao.Properties.Id.eq(categoryId))
                .unique();
       // Only a deleted record lowers the count, which never goes below zero.
       if (favoriteQuestion != null && category!=null && category.getFavoriteCnt()>0){
           // Example: a count of 3 becomes 2.
           category.setFavoriteCnt(category.getFavoriteCnt()-1);
           categoryEntityDao.update(category);
       }

    }

}
