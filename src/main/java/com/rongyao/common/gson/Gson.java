package com.rongyao.common.gson;

/**
 * The SDK's JSON writer, handing on to the Gson library.
 */
public class Gson {
    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
