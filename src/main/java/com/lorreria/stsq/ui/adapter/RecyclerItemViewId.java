/*
 * Annotation kept at runtime so that reflection can read its single int value.
 */
package com.lorreria.stsq.ui.adapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RecyclerItemViewId {

    int value();

}
