// Game SDK stand-in (stubs/).
package com.bytedance.ttgame.module.share.api.entity;

import android.graphics.Bitmap;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

/**
 * What the game shares, and through which channel.
 */
public class TTShareModel {
    private TTShareItemType shareItemType;
    private TTShareContentType shareContentType;
    private String title;
    private String text;
    private String targetUrl;
    private String imageUrl;
    private String downloadImageUrl;
    private String videoUrl;
    private Bitmap image;
    private String shareStrategy;

    public TTShareItemType getShareItemType() { return shareItemType; }
    public void setShareItemType(TTShareItemType shareItemType) { this.shareItemType = shareItemType; }
    public TTShareContentType getShareContentType() { return shareContentType; }
    public void setShareContentType(TTShareContentType shareContentType) { this.shareContentType = shareContentType; }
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
    public String getShareStrategy() { return shareStrategy; }
    public void setShareStrategy(String shareStrategy) { this.shareStrategy = shareStrategy; }
}
