/*
 * Robolectric tests of the app's HTTP clients, AppClient and ChatAppClient, run against the local
 * BackendServer. Requests are asynchronous: each test passes in a callback that appends {result,
 * type} pairs to a list, then polls that list with waitFor. Where a single report matters, it also
 * lets pending work settle before counting. The tests check how replies are routed (the success
 * type, 405 for a refusal, 404 when nothing answers) and that uploaded photos are scaled and
 * served again. They also check that downloads land on disk, that overlapping requests keep their
 * own callbacks, and that a batch is reported once.
 */
package com.jalvevex.hongxin.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.interfaces.GetBeanCallBack;
import com.jalvevex.hongxin.activity.interfaces.GetResultCallBack;
import com.jalvevex.hongxin.bean.ImageBeanForOrder;
import com.jalvevex.hongxin.bean.ImgBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.netease_nim_chat.ChatAppClient;
import com.jalvevex.hongxin.util.SharePreferenceUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppClientTest {

    /**
     * Filled by callback and drained in arrival order by nextReply; the get and post tests share
     * it.
     */
    private final List<Object[]> replies = new ArrayList<>();
    private final GetResultCallBack callback = new GetResultCallBack() {
        @Override
        public void getResult(String result, int type) {
            replies.add(new Object[]{result, type});
        }
    };

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void getRoutesTheReplyByItsCode() throws Exception {
        AppClient.getPhoneCode(TestSupport.MOBILE, "USE_LOGIN", callback);
        Object[] ok = nextReply();
        assertEquals(Constant.API_GET_PHONE_CODE_SUCCESS, ok[1]);
        // A success passes the server's JSON through unchanged, including code '000' from
        // BackendServer.ok.
        assertEquals("000", new JSONObject((String) ok[0]).getString("code"));

        // 13000000000 is not a seeded mobile, so vercode/getCode answers '该手机号未注册!' (not
        // registered) with code '001'. That refusal is expected to reach the callback as type 405.
        AppClient.getPhoneCode("13000000000", "USE_LOGIN", callback);
        Object[] refused = nextReply();
        assertEquals(405, refused[1]);
        assertEquals("该手机号未注册!", new JSONObject((String) refused[0]).getString("data"));

        // No callback is passed here, yet the reply is read from replies, so the test expects the
        // callback given to the previous call to still be in use. A refused connection on the
        // closed port is reported as 404.
        AppClient.get(closedPortUrl(), 7);
        assertEquals(404, nextReply()[1]);
    }

    @Test
    public void postRoutesTheReplyByItsCode() throws Exception {
        AppClient.postPasswordLogin(TestSupport.MOBILE, TestSupport.PASSWORD, callback);
        Object[] ok = nextReply();
        // A successful password login is reported with type 286, and its data echoes back the
        // mobile that signed in.
        assertEquals(286, ok[1]);
        assertEquals(TestSupport.MOBILE, new JSONObject((String) ok[0]).getJSONObject("data").getString("mobile"));

        // The seeded mobile with a wrong password makes user/login answer '密码错误!' (wrong
        // password), which is reported as 405.
        AppClient.postPasswordLogin(TestSupport.MOBILE, "654321", callback);
        Object[] refused = nextReply();
        assertEquals(405, refused[1]);
        assertEquals("密码错误!", new JSONObject((String) refused[0]).getString("data"));

        // The post path also reports a refused connection as 404.
        AppClient.post(closedPortUrl(), new HashMap<String, String>(), 7);
        assertEquals(404, nextReply()[1]);
    }

    @Test
    public void uploadImgsStoresEveryPhotoScaledDownAndReportsTheirUrls() throws Exception {
        // The photos are written as PNG but are expected back as JPEG. The 1600x1200 photo should
        // come back halved to 800x600, while the 600x900 one keeps its size.
        List<String> urls = upload(photo(1600, 1200), photo(600, 900));
        assertEquals(2, urls.size());
        int[][] sizes = {{800, 600}, {600, 900}};
        for (int i = 0; i < 2; i++) {
            // Each URL points at BackendServer's upload/files/ path. That path replies with the
            // stored bytes and the Content-Type the multipart part carried, so these checks test
            // what the client sent.
            URLConnection served = new URL(urls.get(i)).openConnection();
            assertEquals("image/jpeg", served.getContentType());
            Bitmap image = BitmapFactory.decodeStream(served.getInputStream());
            assertEquals(sizes[i][0], image.getWidth());
            assertEquals(sizes[i][1], image.getHeight());
        }
    }

    @Test
    public void postDownloadPictureSavesTheServedFileAndReportsItsPath() throws Exception {
        String url = upload(photo(400, 700)).get(0);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download");
        final List<Object[]> results = new ArrayList<>();
        // The final 1 matches the number of downloads that share this ImgBean, as in the batch
        // test, where it equals the number of calls.
        ChatAppClient.getInstance().postDownloadPicture(url, dir.getPath(), "", RuntimeEnvironment.getApplication(),
                collect(results), new ImgBean(new ArrayList<ImageBeanForOrder>()), 1);
        waitFor(results);
        // The report has type REQUEST_TYPE_UPLOAD_PICS, and the saved path is the data of the
        // bean's first entry.
        assertEquals(Constant.REQUEST_TYPE_UPLOAD_PICS, results.get(0)[1]);
        File saved = new File(((ImgBean) results.get(0)[0]).getData().get(0).getData());
        // The file must land directly in the given cache/download directory and hold exactly the
        // bytes the server serves.
        assertEquals(dir, saved.getParentFile());
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void twoRequestsStartedBeforeEitherRepliesEachReachTheirOwnCallback() throws Exception {
        List<Object[]> first = new ArrayList<>();
        List<Object[]> second = new ArrayList<>();
        // Both calls are made before either reply arrives, so a client that kept only the latest
        // callback would deliver both replies to second.
        AppClient.getPhoneCode(TestSupport.MOBILE, "USE_LOGIN", collectReplies(first));
        AppClient.getPhoneCode("13000000000", "USE_LOGIN", collectReplies(second));
        assertOnlyReply(Constant.API_GET_PHONE_CODE_SUCCESS, first);
        assertOnlyReply(405, second);

        // the chat client's get, which answers a refusal with 405 as its post does
        first.clear();
        second.clear();
        // ChatAppClient.get takes no callback and uses the static mCallback instead. That field is
        // replaced before the first reply can arrive, yet each reply must still reach the callback
        // that was set when its own request started.
        ChatAppClient.mCallback = collectReplies(first);
        ChatAppClient.get(String.format(AppClient.API_GET_PHONE_CODE, TestSupport.MOBILE, "USE_LOGIN"), 219);
        ChatAppClient.mCallback = collectReplies(second);
        ChatAppClient.get(String.format(AppClient.API_GET_PHONE_CODE, "13000000000", "USE_LOGIN"), 219);
        // A success is reported with the request type that was passed in, 219 here, and the
        // refusal again as 405.
        assertOnlyReply(219, first);
        assertOnlyReply(405, second);
    }

    @Test
    public void aSecondBatchOnTheSameClientIsReportedOnceWithAllItsImages() throws Exception {
        // Two small photos are uploaded once here to get two served URLs for the download half of
        // each batch.
        String[] photos = {photo(300, 200), photo(200, 300)};
        List<String> urls = upload(photos);
        User user = SharePreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).getUser();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download");
        AppClient uploads = AppClient.getInstance();
        ChatAppClient downloads = ChatAppClient.getInstance();
        // Batch 1 handles one photo and batch 2 handles both, reusing the same client instances.
        // Anything left over from the first batch must therefore not change the second batch's
        // report.
        for (int batch = 1; batch <= 2; batch++) {
            List<Object[]> uploaded = new ArrayList<>();
            List<Object[]> downloaded = new ArrayList<>();
            uploads.uploadImgs(user.getmId(), user.getmToken(), Arrays.asList(photos).subList(0, batch),
                    Constant.UPLOAD_TYPE_ORDER_REVIEW, RuntimeEnvironment.getApplication(), collect(uploaded));
            ImgBean files = new ImgBean(new ArrayList<ImageBeanForOrder>());
            for (int i = 0; i < batch; i++) {
                // All downloads of a batch share one ImgBean and pass the batch size, so together
                // they should produce a single report.
                downloads.postDownloadPicture(urls.get(i), dir.getPath(), "", RuntimeEnvironment.getApplication(),
                        collect(downloaded), files, batch);
            }
            for (List<Object[]> results : Arrays.asList(uploaded, downloaded)) {
                waitFor(results);
                // Settling after the first report gives any extra report time to arrive before the
                // count of exactly one is checked.
                TestSupport.settle();
                assertEquals(1, results.size());
                assertEquals(Constant.REQUEST_TYPE_UPLOAD_PICS, results.get(0)[1]);
                // The one report carries every image of its batch: 1 entry in batch 1 and 2 in
                // batch 2.
                assertEquals(batch, ((ImgBean) results.get(0)[0]).getData().size());
            }
        }
    }

    @Test
    public void aFailedImageInABatchIsReported() throws Exception {
        List<Object[]> uploaded = new ArrayList<>();
        List<Object[]> downloaded = new ArrayList<>();
        // a login that is no longer valid: the server refuses the upload
        AppClient.getInstance().uploadImgs("1", "expired", Arrays.asList(photo(300, 200)),
                Constant.UPLOAD_TYPE_ORDER_REVIEW, RuntimeEnvironment.getApplication(), collect(uploaded));
        // A download from a port where nothing listens fails to connect.
        ChatAppClient.getInstance().postDownloadPicture(closedPortUrl(), RuntimeEnvironment.getApplication().getCacheDir().getPath(),
                "", RuntimeEnvironment.getApplication(), collect(downloaded), new ImgBean(new ArrayList<ImageBeanForOrder>()), 1);
        waitFor(uploaded);
        waitFor(downloaded);
        // The refused upload is reported as 405 and the failed download as 404, each through its
        // own collector.
        assertEquals(405, uploaded.get(0)[1]);
        assertEquals(404, downloaded.get(0)[1]);
    }

    /** Uploads the photos as the signed-in seed user and returns the URLs the upload reports. */
    private static List<String> upload(String... photos) throws Exception {
        // Signing in stores the user whose id and token authorize upload/shop_upload.
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        User user = SharePreferenceUtils.getInstance(context).getUser();
        List<Object[]> results = new ArrayList<>();
        AppClient.getInstance().uploadImgs(user.getmId(), user.getmToken(), Arrays.asList(photos),
                Constant.UPLOAD_TYPE_ORDER_REVIEW, context, collect(results));
        waitFor(results);
        TestSupport.settle();
        // Several photos in one uploadImgs call must yield exactly one report that lists all of
        // them.
        assertEquals(1, results.size());
        assertEquals(Constant.REQUEST_TYPE_UPLOAD_PICS, results.get(0)[1]);
        List<String> urls = new ArrayList<>();
        // Each entry's data is the URL the server returned for that file, in upload order.
        for (ImageBeanForOrder image : ((ImgBean) results.get(0)[0]).getData()) {
            urls.add(image.getData());
        }
        return urls;
    }

    private static GetBeanCallBack<ImgBean> collect(final List<Object[]> results) {
        return new GetBeanCallBack<ImgBean>() {
            @Override
            public void getResult(ImgBean bean, int type) {
                results.add(new Object[]{bean, type});
            }
        };
    }

    private static GetResultCallBack collectReplies(final List<Object[]> replies) {
        return new GetResultCallBack() {
            @Override
            public void getResult(String result, int type) {
                replies.add(new Object[]{result, type});
            }
        };
    }

    /** Waits for a request's reply and checks it is the only one its callback got. */
    private static void assertOnlyReply(int type, List<Object[]> replies) throws Exception {
        waitFor(replies);
        TestSupport.settle();
        assertEquals(1, replies.size());
        assertEquals(type, replies.get(0)[1]);
    }

    /**
     * Polls through TestSupport.waitUntil until the callback has added at least one entry.
     */
    private static void waitFor(final List<?> results) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        });
    }

    private Object[] nextReply() throws Exception {
        waitFor(replies);
        // Takes replies oldest first, so successive calls match requests in the order they were
        // answered.
        return replies.remove(0);
    }

    private static String closedPortUrl() throws Exception {
        // Binding port 0 asks the system for a free port. The socket is closed before the URL is
        // returned, so nothing listens there and a connection is refused. The /HongChatApp/ path
        // mirrors BackendServer.PREFIX.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        return "http://127.0.0.1:" + port + "/HongChatApp/x";
    }

    private static String photo(int width, int height) throws Exception {
        // A black TYPE_INT_RGB image with one red pixel, saved as a PNG in the temp directory and
        // deleted when the JVM exits.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xff0000);
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }
}
