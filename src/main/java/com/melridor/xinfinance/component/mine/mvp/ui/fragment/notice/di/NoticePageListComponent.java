/*
 * Declares the single injection entry point that supplies NoticePageListFragment with its
 * dependencies.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.fragment.notice.di;

import com.melridor.xinfinance.component.mine.mvp.ui.fragment.mvp.ui.fragment.NoticePageListFragment;

public interface NoticePageListComponent {
    void inject(NoticePageListFragment fragment);
}
