/*
 * Drives the backend replacement over HTTP with the app's own request builders and reply parsers,
 * and checks the replies against the server's account store. A new server starts as a proxy before
 * each test and is stopped after it, so each test talks to its own instance. Each test follows the
 * app's sign-in order: ask for an SMS code, read back the code the server recorded for the number,
 * and register with it to get a token. That token then goes in the header of the profile calls.
 */
package com.jalvitor.bowlhealth;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponsBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.bean.request.CompleteUserinfoRequestBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

/**
 * The backend replacement, reached through the proxy setting with the app's own request and response code
 * (a plain Application: the transport needs none of the app's start-up).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendServerTest {

    /**
     * The number every request signs in with, and the key the assertions use to read the account
     * from accounts().byMobile.
     */
    private static final String MOBILE = "13800000001";
    private BackendServer server;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void start() {
        server = BackendServer.startAsProxy();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The decrypted payload of a POST (body != null) or GET. */
    private String call(String url, String body, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        // A body turns the request into a JSON POST; without one the builder stays a GET.
        if (body != null) {
            request.post(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), body));
        }
        // When a token is given, it travels in a header named token.
        if (token != null) {
            request.header("token", token);
        }
        // The try block closes the response, and the body goes through getDecryptJson, so callers
        // always get plain JSON.
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonUtils.getDecryptJson(response.body().string());
        }
    }

    /**
     * Returns the decrypted reply unparsed, so one caller can parse it and another can store it as
     * the app would.
     */
    private String register(String code) throws IOException {
        return call("http://api.backend.example:8810/doregister.html",
                UploadParamsUtils.getPhoneNumLoginResponseParams(code, MOBILE), null);
    }

    private String login() throws IOException {
        // The SMS request must come first, because lastSmsCode reads the code the server recorded
        // for it. Each call issues a fresh token, which the 205 test relies on.
        call("http://api.health-backend.example:8810/sendVerifySMS.html", UploadParamsUtils.getVerCode(MOBILE), null);
        return JsonUtils.getPhoneNumLogin(register(server.lastSmsCode(MOBILE))).getData().getToken();
    }

    private UserInfoResponsBean profile(String token) throws IOException {
        return JsonUtils.getUserInfoResponsBean(call("http://service.example:8081/basicinfomation/get", null, token));
    }

    @Test
    public void registrationWithTheServersCodeGivesTheUserAndToken() throws IOException {
        call("http://api.health-backend.example:8810/sendVerifySMS.html", UploadParamsUtils.getVerCode(MOBILE), null);
        String code = server.lastSmsCode(MOBILE);

        // Picks a code sure to differ from the real one: a real 000000 is answered with 000001,
        // and any other code with 000000. The refusal must carry a non-200 code and a message.
        UserInfoResponseBean refused = JsonUtils.getPhoneNumLogin(register(code.equals("000000") ? "000001" : "000000"));
        assertNotEquals(200, refused.code);
        assertFalse(refused.msg.isEmpty());

        Context context = RuntimeEnvironment.getApplication();
        // The raw register reply is stored under the key UserInfoUtils reads, so the bean is built
        // the way the app builds it after sign-in. Its tokens must equal the ones the server holds
        // for the account.
        AppUtil.putString(context, "userInfoResponseJson", register(code));
        UserInfoResponseBean user = UserInfoUtils.getLoginUserInfo(context);
        assertEquals(200, user.code);
        assertEquals(server.accounts().byMobile.get(MOBILE).token, user.getData().getToken());
        assertEquals(server.accounts().byMobile.get(MOBILE).customerToken, user.getData().getMember().getCustomerToken());
    }

    @Test
    public void profileFieldsReachTheServerAndComeBackInTheBean() throws IOException {
        String token = login();
        // A new account has no profile yet, so the reply's data is null.
        assertNull(profile(token).data);

        CompleteUserinfoRequestBean request = new CompleteUserinfoRequestBean();
        request.sex = "2";
        request.height = "165";
        request.sleepQuality = "3";
        // The bean goes through Gson and submitUserinfo as the app sends it. The test then checks
        // the height stored on the server and reads all three fields back through the get call.
        String json = call("http://app-backend.example:8081/basicinfomation/save",
                UploadParamsUtils.submitUserinfo(new Gson().toJson(request)), token);
        BaseResponseBean saved = JsonUtils.getSuccessJsonBean(json);
        assertEquals(200, saved.code);
        assertEquals("165", server.accounts().byMobile.get(MOBILE).profile.height);

        UserInfoResponsBean.UserinfoBean data = profile(token).data;
        assertEquals("2", data.sex);
        assertEquals("165", data.height);
        assertEquals("3", data.sleepQuality);
    }

    @Test
    public void aSecondLoginMakesTheFirstTokenAnswer205() throws IOException {
        String first = login();
        String second = login();
        // After the second login, the first token is answered with 205 while the newer one still
        // gets 200.
        assertEquals(205, profile(first).code);
        assertEquals(200, profile(second).code);
    }
}
