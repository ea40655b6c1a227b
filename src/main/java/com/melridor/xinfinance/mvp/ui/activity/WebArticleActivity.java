package com.melridor.xinfinance.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melridor.xinfinance.commonres.activity.WebActivity;

/**
 * An article (news item) shown as a web page, with its share title and text; "articleId" names
 * the article.
 */
public class WebArticleActivity extends WebActivity {

    public static void start(Context context, String url, String title, String shareTitle, String shareContent, int articleId) {
        Intent intent = new Intent(context, WebArticleActivity.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareContent", shareContent);
        intent.putExtra("articleId", articleId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
