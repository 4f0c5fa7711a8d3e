// Share SDK replacement (stubs/), from its callers here.
package app.wrapper_share;

import android.graphics.Bitmap;

import com.bytedance.ug.sdk.share.api.ui.IImageTokenDialog;

/**
 * What is shared, and through which channel.
 */
public class ShareContent {
    private ShareChannel shareItemType;
    private ShareContentType shareContentType;
    private ShareContentType systemShareContentType;
    private String title;
    private String text;
    private String targetUrl;
    private String imageUrl;
    private String downloadImageUrl;
    private String videoUrl;
    private Bitmap image;
    private IImageTokenDialog imageTokenDialog;
    private ShareExtra shareExtra;
    private String resourceId;
    private String from;
    private String panelId;

    public ShareChannel getShareItemType() { return shareItemType; }
    public void setShareItemType(ShareChannel shareItemType) { this.shareItemType = shareItemType; }
    public ShareContentType getShareContentType() { return shareContentType; }
    public void setShareContentType(ShareContentType shareContentType) { this.shareContentType = shareContentType; }
    public void setSystemShareContentType(ShareContentType type) { this.systemShareContentType = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getTargetUrl() { return targetUrl; }
    public void setTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getDownloadImageUrl() { return downloadImageUrl; }
    public void setDownloadImageUrl(String downloadImageUrl) { this.downloadImageUrl = downloadImageUrl; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public Bitmap getImage() { return image; }
    public void setImage(Bitmap image) { this.image = image; }
    public IImageTokenDialog getImageTokenDialog() { return imageTokenDialog; }
    public void setImageTokenDialog(IImageTokenDialog imageTokenDialog) { this.imageTokenDialog = imageTokenDialog; }
    public ShareExtra getShareExtra() { return shareExtra; }
    public void setShareExtra(ShareExtra shareExtra) { this.shareExtra = shareExtra; }
    public String getResourceId() { return resourceId; }
    public String getFrom() { return from; }
    public void setPanelId(String panelId) { this.panelId = panelId; }
}
