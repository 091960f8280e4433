/*
 * Robolectric tests of how scheme links and the browser tab reach screens. Each test starts from a
 * fresh install against the local test server with BROWSER as the only tab, and After restores the
 * tabs. Links are given to Home as a VIEW intent for a logged-in user, and each test inspects the
 * next activity Home starts.
 */
package app.scheme;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static com.dorrivik.guagua.home.HomeTestSupport.nextStarted;
import static com.dorrivik.guagua.home.HomeTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.home.HomeActivity;
import com.dorrivik.guagua.home.HomeTestSupport;
import com.dorrivik.guagua.utils.browser.BaseBrowserActivity;
import com.dorrivik.wtjs.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import app.util.config.DynamicTabConfig;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private static final String SCHEME = "scheme://com.dorrivik.wtjs";

    @Before
    public void newInstall() throws Exception {
        HomeTestSupport.server();
        HomeTestSupport.freshInstall();
        DynamicTabConfig.setTabs(Collections.singletonList("BROWSER"), "BROWSER");
    }

    @After
    public void close() {
        HomeTestSupport.finishAll();
        // Resets the static tab config, so later tests do not inherit the browser-only setup.
        DynamicTabConfig.setTabs(null, "");
    }

    /**
     * Home started by the link, as Android starts it for the scheme's VIEW intent, for a user logged in (a
     * tourist's Home opens the login sheet over what the link opens); the screen the link opens.
     */
    private static Intent dispatch(String phone, String link) throws Exception {
        // Logging in first keeps the login sheet from opening ahead of the link's screen.
        LoginMineSupport.loginByPhone(HomeTestSupport.server(), phone);
        // nextStarted gives null when Home starts nothing, which the native_no_params test relies
        // on.
        return nextStarted(start(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }

    private static BaseBrowserActivity browser(String url) {
        // Builds a browser directly from a url extra, without going through Home; setup creates
        // its web view and client.
        return Robolectric.buildActivity(BaseBrowserActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("url", url)).setup().get();
    }

    @Test
    public void theBrowserTabOpensASiteOfTheServersList() throws Exception {
        HomeActivity home = start(HomeActivity.class, new Intent());
        RecyclerView sites = home.findViewById(R.id.main_list);
        // The site list arrives from the local server asynchronously, so the test waits until a
        // row is laid out before clicking the first one.
        await(() -> sites.getChildCount() > 0);
        sites.getChildAt(0).performClick();
        Intent started = nextStarted(home);
        assertEquals(BaseBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://news.example/", started.getStringExtra("url"));
    }

    @Test
    public void jumpLinkOpensTheBrowserWhichLoadsTheUrl() throws Exception {
        // The url parameter is encoded inside the link and must reach the browser decoded.
        Intent started = dispatch("13900000311", SCHEME + "/jump?url=" + Uri.encode("https://news.example/a"));
        assertEquals(BaseBrowserActivity.class.getName(), started.getComponent().getClassName());
        // The browser is built from the very intent Home started, so the loaded URL shows what
        // Home passed on.
        BaseBrowserActivity browser = Robolectric.buildActivity(BaseBrowserActivity.class, started).setup().get();
        assertEquals("https://news.example/a", shadowOf(browser.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void openAndNativeLinksReachTheBrowserAndHome() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // UrlLauncher.open reaches the browser from any activity, without a scheme link.
        UrlLauncher.open(activity, "https://news.example/b");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://news.example/b", browser.getStringExtra("url"));
        // name=home picks Home, and the other query parameter, page, arrives as an extra.
        Intent home = dispatch("13900000312", SCHEME + "/native?name=home&page=cards");
        assertEquals("com.dorrivik.guagua.home.HomeActivity", home.getComponent().getClassName());
        assertEquals("cards", home.getStringExtra("page"));
    }

    @Test
    public void nativeNoParamsLinkOpensARoutedActivityWithTheParamsAndNoOther() throws Exception {
        Intent started = dispatch("13900000313", SCHEME + "/native_no_params?a_name=.home.HomeActivity&page=cards");
        assertEquals("com.dorrivik.guagua.home.HomeActivity", started.getComponent().getClassName());
        assertEquals("cards", started.getStringExtra("page"));
        // A class outside the routed set, here the browser, starts nothing.
        assertNull(dispatch("13900000314", SCHEME + "/native_no_params?a_name=.utils.browser.BaseBrowserActivity&url=https://a.example/"));
    }

    @Test
    public void closeFromThePageFinishesTheBrowser() {
        BaseBrowserActivity browser = browser("https://news.example/");
        WebView webView = browser.binding.webView;
        WebViewClient client = (WebViewClient) shadowOf(webView).getWebViewClient();
        // The client claims the close link by returning true, and finishes the browser instead of
        // loading the link.
        assertTrue(client.shouldOverrideUrlLoading(webView, SCHEME + "/close"));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void appLinkFromThePageGoesToTheHomeScreensSchemeFilterForResult() {
        BaseBrowserActivity browser = browser("https://news.example/");
        WebView webView = browser.binding.webView;
        String link = SCHEME + "/native?name=home&page=cards";
        assertTrue(((WebViewClient) shadowOf(webView).getWebViewClient()).shouldOverrideUrlLoading(webView, link));
        // The app link is started for a result with request code 241 and the link as its data. The
        // package manager resolving it to Home shows that Home's scheme filter matches, and the
        // browser stays open.
        ShadowActivity.IntentForResult started = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(241, started.requestCode);
        assertEquals(link, started.intent.getDataString());
        assertEquals("com.dorrivik.guagua.home.HomeActivity",
                browser.getPackageManager().queryIntentActivities(started.intent, 0).get(0).activityInfo.name);
        assertFalse(browser.isFinishing());
    }
}
