package com.melridor.xinfinance.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * TEMPORARY, tests of the core branch only: empty fragments on the four tab routes, so that
 * MainActivity can start before the parts that own the real tab fragments are merged. Remove this
 * file once HomeFragment, DataFragment, StrategyFragment and MineFragment carry these routes.
 */
public final class TabPlaceholderFragments {

    private TabPlaceholderFragments() {
    }

    public static class Tab extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    @Route(path = "/credit_card/HomeFragment")
    public static class Home extends Tab {
    }

    @Route(path = "/data/DataFragment")
    public static class Data extends Tab {
    }

    @Route(path = "/strategy/StrategyFragment")
    public static class Strategy extends Tab {
    }

    @Route(path = "/mine/MineFragment")
    public static class Mine extends Tab {
    }
}
