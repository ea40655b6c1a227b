package com.melridor.xinfinance.component.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.melridor.xinfinance.AppTestSupport;
import com.melridor.xinfinance.commonsdk.core.StoragePaths;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.AboutActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.MineRedPacketActivity;
import com.melridor.xinfinance.component.mine.mvp.ui.activity.MyCollectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import apistub.ApiStubServer;

/** Red packets, the collection and About against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketCollectAboutTest {
    private ApiStubServer api;

    @Before
    public void setUp() {
        api = AppTestSupport.startApi();
        AppTestSupport.loginAs(api, "13800000000");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** MI-35: the user's red packets, newest first; an unopened and an expired one say why they cannot be opened. */
    @Test
    public void listsRedPackets() {
        MineRedPacketActivity screen = MineTestSupport.startByRoute("/mine/RedPacketActivity", null, MineRedPacketActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_packet_list);
        AppTestSupport.idleUntil("packets", () -> list.getAdapter().getItemCount() == 3);
        MineTestSupport.click(MineTestSupport.row(list, 2));
        assertEquals("无成功办卡订单，无法拆包", MineTestSupport.latestToast());
        MineTestSupport.click(MineTestSupport.row(list, 0));
        assertEquals("红包已过期", MineTestSupport.latestToast());
    }

    /** MI-36: the collection lists the favourite strategies; a tap opens the strategy with its values. */
    @Test
    public void listsTheCollection() {
        api.state().favourites(1).add(1);
        MyCollectActivity screen = MineTestSupport.startByRoute("/mine/MyCollectActivity", null, MyCollectActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_collect_list);
        AppTestSupport.idleUntil("collection", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals("信用卡账单日和还款日，一文讲清楚", MineTestSupport.text(MineTestSupport.row(list, 0), R.id.tv_item_my_collect_title));
        assertEquals("收藏12次", MineTestSupport.text(MineTestSupport.row(list, 0), R.id.tv_item_my_collect_collect));
    }

    /** MI-36 (empty list): with no favourites the collection shows its empty view. */
    @Test
    public void emptyCollection() {
        MyCollectActivity screen = MineTestSupport.startByRoute("/mine/MyCollectActivity", null, MyCollectActivity.class);
        AppTestSupport.idleFor(500);
        RecyclerView list = screen.findViewById(R.id.rv_collect_list);
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** MI-35 (not logged in): an ended session is answered with code 7 and the login screen opens. */
    @Test
    public void endedSessionAsksForLogin() {
        api.state().logout(com.melridor.xinfinance.commonsdk.bean.UserEntity.getToken());
        MineTestSupport.startByRoute("/mine/RedPacketActivity", null, MineRedPacketActivity.class);
        AppTestSupport.idleUntil("login screen", () -> "com.melridor.xinfinance.component.mine.mvp.ui.activity.LoginActivity"
                .equals(MineTestSupport.nextStartedClass()));
    }

    /** MI-37: the version is shown; checking finds none newer, or the newer one with its notes. */
    @Test
    public void checksForUpdates() {
        AboutActivity screen = MineTestSupport.startByRoute("/mine/AboutActivity", null, AboutActivity.class);
        assertEquals("v1.0.0", MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_version_name));
        api.state().list("versions").get(0).getAsJsonObject().addProperty("number", "0.9.0");
        MineTestSupport.click(screen.findViewById(R.id.ll_version_name));
        AppTestSupport.idleUntil("answer", () -> "当前已是最新版本".equals(MineTestSupport.latestToast()));

        api.state().list("versions").get(0).getAsJsonObject().addProperty("number", "1.1.0");
        MineTestSupport.click(screen.findViewById(R.id.ll_version_name));
        AppTestSupport.idleUntil("update tip", () -> screen.findViewById(R.id.tv_update_title) != null
                && "最新版本:1.1.0".equals(MineTestSupport.text(screen.getWindow().getDecorView(), R.id.tv_update_title)));
        assertEquals("1.1.0", SPUtils.getInstance().getString("sp_latest_version_name"));
    }

    /** MI-38: the update is downloaded; the stand-in's package is not signed like the app, so it is refused and deleted. */
    @Test
    public void downloadsAndChecksTheUpdate() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AboutActivity screen = MineTestSupport.startByRoute("/mine/AboutActivity", new Bundle(), AboutActivity.class);
        MineTestSupport.click(screen.findViewById(R.id.ll_version_name));
        AppTestSupport.idleUntil("update tip", () -> screen.findViewById(R.id.btn_update_confirm) != null);
        MineTestSupport.click(screen.findViewById(R.id.btn_update_confirm));
        AppTestSupport.idleUntil("refusal", () -> "下载出错，请重新下载".equals(MineTestSupport.latestToast()));
        assertFalse(new File(StoragePaths.storageDir, "app_1.1.0.apk").exists());
    }
}
