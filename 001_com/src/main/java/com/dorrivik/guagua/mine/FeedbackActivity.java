/*
 * Sends one piece of feedback. submit trims the input and stops with a toast when it is empty;
 * otherwise it calls MineApi.feedback with the text. Success toasts and closes the page, and
 * failure toasts the error's message.
 */
package com.dorrivik.guagua.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrivik.guagua.databinding.ActivityFeedbackBinding;
import com.dorrivik.guagua.mine.api.MineApi;
import com.dorrivik.network_api.errorhandler.ExceptionHandle;
import com.dorrivik.wtjs.R;

import app.network.base.observer.ApiObserver;
import app.network.base.response.BaseResponse;

/**
 * Sends the user's feedback (v1/system/feedback); an empty text is not sent.
 */
public class FeedbackActivity extends AppCompatActivity {
    private ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.backImg.setOnClickListener(v -> finish());
        binding.submitButton.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimming first means input made only of spaces counts as empty.
        String content = binding.feedbackInput.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        MineApi.getInstance().feedback(content, "", new ApiObserver<BaseResponse<Void>>(null) {
            @Override
            public void onNext(BaseResponse<Void> response) {
                ToastUtils.showShort("提交成功");
                finish();
            }

            @Override
            public void onFailure(ExceptionHandle.ResponseThrowable e) {
                // The page stays open, so the same text can be sent again.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
