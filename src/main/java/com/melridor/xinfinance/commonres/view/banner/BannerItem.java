/*
 * Pairs one payload of any type with a title string for a single banner page.
 */
package com.melridor.xinfinance.commonres.view.banner;

/**
 * 支持泛型，方便添加图片和跳转实体类
 */
public class BannerItem<T> {
    public BannerItem(T data, String title) {
        this.data = data;
        this.title = title;
    }

    public T data;
    public String title;
}
