/*
 * Starts one stub server for the class and, before each test, signs in an account and points the
 * app's base URL, token and kid id at it. Each test changes the server's stored data or routes,
 * calls CloudApi and maps the answer with ResultMap. The private await helper subscribes with one
 * consumer for both value and error and idles the main looper until either arrives. Answers are
 * therefore compared with the stored data, and the second test shows a failing code arriving as a
 * ResultException.
 */
package ai.zile.app.base.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.zile.app.base.bean.QueryKidInfo;
import ai.zile.app.base.bean.UploadUrlBean;
import ai.zile.app.base.retrofit.ResultException;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.stub.server.Routes;
import ai.zile.stub.server.Store;
import ai.zile.stub.server.StubServer;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Flowable;

/**
 * The base layer's own calls reach the backend stand-in through the app's setting and return what
 * it stored; an answer with another code reaches the caller's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {
    /**
     * The first kid of the account signed in before each test; the tests change its stored fields.
     */
    private Store.Kid kid;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * Runs before every test, so each test gets a freshly signed-in account with its own token and
     * kid.
     */
    @Before
    public void signIn() {
        PrefUtils.setBaseApiUrl(StubServer.baseUrl());
        Store.Account account = StubServer.store().signIn("13800000001");
        kid = account.kids.get(0);
        PrefUtils.setAccessToken(account.token);
        PrefUtils.setKidId(String.valueOf(kid.id));
    }

    @Test
    public void kidInfoUnreadCountAndUploadUrlComeFromTheStandIn() {
        // Changes the stored kid directly, so the next answer reflects these values.
        kid.info.addProperty("name", "Lily");
        kid.unreadReviewCount = 3;

        // await returns Object, so the mapped payload is cast to its bean type.
        QueryKidInfo info = (QueryKidInfo) await(CloudApi.queryKidInfo().map(new ResultMap<>()));
        assertEquals("Lily", info.getKids().get(0).getName());
        assertEquals(kid.id, info.getKids().get(0).getKidId());

        // 3 is boxed as an Integer, so this passes only if the payload is an Integer equal to 3.
        assertEquals(3, await(CloudApi.queryUnreadCount().map(new ResultMap<>())));

        UploadUrlBean upload = (UploadUrlBean) await(CloudApi.requestUploadUrl().map(new ResultMap<>()));
        // The upload URL points back at the stub server, and its key is registered in the store's
        // files.
        assertTrue(upload.getUploadUrl().startsWith(StubServer.baseUrl()));
        assertTrue(StubServer.store().files.containsKey(upload.getOssKey()));
    }

    @Test
    public void anotherCodeReachesTheErrorPath() {
        // Replaces the unread-count route; throwing StubError makes the server answer with code
        // 20001 and this message.
        StubServer.routes().add("GET", "/aienglish-course/api/v1/review/unread/count", c -> {
            throw new Routes.StubError(20001, "review service busy");
        });
        Object result = await(CloudApi.queryUnreadCount().map(new ResultMap<>()));
        // The error reaches the subscriber's error consumer, which stores it in the same reference
        // as a value would be.
        assertTrue(result instanceof ResultException);
        assertEquals(20001, ((ResultException) result).getCode());
        assertEquals("review service busy", ((ResultException) result).getMessage());
    }

    /** The value or error the call delivers on the main thread, idling the main looper meanwhile. */
    private static Object await(Flowable<?> call) {
        // Value and error share this reference; RxJava never emits null, so a non-null entry means
        // an answer arrived.
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(result::set, result::set);
        long end = System.currentTimeMillis() + 10_000;
        // Idles the main looper every 10 ms until an answer arrives or 10 s pass; on timeout it
        // returns null and the caller's assertions fail.
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return result.get();
    }
}
