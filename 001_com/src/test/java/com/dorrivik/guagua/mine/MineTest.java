/*
 * Robolectric tests of the mine screens against the local server: account info, step history drawn
 * from the server's daily steps, body data saved and loaded again, the compensation dialog
 * surviving recreation, and refusal of empty feedback. setUp takes the server from
 * LoginMineSupport.setUp. Each test that needs an account logs in its own phone number with
 * loginByPhone. Activities are built directly with Robolectric and are not closed afterwards.
 */
package com.dorrivik.guagua.mine;

import static com.dorrivik.guagua.LoginMineSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dorrivik.guagua.LoginMineSupport;
import com.dorrivik.guagua.basic.gold.CompensationFragment;
import com.dorrivik.guagua.databinding.ActivityMyInfoCenterBindingImpl;
import com.dorrivik.wtjs.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import server.Server;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = LoginMineSupport.setUp();
    }

    @Test
    public void myInfoShowsTheServersAccount() throws Exception {
        Store.Account account = LoginMineSupport.loginByPhone(server, "13800000011");
        MyInfoCenterActivity activity = Robolectric.buildActivity(MyInfoCenterActivity.class).setup().get();
        // The data-binding object is fetched from the content view's first child, so the bound
        // text views can be read as its mboundView fields.
        ActivityMyInfoCenterBindingImpl binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Waits until the phone number has loaded into mboundView2; the name then reads 用户
        // followed by the server's userId, and mboundView3 holds 未绑定.
        await(() -> "13800000011".equals(binding.mboundView2.getText().toString()));
        assertEquals("用户" + account.userId, binding.mboundView1.getText().toString());
        assertEquals("未绑定", binding.mboundView3.getText().toString());
        // The bound phone row hides its arrow, while the unbound WeChat row keeps one.
        assertEquals(View.GONE, activity.findViewById(R.id.phone_jump_arrow).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wechat_jump_arrow).getVisibility());
    }

    @Test
    public void historicStepsShowDistanceTimeAndCaloriesOfTheServersSteps() throws Exception {
        Store.Account account = LoginMineSupport.loginByPhone(server, "13800000012");
        // Two days written straight into the server's store: 4500 steps today and 12345 yesterday.
        server.store.steps(account).put(LocalDate.now(), 4500);
        server.store.steps(account).put(LocalDate.now().minusDays(1), 12345);
        HistoricStepsActivity activity = Robolectric.buildActivity(HistoricStepsActivity.class).setup().get();
        TextView mileage = activity.findViewById(R.id.mileage_view);
        await(() -> mileage.getText().length() > 0);
        // The first figures fit yesterday's 12345 steps: 6.17 is 12345 × 0.0005 rounded, the same
        // ratio as 2.25 for 4500 below. Completion reads 100% although 12345 is above the 6000
        // target.
        assertEquals("6.17", mileage.getText().toString());
        assertEquals("02", ((TextView) activity.findViewById(R.id.walking_hours_view)).getText().toString());
        assertEquals("03", ((TextView) activity.findViewById(R.id.walking_minutes_view)).getText().toString());
        assertEquals("370.7", ((TextView) activity.findViewById(R.id.calories_view)).getText().toString());
        assertEquals("目标步数6000,已完成100%", ((TextView) activity.findViewById(R.id.step_tv)).getText().toString());

        LineChart chart = activity.findViewById(R.id.lineChart);
        // Thirty entries, although the server holds steps for only two days.
        assertEquals(30, chart.getData().getDataSetByIndex(0).getEntryCount());
        // Highlighting entry x = 1 of data set 0, with callListener true, switches the figures to
        // today's 4500 steps: 2.25 and 4500 / 6000 = 75%.
        chart.highlightValue(new Highlight(1, 0, 0), true);
        assertEquals("2.25", mileage.getText().toString());
        assertEquals("目标步数6000,已完成75%", ((TextView) activity.findViewById(R.id.step_tv)).getText().toString());
    }

    @Test
    public void bodyDataIsSavedAndReadBack() throws Exception {
        LoginMineSupport.loginByPhone(server, "13800000013");
        BodyDataActivity activity = Robolectric.buildActivity(BodyDataActivity.class).setup().get();
        ((RadioGroup) activity.findViewById(R.id.gender_group)).check(R.id.gender_female);
        ((EditText) activity.findViewById(R.id.age_input)).setText("30");
        ((EditText) activity.findViewById(R.id.height_input)).setText("165");
        ((EditText) activity.findViewById(R.id.weight_input)).setText("55");
        ((EditText) activity.findViewById(R.id.target_steps_input)).setText("8000");
        // Saving must finish the screen before a second instance loads the values back.
        activity.findViewById(R.id.save_button).performClick();
        await(activity::isFinishing);

        BodyDataActivity again = Robolectric.buildActivity(BodyDataActivity.class).setup().get();
        EditText age = again.findViewById(R.id.age_input);
        // The arrival of the age marks the end of the load; the other fields are read only after
        // it.
        await(() -> "30".equals(age.getText().toString()));
        assertEquals(R.id.gender_female, ((RadioGroup) again.findViewById(R.id.gender_group)).getCheckedRadioButtonId());
        assertEquals("165", ((EditText) again.findViewById(R.id.height_input)).getText().toString());
        assertEquals("55", ((EditText) again.findViewById(R.id.weight_input)).getText().toString());
        assertEquals("8000", ((EditText) again.findViewById(R.id.target_steps_input)).getText().toString());
    }

    @Test
    public void theCompensationDialogKeepsItsStepsWhenTheScreenIsRecreated() {
        ActivityController<AboutUsActivity> controller = Robolectric.buildActivity(AboutUsActivity.class).setup();
        // Shown with 1200 steps; idle commits the fragment transaction before recreate.
        new CompensationFragment(1200).show(controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        // Found again by its tag after recreate, and it must still show 1200.
        Fragment again = controller.get().getSupportFragmentManager().findFragmentByTag("CompensationFragment");
        assertEquals("1200", ((TextView) again.requireView().findViewById(R.id.step_tv)).getText().toString());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        LoginMineSupport.loginByPhone(server, "13800000014");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_input)).setText("   ");
        // Input of only spaces counts as empty: the toast appears and the screen stays open.
        activity.findViewById(R.id.submit_button).performClick();
        await(() -> "请输入反馈内容".equals(LoginMineSupport.toast()));
        assertFalse(activity.isFinishing());
    }
}
