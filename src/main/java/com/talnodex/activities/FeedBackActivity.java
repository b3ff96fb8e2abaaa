/*
 * Collects a name, email and message, checks them locally, and posts them through a Retrofit
 * SendFeedBack call while a progress dialog shows. A response counts as sent only when it is
 * HTTP-successful and its body has a true status and non-null data; the app then opens
 * HomeActivity with the back stack cleared. Any other response, and any network failure, removes
 * the dialog and shows an error toast, leaving the form as typed.
 */
package com.talnodex.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talnodex.R;
import com.talnodex.base.BaseActivity;
import com.talnodex.databinding.ActivityFeedBackBinding;
import com.talnodex.retrofit.FeedBackResponse;
import com.talnodex.retrofit.SendFeedBack;
import com.talnodex.util.AndUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    private ActivityFeedBackBinding binding;

    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        initializeWidgets();
    }

    @Override
    public void initializeWidgets() {
        onClickListener();
    }

    @Override
    public void onClickListener() {
        binding.mBtnSubmit.setOnClickListener(this);
        binding.mToolbar.mIvBack.setOnClickListener(this);
        binding.mToolbar.mIvSetting.setVisibility(View.INVISIBLE);
    }

    /**
     * Checks name, then email, then message, and shows a toast only for the first one that fails;
     * it returns true only when all three pass. An empty email cannot match the pattern, so it
     * gets the invalid-email toast from the outer branch.
     */
    private boolean validations() {
        boolean returnValue = false;
        if (!binding.mEdtName.getText().toString().trim().isEmpty()) {
            if (binding.mEdtEmail.getText().toString().trim().matches(emailPattern)) {
                if (binding.mEdtEmail.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, getString(R.string.invalid_email), Toast.LENGTH_SHORT).show();
                } else if (!binding.mEdtMessage.getText().toString().trim().isEmpty()) {
                    returnValue = true;
                } else {
                    Toast.makeText(this, getString(R.string.message_can_not_be_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getString(R.string.invalid_email), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.name_can_bot_be_empty), Toast.LENGTH_SHORT).show();
        }
        return returnValue;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnSubmit:
                if (validations()) {
                    AndUtils.showSimpleProgressDialog(FeedBackActivity.this);
                    // A new Retrofit instance is built on each submit. A system property can
                    // override the base URL, and the main-thread callback executor lets onResponse
                    // and onFailure touch views and show toasts.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(System.getProperty("feedback.base.url", "https://feedback.example/pricelist/price_list/api/"))
                            .addConverterFactory(GsonConverterFactory.create())
                            .callbackExecutor(ContextCompat.getMainExecutor(FeedBackActivity.this))
                            .build();
                    SendFeedBack apiInterface = retrofit.create(SendFeedBack.class);
                    // The raw field text is sent, not the trimmed values that validation checked.
                    Call<FeedBackResponse> feedbackCall = apiInterface.getFeedBackResponse(
                            binding.mEdtName.getText().toString(),
                            binding.mEdtEmail.getText().toString(),
                            binding.mEdtMessage.getText().toString()
                    );
                    feedbackCall.enqueue(new Callback<FeedBackResponse>() {
                        @Override
                        public void onResponse(Call<FeedBackResponse> call, Response<FeedBackResponse> response) {
                            // The progress dialog is removed first in both callbacks, so it is
                            // gone whatever the outcome.
                            AndUtils.removeSimpleProgressDialog();
                            FeedBackResponse body = response.body();
                            if (response.isSuccessful()) {
                                if (body != null) {
                                    if (body.isStatus() && body.getData() != null) {
                                        Toast.makeText(FeedBackActivity.this, getString(R.string.successfully_sent), Toast.LENGTH_SHORT).show();
                                        AndUtils.openActivityAndClearPreviousStack(FeedBackActivity.this, HomeActivity.class);
                                        return;
                                    }
                                }
                            }
                            Toast.makeText(FeedBackActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(Call<FeedBackResponse> call, Throwable t) {
                            AndUtils.removeSimpleProgressDialog();
                            Toast.makeText(FeedBackActivity.this, getString(R.string.check_your_network_connection_and_try_again), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.mIvBack:
                onBackPressed();
                break;
        }
    }
}
