// Stand-in for the Umeng ShareAction (Umeng share is not served here): shows a share board as a simple list dialog, and reports that no share app is installed when asked to share.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * One share: open() lets the user pick a platform from the display list (the board listener gets
 * the pick), and share() sends the media to the chosen platform. No platform app is installed on
 * this machine, so share() always ends in the listener's onError.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener shareListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The platforms offered on the board, in this order. */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.shareListener = listener;
        return this;
    }

    /** Shares to the chosen platform; its app is not installed here, so the listener gets onError. */
    public void share() {
        // Without a callback nothing happens at all, whereas the SDK still opens the platform app
        // to share.
        if (shareListener == null) {
            return;
        }
        shareListener.onStart(platform);
        shareListener.onError(platform, new Throwable(label(platform) + " is not installed, cannot share "
                + (web == null ? "" : web.toUrl())));
    }

    /** Shows the board as a list of the display list; picking one calls the board listener. */
    public void open(ShareBoardConfig config) {
        // The config is ignored here; the SDK's board applies it.
        final SnsPlatform[] entries = new SnsPlatform[displayList.length];
        String[] words = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            entries[i] = new SnsPlatform(displayList[i], label(displayList[i]));
            words[i] = entries[i].mShowWord;
        }
        new AlertDialog.Builder(activity)
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            boardListener.onclick(entries[which], entries[which].mPlatform);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static String label(SHARE_MEDIA media) {
        if (media == null) {
            return "platform";
        }
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            default:
                return "新浪微博";
        }
    }
}
