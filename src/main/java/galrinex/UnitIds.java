package galrinex;

import com.selbelor.shrigurugranthsahibji.MyApplication;
import com.selbelor.shrigurugranthsahibji.R;
import com.selbelor.webservice.model.Response1;

public class UnitIds {

    /**
     * The interstitial unit id from the server config when it has one, else the bundled one.
     */
    public static String getInterestialId() {
        Response1 config = MyApplication.mConfigDetails.response1;
        // A blank or whitespace-only id counts as missing. A usable id is returned untrimmed.
        if (config != null && config.googleInterstitialUnitId != null && !config.googleInterstitialUnitId.trim().isEmpty()) {
            return config.googleInterstitialUnitId;
        }
        return MyApplication.mInstance.getString(R.string.adid);
    }
}
