// Stand-in for JShare's cn.jiguang.share.wechat.Wechat (share to a WeChat chat).
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class Wechat extends Platform {

    public static final String Name = "Wechat";

    @Override
    public String getName() {
        return Name;
    }
}
