/*
 * Plain holder pairing a name with an int image id for one entry.
 */
package com.lorreria.stsq.ui.bean;

public class HomeListBean {

    public String name;
    public int imageId;
}
