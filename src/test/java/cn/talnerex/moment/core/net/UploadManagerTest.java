package cn.talnerex.moment.core.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.talnerex.moment.SharedServer;
import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.enums.ImageType;
import cn.talnerex.moment.model.ApiResult;
import cn.talnerex.moment.util.Md5Utils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.server.StandInServer;

/** An upload through UploadManager to the stand-in file server, then the same file downloaded. */
@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void useSharedServer() {
        // Before FileServiceApi loads: its base URL reads the setting once.
        server = SharedServer.get();
    }

    @Test
    public void uploadedFileDownloadsWithTheSameBytes() throws Exception {
        int uid = server.addUser("13700000001", Md5Utils.md5("secret"), "Cai");
        byte[] bytes = new byte[100_000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31);
        }
        File file = folder.newFile("photo.jpg");
        Files.write(file.toPath(), bytes);

        CompletableFuture<String> result = new CompletableFuture<>();
        UploadManager.getInstance().submit(new UploadRequest(uid, file, 6004, ImageType.MESSAGE_IMAGE) {
            @Override
            protected void onSuccess(String json) {
                result.complete(json);
            }

            @Override
            protected void onError(Throwable throwable) {
                result.completeExceptionally(throwable);
            }
        });
        ApiResult<String> reply = new Gson().fromJson(result.get(10, TimeUnit.SECONDS),
                new TypeToken<ApiResult<String>>() { }.getType());
        assertTrue(reply.isSuccess());

        okhttp3.Response download = new OkHttpClient().newCall(new Request.Builder()
                .url(FileServiceApi.getPreviewUrl(reply.getPayload())).build()).execute();
        assertTrue(download.isSuccessful());
        assertArrayEquals(bytes, download.body().bytes());
    }

    /** The HTTP client writes an upload's body again when it retries: the bytes go out again. */
    @Test
    public void aRetriedUploadWritesTheWholeBodyAgain() throws Exception {
        ProgressRequestBody body = new ProgressRequestBody(e.aw.a(null, new byte[]{1, 2, 3}), null);
        body.writeTo(new okio.Buffer());
        okio.Buffer retry = new okio.Buffer();
        body.writeTo(retry);
        assertArrayEquals(new byte[]{1, 2, 3}, retry.readByteArray());
    }
}
