/*
 * Binds comments to a RecyclerView as one row each plus a trailing load-more footer, and drives
 * reply, view-all-replies and delete actions from the rows. A row fills author, time and text,
 * then shows a preview of the replies carried in the comment, and can fetch the full reply list on
 * demand. Reply and delete calls go through RetrofitFactory's RequestService. On success they post
 * the string event_refresh_activity_comment_list on the default EventBus rather than editing
 * mList. One confirm dialog serves all rows, while the reply input dialog is recreated per reply
 * and kept in a field that the publish path reads later.
 */
package com.zd.zjsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvivia.lib_comgrids.base.MyViewHolder;
import com.elvivia.lib_comgrids.utils.ImageUtils;
import com.elvivia.lib_comgrids.view.CircleImageView;
import com.zd.zjsj.R;
import com.zd.zjsj.bean.AddHodReplayReq;
import com.zd.zjsj.bean.HodCommentDelReq;
import com.zd.zjsj.bean.HodCommentResp;
import com.zd.zjsj.bean.HodReplyReq;
import com.zd.zjsj.bean.ReplyItem;
import com.zd.zjsj.dialog.CommentInputDialog;
import com.zd.zjsj.dialog.ConfirmDialog;
import com.zd.zjsj.http.MyCallback;
import com.zd.zjsj.http.Result;
import com.zd.zjsj.http.RetrofitFactory;
import com.zd.zjsj.http.service.RequestService;
import com.zd.zjsj.utils.SPUtils;
import com.zd.zjsj.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HodCommentAdapter extends RecyclerView.Adapter<MyViewHolder> {

    private Context mContext;
    private List<HodCommentResp.Item> mList;

    /**
     * View type for comment rows; every position except the last uses it.
     */
    public final static int TYPE_ITEM = 0;
    /**
     * View type for the single load-more footer at the last position.
     */
    public final static int TYPE_FOOTER = 1;

    /**
     * Read once in the constructor from SPUtils under customer_user_id, so it stays fixed for the
     * adapter's lifetime; rows compare it with a comment's creator id to decide whether a tap
     * offers deletion.
     */
    private String mLoginCustomerId;
    /**
     * Single dialog shared by every row; each qualifying tap installs a new confirm listener
     * before showing it, so confirming deletes the comment of the last row tapped.
     */
    private ConfirmDialog mConfirmDialog;
    /**
     * Replaced on every reply tap; OnPublishReplay reads its text and the add-reply success
     * callback dismisses it, so both act on the most recently opened input dialog.
     */
    private CommentInputDialog mInputDialog;

    public HodCommentAdapter(Context context, List<HodCommentResp.Item> list) {
        this.mContext = context;
        this.mList = list;

        mConfirmDialog = new ConfirmDialog(mContext);
        mConfirmDialog.setContent("是否删除该评论？");

        mLoginCustomerId = SPUtils.get("customer_user_id");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = null;
        View itemView;
        switch (viewType) {
            case TYPE_ITEM:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hod_comment, parent, false);
                myViewHolder = new NormalViewHolder(itemView);
                break;
            case TYPE_FOOTER:
                // The footer holder is built once and returned again for later footer requests,
                // which keeps getLoadMoreViewHolder pointing at the same instance the caller
                // controls.
                if (mLoadMoreViewHolder == null) {
                    mLoadMoreViewHolder = new LoadMoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_load_more, parent, false));
                }
                myViewHolder = mLoadMoreViewHolder;
                break;
        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.updateViewData(position);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 3 comments give 4 items, an empty list gives 1 (footer
        // only), and a null list gives 0 with no footer.
        return mList == null ? 0 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; with 3 comments, positions 0 to 2 are comment
        // rows and 3 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    private class NormalViewHolder extends MyViewHolder {
        private CircleImageView ivPhoto;
        private TextView tvUsername;
        private TextView tvCreateTime;
        private TextView tvComment;
        private TextView tvReplay;
        private LinearLayout llReplayContainer;
        private LinearLayout llReplayListContainer;
        private TextView tvShowReplayCount;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (CircleImageView) itemView.findViewById(R.id.iv_photo);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_username);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            tvReplay = (TextView) itemView.findViewById(R.id.tv_replay);
            llReplayContainer = (LinearLayout) itemView.findViewById(R.id.ll_replay_container);
            llReplayListContainer = (LinearLayout) itemView.findViewById(R.id.ll_replay_list_container);
            tvShowReplayCount = (TextView) itemView.findViewById(R.id.tv_show_replay_count);
        }

        public void updateViewData(final int position) {
            final HodCommentResp.Item comment = mList.get(position);
            // A null entry returns before any view or listener is set, so the row keeps whatever
            // it showed for its previous binding.
            if (comment == null) {
                return;
            }
            // The listener stores the position, not the comment, and looks the comment up in mList
            // at click time.
            tvReplay.setOnClickListener(new CommentReplayClickListener(position));
            fillCommentData(comment);
            fillReplayData(comment);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the comment's creator gets the delete confirmation; taps by other users
                    // do nothing.
                    if (mLoginCustomerId.equals(comment.getCreatorId())) {
                        mConfirmDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm() {
                                //删除
                                httpDeleteTopicComment(comment.getId());
                            }
                        });
                        mConfirmDialog.show();
                    }
                }
            });
        }

        /**
         * Opens the reply input for the comment at the stored position, pre-filled from the
         * html_replay format string with the commenter's name.
         */
        private class CommentReplayClickListener implements View.OnClickListener {

            private int mPosition;

            public CommentReplayClickListener(int position) {
                this.mPosition = position;
            }

            @Override
            public void onClick(View v) {
                HodCommentResp.Item commentItem = mList.get(mPosition);
                String replayFormat = mContext.getString(R.string.html_replay);
                // A fresh dialog is made per tap and kept in mInputDialog, which OnPublishReplay
                // and the success callback read afterwards.
                mInputDialog = new CommentInputDialog(mContext);
                mInputDialog.setOnConfirmClickListener(new OnPublishReplay(commentItem));
                mInputDialog.setTitle("回复");
                mInputDialog.setComment(String.format(replayFormat, commentItem.getCreatorName()));
                mInputDialog.show();
            }
        }

        /**
         * Confirm handler for the reply dialog; it keeps the comment object captured when the
         * dialog was opened.
         */
        private class OnPublishReplay implements CommentInputDialog.OnConfirmClickListener {

            private HodCommentResp.Item mComment;

            public OnPublishReplay(HodCommentResp.Item comment) {
                this.mComment = comment;
            }

            @Override
            public void onConfirm() {
                // The typed content is read from mInputDialog at confirm time, not when the dialog
                // was opened.
                httpAddHodReplay(mComment.getId(), mInputDialog.getCommentContent(), mComment.getCreatorId());
            }
        }

        /**
         * Posts a reply to a comment. The request carries the comment id, the typed content and,
         * as replier id, the stored customer_user_id; the replierId argument is not put into the
         * request.
         */
        private void httpAddHodReplay(String commentId, String content, String replierId) {
            RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
            AddHodReplayReq req = new AddHodReplayReq();
            req.setCommentId(commentId);
            req.setContent(content);
            req.setReplierId(SPUtils.get("customer_user_id"));
            service.addHodReplay(req).enqueue(new MyCallback<Result<Void>>(mContext) {
                @Override
                protected void onSuccess(Result<Void> result) {
                    // On success the dialog closes and the refresh event is posted; the replies
                    // shown in this row are not changed here.
                    mInputDialog.dismiss();
                    ToastUtils.show(mContext, "回复成功");
                    EventBus.getDefault().post("event_refresh_activity_comment_list");
                }

                @Override
                protected void onFail(String failMsg, int code) {
                    ToastUtils.show(mContext, failMsg);
                }
            });
        }

        /**
         * Fetches every reply of one comment and, on success, hides the view-all link and replaces
         * the preview replies in this holder's container with the full list.
         */
        private void httpGetHodReplyByCommentId(String commentId, String createUserId) {
            RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
            HodReplyReq req = new HodReplyReq();
            req.setCommentId(commentId);
            req.setCreateUserId(createUserId);
            service.getHodReplyByCommentId(req).enqueue(new MyCallback<Result<List<ReplyItem>>>(mContext) {
                @Override
                protected void onSuccess(Result<List<ReplyItem>> result) {
                    tvShowReplayCount.setVisibility(View.GONE);
                    List<ReplyItem> replayList = result.getData();
                    refreshReplayListContainer(replayList);
                }

                @Override
                protected void onFail(String failMsg, int code) {
                    ToastUtils.show(mContext, failMsg);
                }
            });
        }

        /**
         * Shows the reply section only when the comment carries a reply block whose total count is
         * not the string "0".
         */
        private void fillReplayData(final HodCommentResp.Item comment) {
            HodCommentResp.Item.Reply replyRoot = comment.getReplyList();
            if (replyRoot == null || "0".equals(replyRoot.getTotalCount())) {
                llReplayContainer.setVisibility(View.GONE);
            } else {
                llReplayContainer.setVisibility(View.VISIBLE);
                // The view-all link appears only above 3 replies: a total of "5" shows it with the
                // text for 5, while "3" hides it. parseInt throws NumberFormatException if the
                // count is not a decimal integer string.
                if (Integer.parseInt(replyRoot.getTotalCount()) <= 3) {
                    tvShowReplayCount.setVisibility(View.GONE);
                } else {
                    tvShowReplayCount.setVisibility(View.VISIBLE);
                }
                tvShowReplayCount.setText("查看全部" + replyRoot.getTotalCount() + "条评论");
                tvShowReplayCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        httpGetHodReplyByCommentId(comment.getId(), comment.getCreatorId());
                    }
                });

                // Shows the replies embedded in the comment response; the full list replaces them
                // only after the view-all request succeeds.
                refreshReplayListContainer(replyRoot.getData());
            }
        }

        private void refreshReplayListContainer(List<ReplyItem> replayList) {
            // Clearing first matters because holders are recycled: without it, replies from a
            // previously bound comment would stay above the new ones.
            llReplayListContainer.removeAllViews();
            // A null or empty list leaves the container empty.
            if (replayList == null || replayList.isEmpty()) return;

            for (ReplyItem replayItem : replayList) {
                View itemReplayView = LayoutInflater.from(mContext).inflate(R.layout.item_replay, null);
                TextView tvReplayUsername = (TextView) itemReplayView.findViewById(R.id.tv_replay_username);
                TextView tvReplayComment = (TextView) itemReplayView.findViewById(R.id.tv_replay_content);
                tvReplayUsername.setText(replayItem.getCreatorName());
                tvReplayComment.setText(replayItem.getContent());
                llReplayListContainer.addView(itemReplayView);
            }
        }

        private void fillCommentData(HodCommentResp.Item comment) {
            ImageUtils.displayImage(comment.getCreatorIcon(), ivPhoto, ImageUtils.getUserIconOptions());
            tvUsername.setText(comment.getCreatorName());
            tvCreateTime.setText(comment.getCreateTime());
            tvComment.setText(comment.getContent());
        }
    }

    /**
     * Cached footer holder, null until the RecyclerView first asks for the footer view type.
     */
    private LoadMoreViewHolder mLoadMoreViewHolder;

    /**
     * Callers use this to switch the footer between loading and no-more-data; it returns null
     * before the footer has been created.
     */
    public LoadMoreViewHolder getLoadMoreViewHolder() {
        return mLoadMoreViewHolder;
    }

    public class LoadMoreViewHolder extends MyViewHolder {
        private LinearLayout llLoading;
        private LinearLayout llNoMoreData;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            llLoading = (LinearLayout) itemView.findViewById(R.id.ll_loading);
            llNoMoreData = (LinearLayout) itemView.findViewById(R.id.ll_no_more_data);
        }

        /**
         * Nothing to bind; the footer's state is set only through showLoading and showNoMoreData.
         */
        @Override
        public void updateViewData(int position) {

        }

        public void showLoading() {
            llLoading.setVisibility(View.VISIBLE);
            llNoMoreData.setVisibility(View.GONE);
        }

        /**
         * Passing false hides both the loading and the no-more-data views, leaving the footer
         * blank.
         */
        public void showNoMoreData(boolean show) {
            if (show) {
                llLoading.setVisibility(View.GONE);
                llNoMoreData.setVisibility(View.VISIBLE);
            } else {
                llLoading.setVisibility(View.GONE);
                llNoMoreData.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Deletes a comment by id after the creator confirms; success shows a toast and posts the same
     * refresh event as a new reply, without touching mList.
     */
    private void httpDeleteTopicComment(String id) {
        RequestService service = RetrofitFactory.getInstance(mContext).create(RequestService.class);
        HodCommentDelReq req = new HodCommentDelReq();
        req.setId(id);
        service.delHodComment(req).enqueue(new MyCallback<Result<Void>>(mContext) {
            @Override
            protected void onSuccess(Result<Void> result) {
                ToastUtils.show(mContext, "删除成功");
                EventBus.getDefault().post("event_refresh_activity_comment_list");
            }

            @Override
            protected void onFail(String failMsg, int code) {
                ToastUtils.show(mContext, failMsg);
            }
        });
    }
}
