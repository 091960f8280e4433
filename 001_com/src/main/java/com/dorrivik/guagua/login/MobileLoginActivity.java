/*
 * Screen where the user enters a phone number and an SMS code to log in, or to bind a phone when
 * started with mobile_login_type 1. Button clicks go to the activity-scoped LoginViewModel, which
 * calls the presenter. Text watchers on both inputs gate the login and clear buttons, and a
 * 60-second CountDownTimer locks the send-code button after each request. When the view model
 * reports success, the activity posts a LoginEvent, returns result code 100 and closes.
 */
package com.dorrivik.guagua.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lanxi.base.activity.MvvMActivity;
import com.dorrivik.guagua.databinding.ActivityMobileLoginBinding;
import com.dorrivik.wtjs.R;

import com.blankj.utilcode.util.StringUtils;
import com.dorrivik.guagua.basic.event.LoginEvent;
import com.blankj.utilcode.util.BarUtils;

import org.greenrobot.eventbus.EventBus;

public class MobileLoginActivity extends MvvMActivity<ActivityMobileLoginBinding, LoginViewModel> implements LoginViewModel.LoginResultListener {
  public CountDownTimer countDownTimer;
  public int countdownSeconds = 60;
  /**
   * Set only in initView and passed to every login call, where it chooses between logging in and
   * binding.
   */
  public boolean bindPhoneMode;

  /**
   * Emptying the field fires the phone watcher, which then disables login and hides this button
   * again.
   */
  private void clearPhone(View view) {
    viewDataBinding.phoneInput.setText("");
  }

  private void onLoginClick(View view) {
    getViewModel().login(bindPhoneMode);
  }

  private void onBackClick(View view) {
    finish();
  }

  private void onSendCodeClick(View view) {
    // A blank or whitespace-only number sends nothing and leaves the timer idle; a non-blank one
    // is sent untrimmed.
    if(StringUtils.isEmpty(viewDataBinding.phoneInput.getText().toString().trim())){
      return;
    }
   getViewModel().sendVerifyCode(viewDataBinding.phoneInput.getText().toString());
    // The timer's ticks keep the button disabled, so a second request waits until onFinish
    // re-enables it.
    countDownTimer.start();
  }

  @Override
  public void onReload() {

  }

  @Override
  public void initView() {
    BarUtils.addMarginTopEqualStatusBarHeight(viewDataBinding.statusBar);
    // Any value other than 1, including the -1 default when the extra is absent, keeps normal
    // login mode.
    int loginType = getIntent().getIntExtra("mobile_login_type", -1);
    if (loginType == 1) {
      viewDataBinding.titleText.setText(R.string.bind_phone);
      bindPhoneMode = true;
    } else {
      viewDataBinding.titleText.setText(R.string.mobile_login);
    }
    viewDataBinding.backButton.setOnClickListener(v -> onBackClick(v));
    viewDataBinding.sendCodeButton.setOnClickListener(v -> onSendCodeClick(v));
    countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        viewDataBinding.sendCodeButton.setEnabled(false);
        // 60 * 1000 = 60000 ms counted down in 1000 ms ticks; integer division truncates, so 42500
        // ms left shows as "42 s".
        viewDataBinding.sendCodeButton.setText("    " + millisUntilFinished / 1000 + " s   ");
      }

      @Override
      public void onFinish() {
        viewDataBinding.sendCodeButton.setEnabled(true);
        viewDataBinding.sendCodeButton.setText(R.string.get_verify_code_again);
      }
    };
    viewDataBinding.phoneInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        // Login is enabled only while both fields are non-blank. The clear button follows the same
        // rule, and both watchers update it.
        if(!StringUtils.isEmpty(s.toString().trim()) && !StringUtils.isEmpty(viewDataBinding.codeInput.getText().toString().trim())){
          viewDataBinding.loginButton.setEnabled(true);
          viewDataBinding.clearButton.setVisibility(View.VISIBLE);
        }else{
          viewDataBinding.loginButton.setEnabled(false);
          viewDataBinding.clearButton.setVisibility(View.INVISIBLE);
        }
      }
    });

    viewDataBinding.codeInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        // Same check with the fields swapped, so the buttons match the state of both inputs
        // whichever field is edited last.
        if(!StringUtils.isEmpty(s.toString().trim()) && !StringUtils.isEmpty(viewDataBinding.phoneInput.getText().toString().trim())){
          viewDataBinding.loginButton.setEnabled(true);
          viewDataBinding.clearButton.setVisibility(View.VISIBLE);
        }else{
          viewDataBinding.loginButton.setEnabled(false);
          viewDataBinding.clearButton.setVisibility(View.INVISIBLE);
        }
      }
    });
    viewDataBinding.clearButton.setOnClickListener(this::clearPhone);
    viewDataBinding.loginButton.setOnClickListener(this::onLoginClick);
  }

  @Override
  public void loginSuccessfully() {
    Intent intent = new Intent();
    // The event is posted before finish, and a caller that started this screen for a result
    // receives code 100 with login_result "OK".
    EventBus.getDefault().post(new LoginEvent("mobile login"));
    intent.putExtra("login_result", "OK");
    setResult(100, intent);
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancelling stops pending ticks from touching the binding's views after the activity is gone;
    // the null check covers a destroy before initView created the timer.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  @Override
  public LoginViewModel getViewModel() {
    // The provider is scoped to this activity, so each call returns the same LoginViewModel
    // instance rather than a new one.
    return new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
  }

  @Override
  public int getBindingVariable() {
    return 5;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_mobile_login;
  }
}
