/*
 * Checks AdConfigHolder's reward video rotation and its ad code lookup, using a config parsed with
 * Gson.
 */
package app.util.config;

import static org.junit.Assert.assertEquals;

import com.dorrivik.guagua.login.api.bean.AdBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdConfigHolderTest {

    @Test
    public void autoTypeRotatesTurnsAndCodesFallBackToSingleThenDefault() {
        AdConfigHolder.updateConfig(new Gson().fromJson(
                "{\"rewardVideo\":-1,\"rewardVideoTurns\":[2,3],\"splashAd\":4}", AdBean.class));
        // rewardVideo -1 takes the type from rewardVideoTurns in turn, giving 2, 3 and then 2
        // again; splashAd 4 comes back as is.
        assertEquals(2, AdConfigHolder.nextRewardVideoType());
        assertEquals(3, AdConfigHolder.nextRewardVideoType());
        assertEquals(2, AdConfigHolder.nextRewardVideoType());
        assertEquals(4, AdConfigHolder.nextSplashAdType());

        Map<String, Map<String, String>> codes = new HashMap<>();
        codes.put("gdt", Collections.singletonMap("single", "g-1"));
        AdConfigHolder.updateAdCodes(codes);
        // gdt has no charging code, so its single code g-1 serves; csj has no codes at all, so the
        // built-in default text comes back.
        assertEquals("g-1", AdConfigHolder.getAdCode("gdt", "charging"));
        assertEquals("YOUR_CSJ_AD_CODE", AdConfigHolder.getAdCode("csj", "charging"));
    }
}
