/*
 * Opens the local database and builds the application-wide Dagger component once in onCreate;
 * activities read that component through the static getter.
 */
package com.lorreria.stsq;

import android.app.Application;

import com.lorreria.stsq.di.components.ApplicationComponent;
import com.lorreria.stsq.di.components.DaggerApplicationComponent;
import com.lorreria.stsq.di.modules.ApplicationModule;
import com.lorreria.stsq.di.modules.NetModule;
import com.lorreria.stsq.mvp.model.dao.DaoMaster;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import org.greenrobot.greendao.database.Database;

/**
 * 应用入口：打开数据库并构建 Application 级别的 Dagger 组件
 */
public class QbApplication extends Application {

    /**
     * Null until onCreate runs; getApplicationComponent returns it as it is.
     */
    private static ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.addLogAdapter(new AndroidLogAdapter());

        // 首次打开时按 DAO 建表
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "stsq.db");
        // getWritableDb creates stsq.db on first use. greenDAO's DevOpenHelper drops and recreates
        // all tables when the schema version rises, which discards the stored rows.
        Database db = helper.getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();

        // The DaoSession goes into ApplicationModule so that the component can provide it.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this, daoSession))
                .netModule(new NetModule())
                .build();
    }

    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
