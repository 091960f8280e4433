package app.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorrivik.guagua.utils.browser.BaseBrowserActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    private static final String SCHEME = "scheme://com.dorrivik.wtjs";

    private static Intent dispatch(String link) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DeepLinkRouter.getInstance().dispatch(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static BaseBrowserActivity browser(String url) {
        return Robolectric.buildActivity(BaseBrowserActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("url", url)).setup().get();
    }

    @Test
    public void jumpLinkOpensTheBrowserWhichLoadsTheUrl() {
        Intent started = dispatch(SCHEME + "/jump?url=" + Uri.encode("https://news.example/a"));
        assertEquals(BaseBrowserActivity.class.getName(), started.getComponent().getClassName());
        BaseBrowserActivity browser = Robolectric.buildActivity(BaseBrowserActivity.class, started).setup().get();
        assertEquals("https://news.example/a", shadowOf(browser.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void openAndNativeLinksReachTheBrowserAndHome() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        UrlLauncher.open(activity, "https://news.example/b");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://news.example/b", browser.getStringExtra("url"));
        Intent home = dispatch(SCHEME + "/native?name=home&page=cards");
        assertEquals("com.dorrivik.guagua.home.HomeActivity", home.getComponent().getClassName());
        assertEquals("cards", home.getStringExtra("page"));
    }

    @Test
    public void nativeNoParamsLinkOpensTheNamedActivityWithTheParams() {
        Intent started = dispatch(SCHEME + "/native_no_params?a_name=.utils.browser.BaseBrowserActivity&url=https://a.example/");
        assertEquals(BaseBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://a.example/", started.getStringExtra("url"));
    }

    @Test
    public void closeFromThePageFinishesTheBrowser() {
        BaseBrowserActivity browser = browser("https://news.example/");
        WebView webView = browser.binding.webView;
        WebViewClient client = (WebViewClient) shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, SCHEME + "/close"));
        assertTrue(browser.isFinishing());
    }

    @Test
    public void appLinkFromThePageGoesToTheHomeScreensSchemeFilterForResult() {
        BaseBrowserActivity browser = browser("https://news.example/");
        WebView webView = browser.binding.webView;
        String link = SCHEME + "/native?name=home&page=cards";
        assertTrue(((WebViewClient) shadowOf(webView).getWebViewClient()).shouldOverrideUrlLoading(webView, link));
        ShadowActivity.IntentForResult started = shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(241, started.requestCode);
        assertEquals(link, started.intent.getDataString());
        assertEquals("com.dorrivik.guagua.home.HomeActivity",
                browser.getPackageManager().queryIntentActivities(started.intent, 0).get(0).activityInfo.name);
        assertFalse(browser.isFinishing());
    }
}
