package com.zd.zjsj;

import android.content.Intent;
import android.os.Looper;

import com.zd.zjsj.http.HttpUrl;
import com.zd.zjsj.http.RetrofitFactory;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: points the app at a MockWebServer and waits for the main looper to settle. */
public final class TestServer {
    /**
     * Static helpers only.
     */
    private TestServer() {
    }

    /** Starts the server and switches the app to it as ChangeHttpActivity does: BASE_URL, then reset(). */
    public static MockWebServer start(MockWebServer server) throws IOException {
        server.start();
        // url("/") ends in a slash, which Retrofit needs in a base URL.
        HttpUrl.BASE_URL = server.url("/").toString();
        // Must follow BASE_URL, so the rebuilt client points at this server.
        RetrofitFactory.reset();
        return server;
    }

    /**
     * Records each request in {@code seen} (unless null) and answers the body mapped to the path's last
     * segment, 404 otherwise. The map is read per request, so answers may be put after setUp.
     */
    public static Dispatcher answering(final Map<String, String> bodiesByLastSegment, final List<RecordedRequest> seen) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Passing null turns recording off.
                if (seen != null) {
                    seen.add(request);
                }
                List<String> segments = request.getRequestUrl().pathSegments();
                // "/x/version/checkVersion" looks up "checkVersion", so paths that end alike share
                // one answer.
                String body = bodiesByLastSegment.get(segments.get(segments.size() - 1));
                // Unmapped paths get a 404 rather than an empty 200.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        };
    }

    /** Runs the main looper until the condition holds (responses arrive on OkHttp threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        await(condition, 0);
    }

    /**
     * Runs the main looper, its clock moving on by stepMillis a turn, until the condition holds. It gives up
     * only after 10 s in which the app had no call in flight, so a loaded machine just waits longer.
     */
    public static void await(Callable<Boolean> condition, long stepMillis) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (callsInFlight()) {
                // While the app has calls running, the 10 s window restarts, so slow responses are
                // not counted against it.
                end = System.currentTimeMillis() + 10000;
            } else if (System.currentTimeMillis() > end) {
                // Fails only after 10 s with the condition still false and no call in flight.
                fail("timed out waiting");
            }
            // With stepMillis 0 this runs only what is already due and moves no clock.
            advance(stepMillis);
            // Gives OkHttp threads time to post their callbacks to the main looper.
            Thread.sleep(10);
        }
    }

    /** Whether the app's shared Retrofit client has calls running. */
    public static boolean callsInFlight() throws Exception {
        // Reads a private static field by name. Renaming it in RetrofitFactory makes this throw at
        // run time.
        Field shared = RetrofitFactory.class.getDeclaredField("mRetrofit");
        shared.setAccessible(true);
        Retrofit retrofit = (Retrofit) shared.get(null);
        // A null client means none has been built since reset, so nothing can be in flight. The
        // cast assumes Retrofit's call factory is an OkHttpClient.
        return retrofit != null && ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() > 0;
    }

    /** Lets the main looper's clock run on, for delayed posts. */
    public static void advance(long millis) {
        // Moves the looper clock on and runs every post that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity intent started anywhere in the app, or null. */
    public static Intent nextStarted() {
        // Each call takes the intent off the queue, so two calls return two different starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
