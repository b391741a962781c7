/*
 * Robolectric tests of Dashboard, driven through its views. Price requests reach CoinServer
 * through the proxy port the test run sets, and the server answers from a properties table the
 * test writes. The tests also cover the holding value computed from stored coins and price, and
 * the clicks on the receive, send, llearn, llearn2 and link views. Each test gets a fresh Volley
 * queue. Price tests wait on the main looper with Screens.idleUntil because the answers arrive
 * asynchronously.
 */
package com.brirenia.pxrwallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.brirenia.pxrwallet.R;
import com.brirenia.pxrwallet.utils.MySingleton;
import com.brirenia.pxrwallet.utils.SharedHelper;
import com.brirenia.pxrwallet.utils.constant;

import coingecko.CoinServer;

import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Robolectric drops the main looper's messages between tests, so the answer to a request that comes after its
     * test is never delivered, and Volley holds back every later request for that URL: each test gets a new queue.
     */
    @Before
    public void newRequestQueue() throws Exception {
        // mInstance is private and has no reset, so reflection clears it and the next getInstance
        // builds a new queue.
        Field instance = MySingleton.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Gives the price server stand-in its coin table, then makes sure it runs. */
    static void coins(String table) throws Exception {
        // CoinServer reads this file on every request, so a server started by an earlier test sees
        // the new table.
        try (FileWriter out = new FileWriter(System.getProperty("stub.coins"))) {
            out.write(table);
        }
        // The port, keystore and table path come from system properties. A second start finds the
        // port bound and returns, leaving the first server running.
        CoinServer.start(Integer.getInteger("https.proxyPort"), System.getProperty("stub.keystore"), System.getProperty("stub.coins"));
    }

    static Dashboard dashboard() {
        // setup() runs the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(Dashboard.class, new Intent()).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int color(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void pricesFillEachRowColouredByChange() throws Exception {
        coins("bitcoin.usd=64000.5\nbitcoin.change=-1.25\nethereum.usd=3000\nethereum.change=2.5\n"
                + "binancecoin.usd=600\nbinancecoin.change=0\nmatic-network.usd=0.7\nmatic-network.change=-0.1\n");
        final Dashboard dashboard = dashboard();
        // Read before any price arrives, so this is the layout's colour; it is used to check that
        // a 0 change keeps that colour.
        int plain = color(dashboard, R.id.bnb_change);
        // Waits until all four change views have text, since each is filled by its own response.
        assertTrue(Screens.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(dashboard, R.id.btc_change).isEmpty() && !text(dashboard, R.id.eth_change).isEmpty()
                        && !text(dashboard, R.id.bnb_change).isEmpty() && !text(dashboard, R.id.m_change).isEmpty();
            }
        }));
        // Each price shows as "$" plus the server's number as written: 64000.5 stays 64000.5, and
        // 3000 has no decimal part.
        assertEquals("$64000.5", text(dashboard, R.id.btc_price));
        assertEquals("-1.25%", text(dashboard, R.id.btc_change));
        // A negative change is red and a positive one green; a change of 0 keeps the plain colour.
        assertEquals(0xFFFF0000, color(dashboard, R.id.btc_change));
        assertEquals("$3000", text(dashboard, R.id.eth_price));
        assertEquals("2.5%", text(dashboard, R.id.eth_change));
        assertEquals(0xFF00FF00, color(dashboard, R.id.eth_change));
        assertEquals("$600", text(dashboard, R.id.bnb_price));
        assertEquals("0%", text(dashboard, R.id.bnb_change));
        assertEquals(plain, color(dashboard, R.id.bnb_change));
        assertEquals("$0.7", text(dashboard, R.id.m_price));
        assertEquals("-0.1%", text(dashboard, R.id.m_change));
    }

    @Test
    public void coinTheServerLacksBringsConnectionToast() throws Exception {
        // matic-network is absent, so its request gets a 404. The app shows the connection toast,
        // yet the other rows still fill.
        coins("bitcoin.usd=1\nethereum.usd=2\nbinancecoin.usd=3\n");
        final Dashboard dashboard = dashboard();
        assertTrue(Screens.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Check Internet Connection".equals(ShadowToast.getTextOfLatestToast())
                        && !text(dashboard, R.id.btc_price).isEmpty();
            }
        }));
        assertEquals("$1", text(dashboard, R.id.btc_price));
        // The row whose request failed stays empty.
        assertEquals("", text(dashboard, R.id.m_price));
    }

    @Test
    public void holdingIsCoinsTimesPriceAndIsReadAgainOnResume() throws Exception {
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class, new Intent()).setup();
        Dashboard dashboard = controller.get();
        // With nothing stored, SharedHelper returns "" for both values, yet both totals read $0.0.
        assertEquals("$0.0", text(dashboard, R.id.p_qty_price));
        assertEquals("$0.0", text(dashboard, R.id.tvmain));

        SharedHelper.putKey(dashboard, SharedHelper.coins, "3");
        SharedHelper.putKey(dashboard, SharedHelper.coin_price, "0.5");
        // Pausing and resuming makes Dashboard read the stored values again: 3 coins at 0.5 give
        // 1.5, shown in both totals.
        controller.pause().resume().postResume();
        assertEquals("3", text(dashboard, R.id.p_qty));
        assertEquals("$0.5", text(dashboard, R.id.p_price));
        assertEquals("$1.5", text(dashboard, R.id.p_qty_price));
        assertEquals("$1.5", text(dashboard, R.id.tvmain));
    }

    @Test
    public void receiveRowShowsStoredAddress() throws Exception {
        // Stored on the application before any screen starts, so receive_page1 reads it in
        // onCreate.
        SharedHelper.putKey(RuntimeEnvironment.getApplication(), SharedHelper.pxr_address, "PXa1b2c3");
        // Screens.click returns the intent Dashboard started, and Screens.start then runs that
        // screen.
        Intent receive = Screens.click(dashboard(), R.id.ll_receive);
        assertEquals(receive_page1.class.getName(), receive.getComponent().getClassName());
        assertEquals("PXa1b2c3", text(Screens.start(receive), R.id.tv_pxr_address));
    }

    @Test
    public void sendRowOpensSendScreen() throws Exception {
        Intent send = Screens.click(dashboard(), R.id.ll_send);
        assertEquals(send_page1.class, Screens.start(send).getClass());
    }

    @Test
    public void copyRowPutsAddressOnClipboard() throws Exception {
        SharedHelper.putKey(RuntimeEnvironment.getApplication(), SharedHelper.pxr_address, "PXa1b2c3");
        Dashboard dashboard = dashboard();
        // Clicking llearn copies the stored address under the label "wallet" and shows a toast.
        dashboard.findViewById(R.id.llearn).performClick();
        ClipData clip = ((ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("wallet", clip.getDescription().getLabel());
        assertEquals("PXa1b2c3", clip.getItemAt(0).getText());
        assertEquals("Copy!.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earnRowSaysComingSoon() throws Exception {
        // llearn2 only shows a toast.
        dashboard().findViewById(R.id.llearn2).performClick();
        assertEquals("coming soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twitterAndHelpOpenTheirLinks() throws Exception {
        Dashboard dashboard = dashboard();
        // Both icons start ACTION_VIEW intents whose data is the matching link from constant.
        Intent twitter = Screens.click(dashboard, R.id.iv_twitter);
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals(constant.twitter_link, twitter.getDataString());
        Intent help = Screens.click(dashboard, R.id.iv_help);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(constant.privacy_link, help.getDataString());
    }
}
