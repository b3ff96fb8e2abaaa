package com.talnodex.retrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Feedback endpoint, relative to the base URL FeedBackActivity gives Retrofit. The three fields
 * are sent as a form post.
 */
public interface SendFeedBack {

    @FormUrlEncoded
    @POST("send_feedback")
    Call<FeedBackResponse> getFeedBackResponse(@Field("name") String name,
                                               @Field("email") String email,
                                               @Field("message") String message);
}
