// Stand-in for the Umeng share board settings (Umeng share is not served here): how ShareAction.open(config) shows the board.
package com.umeng.socialize.shareboard;

/**
 * Settings of the share board.
 */
public class ShareBoardConfig {

    boolean indicatorVisible = true;

    /**
     * Whether the board shows its page indicator. The stand-in board is a single list, so it has
     * only one page and the indicator is never drawn either way.
     */
    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
        return this;
    }
}
