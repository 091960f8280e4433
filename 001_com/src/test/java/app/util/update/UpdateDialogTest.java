package app.util.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.blankj.utilcode.util.Utils;
import com.dorrivik.guagua.mine.api.bean.UpdateBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private Activity activity;
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Server.local();
        activity = Robolectric.setupActivity(Activity.class);
        Utils.init(activity.getApplication());
    }

    private Button update(String downloadUrl) {
        UpdateBean bean = new UpdateBean();
        bean.setHasNew(true);
        bean.setLatestVersion("2.0.5");
        bean.setDownloadUrl(downloadUrl);
        new UpdateDialog(activity, bean, () -> { }).show(true);
        Button button = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        button.performClick();
        return button;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void updateDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        // Any file of the server serves as the package.
        update(server.url() + "v1/browser/sites");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        String file = new String(Files.readAllBytes(new File(activity.getExternalCacheDir(), "update.apk").toPath()), "UTF-8");
        assertTrue(file.contains("新闻"));
    }

    @Test
    public void failedDownloadLetsTheUserRetry() throws Exception {
        Button button = update(server.url() + "no-such-package.apk");
        await(() -> button.isEnabled());
        assertEquals("重试", button.getText().toString());
    }
}
