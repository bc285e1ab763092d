package com.lorreria.stsq.pubilc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转工具
 */
public class IntentUtil {

    /**
     * Utility holder; it is never instantiated.
     */
    private IntentUtil() {
    }

    /**
     * Starts the activity with the bundle as its extras. A context that is not an Activity (such
     * as the application) needs FLAG_ACTIVITY_NEW_TASK to start one.
     */
    public static void startActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
