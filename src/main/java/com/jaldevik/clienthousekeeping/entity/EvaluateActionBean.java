/*
 * Holds the reply to a submitted evaluation: whether to show a share box (as text), the share
 * prompt, link, user text and title. isShowShareDialog turns the text flag into a boolean and
 * caches the result in isShowShareDialog. The class is Serializable.
 */
package com.jaldevik.clienthousekeeping.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Function:评价返回值bean
 */
public class EvaluateActionBean implements Serializable {
    private static final long serialVersionUID = -8439927295637935358L;
    private String isShowShareBox; // 是否显示
    private String shareBoxTxt; // 分享 提示
    private String shareLink; // 分享信息
    private String user; // user
    private String shareTitle;// 分享标题
    /**
     * Once isShowShareDialog sets this to true it stays true, even if isShowShareBox is later
     * changed to something else.
     */
    private boolean isShowShareDialog = false; // 是否显示

    public String getIsShowShareBox() {
        return this.isShowShareBox;
    }

    public String getShareBoxTxt() {
        return this.shareBoxTxt;
    }

    public String getShareLink() {
        return this.shareLink;
    }

    public String getShareTitle() {
        return this.shareTitle;
    }

    public String getUser() {
        return this.user;
    }

    public boolean isShowShareDialog() {
        // "Y" or "y" sets the cached flag to true. Null, empty or any other text leaves it as it
        // was, which is false on a fresh instance.
        if (!TextUtils.isEmpty(isShowShareBox)) {
            if (isShowShareBox.toLowerCase().equals("y")) {
                isShowShareDialog = true;
            }
        }
        return isShowShareDialog;
    }

    public void setIsShowShareBox(String isShowShareBox) {
        this.isShowShareBox = isShowShareBox;
    }

    public void setShareBoxTxt(String shareBoxTxt) {
        this.shareBoxTxt = shareBoxTxt;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
