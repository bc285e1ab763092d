package com.lorreria.stsq.base;

/**
 * basemvpview
 */
public interface IBaseView {
}
