/*
 * Edits the body data with one presenter callback for both directions. onCreate registers itself
 * and calls load, and the save button builds a BodyDataBean from the form and calls syncBodyData.
 * Both replies arrive in onSuccess, which fills the form; the saving flag tells a save reply from
 * the load reply, so only a save closes the page. Errors clear the flag and show the message.
 */
package com.dorrivik.guagua.mine;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.dorrivik.guagua.databinding.ActivityBodyDataBinding;
import com.dorrivik.guagua.mine.api.bean.BodyDataBean;
import com.dorrivik.wtjs.R;

import app.base.presenter.BasePresenter;
import app.mine.presenter.BodyDataPresenter;

/**
 * The user's body data (gender 1 male / 2 female, age, height, weight, daily step target): read from the
 * server on opening, sent by the save button; BodyDataPresenter answers both.
 */
public class BodyDataActivity extends AppCompatActivity implements BasePresenter.Callback<BodyDataBean> {
    private ActivityBodyDataBinding binding;
    private final BodyDataPresenter presenter = new BodyDataPresenter();
    /**
     * Set by save and cleared only by onError; a successful save finishes the activity, so it
     * needs no clearing there.
     */
    private boolean saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_body_data);
        binding.backImg.setOnClickListener(v -> finish());
        binding.saveButton.setOnClickListener(v -> save());
        presenter.setListener(this);
        presenter.load();
    }

    private void save() {
        BodyDataBean bean = new BodyDataBean();
        int gender = binding.genderGroup.getCheckedRadioButtonId();
        // Any other checked id, including -1 when none is checked, leaves gender null.
        bean.setGender(gender == R.id.gender_male ? Integer.valueOf(1) : gender == R.id.gender_female ? Integer.valueOf(2) : null);
        bean.setAge(number(binding.ageInput));
        bean.setHeight(number(binding.heightInput));
        bean.setWeight(number(binding.weightInput));
        bean.setTargetSteps(number(binding.targetStepsInput));
        saving = true;
        presenter.syncBodyData(bean);
    }

    /**
     * Trims the text, and empty gives null so a blank field stays unset; for example " 170 " gives
     * 170.
     */
    private static Integer number(EditText input) {
        String text = input.getText().toString().trim();
        return text.isEmpty() ? null : Integer.valueOf(text);
    }

    private static void show(EditText input, Integer value) {
        // A null value leaves the field's current text in place.
        if (value != null) {
            input.setText(String.valueOf(value));
        }
    }

    @Override
    public void onSuccess(BasePresenter<?> source, BodyDataBean data) {
        if (data == null) {
            return;
        }
        if (data.getGender() != null) {
            // Any gender other than 1 checks female; for example 2 and 0 both do.
            binding.genderGroup.check(data.getGender() == 1 ? R.id.gender_male : R.id.gender_female);
        }
        show(binding.ageInput, data.getAge());
        show(binding.heightInput, data.getHeight());
        show(binding.weightInput, data.getWeight());
        show(binding.targetStepsInput, data.getTargetSteps());
        if (saving) {
            ToastUtils.showShort("保存成功");
            finish();
        }
    }

    @Override
    public void onError(BasePresenter<?> source, String msg) {
        saving = false;
        ToastUtils.showShort(msg);
    }
}
