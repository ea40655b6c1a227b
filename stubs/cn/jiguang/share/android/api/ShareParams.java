// Stand-in for JShare's cn.jiguang.share.android.api.ShareParams.
// What to share: the share type (Platform.SHARE_*) and the matching content.
package cn.jiguang.share.android.api;

/**
 * Holds a share's type, title, text, URL and image path as plain fields set by the caller; nothing
 * is checked or sent here.
 */
public class ShareParams {

    private int shareType;
    private String title;
    private String text;
    private String url;
    private String imagePath;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public String toString() {
        return "ShareParams{shareType=" + shareType + ", title='" + title + "', text='" + text
                + "', url='" + url + "', imagePath='" + imagePath + "'}";
    }
}
