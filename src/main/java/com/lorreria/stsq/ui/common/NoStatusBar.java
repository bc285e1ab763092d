package com.lorreria.stsq.ui.common;

/**
 * @Package com.lorreria.stsq.ui.common
 * @Description: 不需要显示状态栏
 */
public interface NoStatusBar {
}
