package app.network.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.dorrivik.guagua.login.api.LoginApi;
import com.dorrivik.guagua.login.api.bean.LoginDataBean;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import app.AppConfig;
import app.login.presenter.LoginService;
import app.network.base.observer.ApiObserver;
import app.network.base.response.BaseResponse;
import app.network.config.NetworkConfig;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ApiBaseTest {
    static class Result<T> extends ApiObserver<T> {
        T data;
        ExceptionHandle.ResponseThrowable error;

        Result() {
            super(null);
        }

        @Override
        public void onNext(T t) {
            data = t;
        }

        @Override
        public void onError(ExceptionHandle.ResponseThrowable e) {
            error = e;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        Server.local();
    }

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        NetworkConfig.init(new AppConfig());
    }

    private static <T> Result<T> call(Consumer<Result<T>> request) throws InterruptedException {
        Result<T> result = new Result<>();
        request.accept(result);
        for (int i = 0; i < 500 && result.data == null && result.error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void accountInitIsDecryptedIntoTheDevicesAccount() throws Exception {
        Result<BaseResponse<LoginDataBean>> first = call(LoginApi.getInstance()::init);
        Result<BaseResponse<LoginDataBean>> again = call(LoginApi.getInstance()::init);
        assertNull(first.error);
        LoginDataBean account = first.data.getData();
        assertTrue(account.getUserId() > 0);
        assertFalse(account.getToken().isEmpty());
        assertTrue(account.isTourist());
        assertEquals(account.getUserId(), again.data.getData().getUserId());
    }

    @Test
    public void serverErrorCodeReachesTheObserversErrorBranch() throws Exception {
        LoginService service = ApiBase.getRetrofit().create(LoginService.class);
        Result<BaseResponse<LoginDataBean>> result = call(r -> LoginApi.getInstance().apiSubscribe(service.init("", ""), r));
        assertNull(result.data);
        assertEquals(400, result.error.code);
        assertEquals("缺少设备标识", result.error.getMessage());
    }
}
