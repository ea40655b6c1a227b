// Stand-in for JShare's cn.jiguang.share.android.api.Platform.
// A share target, named by its Name constant; holds the share-type and action constants.
package cn.jiguang.share.android.api;

public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 3;

    public static final int ACTION_SHARE = 9;

    public abstract String getName();

    @Override
    public String toString() {
        return getName();
    }
}
