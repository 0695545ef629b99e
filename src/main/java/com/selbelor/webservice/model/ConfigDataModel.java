/*
 * Top-level configuration response bound by Gson: a status flag, a message, the app-blocked flag
 * and the nested Response1 settings, each read from the key named in its SerializedName.
 */
package com.selbelor.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigDataModel {
    @SerializedName("status")
    @Expose
    public boolean status;
    @SerializedName("Response1")
    @Expose
    public Response1 response1;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("isAppBlocked")
    @Expose
    public boolean isAppBlocked;
}
