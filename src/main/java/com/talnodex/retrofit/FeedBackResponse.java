package com.talnodex.retrofit;

/**
 * Body of the feedback endpoint's answer, filled by Gson. The message counts as sent only when
 * status is true and data is present.
 */
public class FeedBackResponse {

    private boolean status;
    private Object data;

    public boolean isStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }
}
