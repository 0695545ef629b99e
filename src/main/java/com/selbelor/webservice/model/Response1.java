/*
 * Nested settings inside the configuration response, bound by Gson from the SerializedName keys:
 * ad unit ids, ad timing and ordering values, and the texts and flags of the update prompt.
 */
package com.selbelor.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response1 {
    @SerializedName("iapid")
    @Expose
    public String iapid;
    /**
     * AdsFullScreen.waitForNextAdToShow multiplies this by 1000 and sleeps that many milliseconds,
     * so it counts seconds; for example, 30 blocks further ads for 30 seconds after a dismissal.
     */
    @SerializedName("adswaittime")
    @Expose
    public int adswaittime;
    @SerializedName("update_title")
    @Expose
    public String updateTitle;
    @SerializedName("updateMsg")
    @Expose
    public String updateMsg;
    @SerializedName("positiveButton")
    @Expose
    public String positiveButton;
    @SerializedName("negativeButton")
    @Expose
    public String negativeButton;
    @SerializedName("googleBannerUnitId")
    @Expose
    public String googleBannerUnitId;
    @SerializedName("ucounter")
    @Expose
    public int ucounter;
    @SerializedName("isForcedUpdate")
    @Expose
    public boolean isForcedUpdate;
    @SerializedName("currentVersion")
    @Expose
    public int currentVersion;
    @SerializedName("adspriority")
    @Expose
    public String adspriority;
    @SerializedName("googleInterstitialUnitId")
    @Expose
    public String googleInterstitialUnitId;
    @SerializedName("adsProviderOrder")
    @Expose
    public String adsProviderOrder;
    @SerializedName("IsShowAppLovin")
    @Expose
    public boolean isShowAppLovin;
}
