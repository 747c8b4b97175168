/*
 * Opens the contact card with an OfficePeopleInfoBean in the "bean" extra, as SearchStaffAdapter
 * does, against a server that answers the contact check, save and delete endpoints and logs each
 * request in calls. open fills the bean, checks the header name and both tab titles, then returns
 * the view of the first tab's OfficePeopleFragment1, which the tests drive. The tests cover
 * switching contact state off and on, dialing and copying the number, and a masked number together
 * with a failed contact check.
 */
package com.zd.zjsj.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zd.zjsj.R;
import com.zd.zjsj.TestServer;
import com.zd.zjsj.bean.OfficePeopleInfoBean;
import com.zd.zjsj.fragment.people.OfficePeopleFragment1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

/** Contact card as SearchStaffAdapter opens it (extra "bean"). */
@RunWith(RobolectricTestRunner.class)
public class OfficePeopleInfoActivityTest {
    private MockWebServer server;
    /** "METHOD path body" of every request. */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Reply to the contact check; the masked-phone test replaces it before open so the first check
     * fails.
     */
    private String isContactReply = "{\"code\":0,\"data\":{\"isContact\":true}}";

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Every body is read, and a GET has an empty one, so GET entries end in a trailing
                // space, as the asserts expect.
                calls.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
                if (path.contains("search/isContact")) {
                    return new MockResponse().setBody(isContactReply);
                } else if (path.contains("search/saveContact") || path.contains("search/deleteContact")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"成功\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        TestServer.start(server);
    }

    @After
    public void tearDown() throws Exception {
        TestServer.advance(100);
        server.shutdown();
    }

    /** The card's first tab, opened as SearchStaffAdapter starts it. */
    private View open(String phone) throws Exception {
        OfficePeopleInfoBean bean = new OfficePeopleInfoBean();
        bean.setUserId("u1");
        bean.setUserName("张停车");
        bean.setCompanyName("园区公司");
        bean.setDeptName("物业部");
        bean.setDeptNameList(Arrays.asList("物业部", "总部"));
        bean.setPhone(phone);
        Intent starter = new Intent(RuntimeEnvironment.getApplication(), OfficePeopleInfoActivity.class);
        starter.putExtra("bean", bean);
        OfficePeopleInfoActivity activity = Robolectric.buildActivity(OfficePeopleInfoActivity.class, starter).setup().get();
        TestServer.advance(100);
        assertEquals("张停车", ((TextView) activity.findViewById(R.id.userNameTv)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tablayout_title);
        assertEquals("同事信息", tabs.getTabAt(0).getText().toString());
        assertEquals("对外信息", tabs.getTabAt(1).getText().toString());
        // Searches the attached fragments for the first tab, since the card's fields live in that
        // fragment's view.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OfficePeopleFragment1) {
                return f.getView();
            }
        }
        throw new AssertionError("no first tab");
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void contactIsDeletedThenAddedAgain() throws Exception {
        View card = open("13800000001");
        assertEquals("园区公司", text(card, R.id.companyNameTv));
        assertEquals("13800000001", text(card, R.id.phoneTv));
        // [物业部, 总部] shows as "总部 -  物业部": reversed, with two spaces after the dash.
        assertEquals("总部 -  物业部", text(card, R.id.deptTv));
        // The check replies isContact true, so the button offers to delete the contact.
        TestServer.await(() -> "删除联系人".equals(text(card, R.id.friendTv)));
        assertEquals("GET /ovu-park/app/search/isContact?contactUserId=u1 ", calls.get(0));

        card.findViewById(R.id.friendLinear).performClick();
        TestServer.await(() -> "添加联系人".equals(text(card, R.id.friendTv)));
        // Delete is a GET with the user id in the query and is the second request logged.
        assertEquals("GET /ovu-park/app/search/deleteContact?contactUserId=u1 ", calls.get(1));
        assertEquals("已删除联系人", ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.friendLinear).performClick();
        TestServer.await(() -> "删除联系人".equals(text(card, R.id.friendTv)));
        // Adding again is a POST with a JSON body naming the user, logged third.
        assertEquals("POST /ovu-park/app/search/saveContact {\"contactUserId\":\"u1\"}", calls.get(2));
    }

    @Test
    public void callDialsAndLongPressCopiesTheNumber() throws Exception {
        View card = open("13800000001");
        assertEquals(View.VISIBLE, card.findViewById(R.id.callLinear).getVisibility());
        card.findViewById(R.id.callLinear).performClick();
        // The call button starts an ACTION_DIAL intent whose data is the number behind a tel:
        // scheme.
        Intent dial = TestServer.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        // A long press on linear3 puts the plain number on the clipboard.
        card.findViewById(R.id.linear3).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void maskedPhoneHidesCallAndAFailedCheckLeavesTheButtonInert() throws Exception {
        isContactReply = "{\"code\":-1,\"msg\":\"查询失败\"}";
        // A number with asterisks makes the card hide the call button.
        View card = open("138****0001");
        assertEquals(View.GONE, card.findViewById(R.id.callLinear).getVisibility());
        TestServer.await(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));

        card.findViewById(R.id.friendLinear).performClick();
        TestServer.advance(200);
        // Only the failed contact check was ever sent, so a tap after a failed check sends
        // nothing.
        assertEquals(1, calls.size());
    }
}
