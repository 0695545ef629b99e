/*
 * Checks that starting the app fetches its config from the test server: it waits for response1 to
 * arrive, then reads the product ids, the current version and the blocked flag.
 */
package com.selbelor.shrigurugranthsahibji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @BeforeClass
    public static void server() throws Exception {
        AppServer.start();
    }

    @Test
    public void startTakesInTheServedConfig() throws Exception {
        // The config arrives after start, so reading it before it is set would find null.
        Start.until(() -> MyApplication.mConfigDetails.response1 != null);

        assertEquals("sggs_support_monthly,sggs_support_quarterly,sggs_support_yearly",
                MyApplication.mConfigDetails.response1.iapid);
        assertEquals(16, MyApplication.mConfigDetails.response1.currentVersion);
        assertFalse(MyApplication.mConfigDetails.isAppBlocked);
    }
}
