/*
 * View contract with no methods of its own beyond the base view.
 */
package com.lorreria.stsq.mvp.activity.view;

import com.lorreria.stsq.base.IBaseView;

public interface IMainView extends IBaseView {
}
