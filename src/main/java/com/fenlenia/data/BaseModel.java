package com.fenlenia.data;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's envelope around every answer: {"code":N,"message":"...","data":{...}}. A code of
 * 200 means success.
 */
public class BaseModel<T> {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
