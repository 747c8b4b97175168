/*
 * Robolectric tests for ActivityCommentFragment, added to a FragmentActivity's content view with
 * activityId a1 while customer_user_id u1 is signed in. The dispatcher records each request as its
 * path plus body in seen, and it answers the comment list, the full reply list and the three write
 * calls. Tests check request bodies by counting substrings in seen. After a write, a test waits
 * for a second list request, which shows that the fragment reloaded. item() forces a layout so
 * that the RecyclerView binds holders the tests can read.
 */
package com.zd.zjsj.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.dialog.CommentInputDialog;
import com.zd.zjsj.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Comments of one activity: list, publish, reply, all replies, delete my own. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCommentFragmentTest {
    private MockWebServer server;
    /**
     * The dispatcher records requests on the server's threads while the test thread reads the
     * list, so a thread-safe list is used.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private RecyclerView list;
    private ActivityCommentFragment fragment;
    private org.robolectric.android.controller.ActivityController<FragmentActivity> host;

    @Before
    public void setUp() throws Exception {
        // u1 is the creatorId of comment c1, so c1 counts as the user's own comment and can be
        // deleted.
        SPUtils.save("customer_user_id", "u1");
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Each entry is "path body", for example "removeComment {\"id\":\"c1\"}" preceded
                // by its path, which count() then matches by substring.
                seen.add(path + " " + request.getBody().readUtf8());
                if (path.endsWith("commentListByActivityId")) {
                    // c1 claims four replies but carries only one inline, and c2 has none; this
                    // lets the tests check the inline reply, the hidden reply area and the
                    // load-all action.
                    return ok("{\"data\":[{\"id\":\"c1\",\"creatorId\":\"u1\",\"creatorName\":\"我\",\"content\":\"不错\","
                            + "\"replyList\":{\"totalCount\":\"4\",\"data\":[{\"creatorName\":\"甲\",\"content\":\"r1\"}]}},"
                            + "{\"id\":\"c2\",\"creatorId\":\"u2\",\"creatorName\":\"乙\",\"content\":\"好\","
                            + "\"replyList\":{\"totalCount\":\"0\",\"data\":[]}}]}");
                }
                if (path.endsWith("getReplyByCommentId")) {
                    // The full reply list for c1: the inline reply plus three more, four in all.
                    return ok("[{\"creatorName\":\"甲\",\"content\":\"r1\"},{\"creatorName\":\"丙\",\"content\":\"r2\"},"
                            + "{\"creatorName\":\"丁\",\"content\":\"r3\"},{\"creatorName\":\"戊\",\"content\":\"r4\"}]");
                }
                if (path.endsWith("saveOrEditComment") || path.endsWith("saveOrEditReply") || path.endsWith("removeComment")) {
                    return new MockResponse().setBody("{\"code\":0}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new ActivityCommentFragment();
        Bundle args = new Bundle();
        args.putString("activityId", "a1");
        fragment.setArguments(args);
        // commitNow attaches the fragment and builds its view right away, so getView() is not null
        // on the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
        // Setup continues only once both comments are bound.
        TestServer.await(() -> item(1) != null);
    }

    @After
    public void tearDown() throws Exception {
        // The host is destroyed before the server is shut down.
        host.pause().stop().destroy();
        server.shutdown();
    }

    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
    }

    /**
     * A RecyclerView in a test has no holders until it is measured and laid out; the 1080×4000
     * layout makes both rows visible, so findViewHolderForAdapterPosition finds them and returns
     * null only for positions that are not bound.
     */
    private View item(int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    /**
     * Counts recorded requests whose path or body contains needle; a request that matches twice
     * still counts once.
     */
    private int count(String needle) {
        int n = 0;
        for (String s : seen) {
            if (s.contains(needle)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void listShowsCommentsAndAllReplies() throws Exception {
        assertEquals("不错", ((TextView) item(0).findViewById(R.id.tv_comment)).getText().toString());
        // The list request's body carries the activity id and the signed-in user id, each seen
        // once.
        assertTrue(count("\"activityId\":\"a1\"") == 1 && count("\"customerUserId\":\"u1\"") == 1);
        final LinearLayout replies = (LinearLayout) item(0).findViewById(R.id.ll_replay_list_container);
        // Before expanding, only c1's single inline reply is shown.
        assertEquals(1, replies.getChildCount());
        // c2 has zero replies, so its whole reply area is hidden.
        assertEquals(View.GONE, item(1).findViewById(R.id.ll_replay_container).getVisibility());
        // Tapping the reply count fetches every reply of c1 and grows the container from 1 to 4.
        item(0).findViewById(R.id.tv_show_replay_count).performClick();
        TestServer.await(() -> replies.getChildCount() == 4);
        assertEquals(1, count("getReplyByCommentId {\"commentId\":\"c1\""));
    }

    @Test
    public void publishAComment() throws Exception {
        View root = fragment.getView();
        root.findViewById(R.id.tv_publish_comment).performClick();
        // An empty box is rejected with a toast before any save request is sent.
        assertEquals("评论不允许为空", ShadowToast.getTextOfLatestToast());
        ((TextView) root.findViewById(R.id.et_comments)).setText(" 很好 ");
        root.findViewById(R.id.tv_publish_comment).performClick();
        TestServer.await(() -> count("commentListByActivityId") >= 2);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("\"content\":\"很好\""));
    }

    @Test
    public void replyToAComment() throws Exception {
        // Replying to c2 opens a CommentInputDialog rather than using the page's own input box.
        item(1).findViewById(R.id.tv_replay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommentInputDialog);
        ((TextView) dialog.findViewById(R.id.et_comment)).setText("同意");
        dialog.findViewById(R.id.tv_publish).performClick();
        TestServer.await(() -> count("commentListByActivityId") >= 2);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The reply body names the comment, the text and the signed-in user as replier, in that
        // key order.
        assertEquals(1, count("\"commentId\":\"c2\",\"content\":\"同意\",\"replierId\":\"u1\""));
    }

    @Test
    public void onlyMyOwnCommentCanBeDeleted() throws Exception {
        // Tapping c2, which belongs to u2, must open no dialog, so the latest dialog is unchanged.
        Dialog before = ShadowDialog.getLatestDialog();
        item(1).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        // Tapping c1, the user's own comment, opens a confirm dialog; confirming sends
        // removeComment with c1's id and then reloads the list.
        item(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> count("commentListByActivityId") >= 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("removeComment {\"id\":\"c1\"}"));
    }
}
