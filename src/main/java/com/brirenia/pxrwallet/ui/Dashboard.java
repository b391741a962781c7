/*
 * Shows the wallet home screen. On creation it binds the views, starts the AppLovin SDK and loads
 * one interstitial ad, then queues four independent CoinGecko GET requests; each request's
 * listener writes one coin's USD price and 24-hour change into that coin's pair of views. The
 * wallet's own coin total comes from the stored coin count and price in getcoin, which runs once
 * while binding and again on every onPostResume, so values stored by other screens appear when the
 * user returns. Four of the six click handlers show the interstitial first, if it has loaded.
 * loadInterstitial_applovin must run before any handler fires, because showInterstitial_applovin
 * uses interstitialAd without a null check.
 */
package com.brirenia.pxrwallet.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.brirenia.pxrwallet.R;
import com.brirenia.pxrwallet.utils.MySingleton;
import com.brirenia.pxrwallet.utils.SharedHelper;
import com.brirenia.pxrwallet.utils.constant;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Dashboard extends AppCompatActivity {
    TextView bnb_change;
    TextView bnb_price;
    TextView btc_change;
    TextView btc_price;
    TextView eth_change;
    TextView eth_price;
    /**
     * Assigned and loaded in loadInterstitial_applovin during onCreate, and null before that call.
     */
    private MaxInterstitialAd interstitialAd;
    TextView m_change;
    TextView m_price;
    TextView p_price;
    TextView p_qty;
    TextView p_qty_price;
    TextView tvmain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The mediation provider is set on the shared SDK instance before initializeSdk is called.
        // The completion listener is empty, so nothing in this class waits for initialization to
        // finish.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
            }
        });
        // This has to come before getview, because the click handlers bound there call
        // showInterstitial_applovin, which needs interstitialAd already assigned.
        loadInterstitial_applovin();
        getview();
        // The four fetches are queued independently, so their responses can arrive in any order
        // and each updates only its own views. getview has to run first because the listeners
        // write to fields it assigns.
        getbitPrice("https://api.coingecko.com/api/v3/coins/bitcoin");
        getETHPrice("https://api.coingecko.com/api/v3/coins/ethereum");
        getBNBPrice("https://api.coingecko.com/api/v3/coins/binancecoin");
        getMATICPrice("https://api.coingecko.com/api/v3/coins/matic-network");
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // This runs after every resume, including the first one and returns from the send or
        // receive screens, so the total shows whatever coin count and price were stored in the
        // meantime.
        getcoin();
    }

    /**
     * Reads the stored coin count and unit price as strings, shows them unchanged, and multiplies
     * them into a total shown in two views. For example, coins "3" and price "0.5" give 3 * 0.5 =
     * 1.5, shown as "$1.5". An empty string counts as 0, which gives "$0.0".
     */
    void getcoin() {
        // Does nothing until getview has assigned the views, since p_qty stays null before that.
        if (this.p_qty != null) {
            String coins = SharedHelper.getKey(this, SharedHelper.coins);
            String coin_p = SharedHelper.getKey(this, SharedHelper.coin_price);
            this.p_price.setText("$" + coin_p);
            this.p_qty.setText(coins);
            int cc = 0;
            double pp = 0.0d;
            // The count must be a whole number: a stored value such as "2.5" makes
            // Integer.parseInt throw NumberFormatException, and nothing here catches it.
            if (!coins.isEmpty()) {
                cc = Integer.parseInt(coins);
            }
            if (!coin_p.isEmpty()) {
                pp = Double.parseDouble(coin_p);
            }
            // An int times a double widens to double, so the total keeps fractions of the price.
            // It is printed with Double's default formatting, for example "1.5", or "1.0E7" for
            // values of ten million and above.
            double total = cc * pp;
            this.p_qty_price.setText("$" + total);
            this.tvmain.setText("$" + total);
        }
    }

    /**
     * Binds every TextView that the price listeners and getcoin write to, fills the stored coin
     * row at once, then attaches the six click handlers.
     */
    void getview() {
        this.btc_price = findViewById(R.id.btc_price);
        this.btc_change = findViewById(R.id.btc_change);
        this.eth_price = findViewById(R.id.eth_price);
        this.eth_change = findViewById(R.id.eth_change);
        this.bnb_price = findViewById(R.id.bnb_price);
        this.bnb_change = findViewById(R.id.bnb_change);
        this.m_price = findViewById(R.id.m_price);
        this.m_change = findViewById(R.id.m_change);
        this.p_qty = findViewById(R.id.p_qty);
        this.p_price = findViewById(R.id.p_price);
        this.p_qty_price = findViewById(R.id.p_qty_price);
        this.tvmain = findViewById(R.id.tvmain);
        getcoin();
        findViewById(R.id.ll_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad appears only if it has already loaded; the next screen starts straight
                // away either way.
                Dashboard.this.showInterstitial_applovin();
                Intent intent = new Intent(Dashboard.this, receive_page1.class);
                safedk_Dashboard_startActivity(Dashboard.this, intent);
            }
        });
        findViewById(R.id.ll_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dashboard.this.showInterstitial_applovin();
                Intent intent = new Intent(Dashboard.this, send_page1.class);
                safedk_Dashboard_startActivity(Dashboard.this, intent);
            }
        });
        findViewById(R.id.llearn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the stored wallet address to the clipboard under the label "wallet", then
                // shows the interstitial after the toast.
                String addr = SharedHelper.getKey(Dashboard.this, SharedHelper.pxr_address);
                ClipboardManager clipboard = (ClipboardManager) Dashboard.this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("wallet", addr);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(Dashboard.this, "Copy!.", Toast.LENGTH_SHORT).show();
                Dashboard.this.showInterstitial_applovin();
            }
        });
        findViewById(R.id.llearn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dashboard.this.showInterstitial_applovin();
                Toast.makeText(Dashboard.this, "coming soon", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.iv_twitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The catch covers failures such as no installed app handling ACTION_VIEW for the
                // link, which would otherwise escape the click handler.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(constant.twitter_link));
                    safedk_Dashboard_startActivity(Dashboard.this, browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        findViewById(R.id.iv_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(constant.privacy_link));
                    safedk_Dashboard_startActivity(Dashboard.this, browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void safedk_Dashboard_startActivity(Dashboard activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/brirenia/pxrwallet/ui/Dashboard;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Fetches one coin's data with a GET request and fills btc_price and btc_change.
     * The other three fetchers below follow the same pattern for their own views.
     */
    private void getbitPrice(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // getJSONObject throws when the body is not JSON or has no market_data or
                    // current_price object; the catch then leaves both views as they were.
                    // optString returns an empty string for a missing field instead, so the views
                    // would read "$" and "%".
                    JSONObject obj = new JSONObject(response);
                    JSONObject market_data = obj.getJSONObject("market_data");
                    String price = market_data.getJSONObject("current_price").optString("usd");
                    String price_change = market_data.optString("price_change_percentage_24h");
                    Dashboard.this.btc_price.setText("$" + price);
                    Dashboard.this.btc_change.setText(price_change + "%");
                    // Negative changes turn opaque red and positive ones, sent unsigned, opaque green.
                    // A zero or absent change keeps the view's current color.
                    if (price_change.startsWith("-")) {
                        Dashboard.this.btc_change.setTextColor(Color.RED);
                    } else if (market_data.optDouble("price_change_percentage_24h") > 0) {
                        Dashboard.this.btc_change.setTextColor(Color.GREEN);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this once the retry policy is used up. When the device is offline,
                // each of the four fetches shows its own toast.
                Log.d("VolleyError", "" + error);
                Toast.makeText(Dashboard.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", "email");
                return params;
            }
        };
        // The first attempt times out after 50000 ms and one retry is allowed. DefaultRetryPolicy
        // grows the timeout by itself times the default multiplier of 1, so the retry waits 100000
        // ms, and an unreachable server reports an error after about 150 s.
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        // The request is handed to the queue that MySingleton provides for this context; this
        // method keeps no reference to it.
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void getETHPrice(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject market_data = obj.getJSONObject("market_data");
                    String price = market_data.getJSONObject("current_price").optString("usd");
                    String price_change = market_data.optString("price_change_percentage_24h");
                    Dashboard.this.eth_price.setText("$" + price);
                    Dashboard.this.eth_change.setText(price_change + "%");
                    if (price_change.startsWith("-")) {
                        Dashboard.this.eth_change.setTextColor(Color.RED);
                    } else if (market_data.optDouble("price_change_percentage_24h") > 0) {
                        Dashboard.this.eth_change.setTextColor(Color.GREEN);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("VolleyError", "" + error);
                Toast.makeText(Dashboard.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", "email");
                return params;
            }
        };
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void getBNBPrice(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject market_data = obj.getJSONObject("market_data");
                    String price = market_data.getJSONObject("current_price").optString("usd");
                    String price_change = market_data.optString("price_change_percentage_24h");
                    Dashboard.this.bnb_price.setText("$" + price);
                    Dashboard.this.bnb_change.setText(price_change + "%");
                    if (price_change.startsWith("-")) {
                        Dashboard.this.bnb_change.setTextColor(Color.RED);
                    } else if (market_data.optDouble("price_change_percentage_24h") > 0) {
                        Dashboard.this.bnb_change.setTextColor(Color.GREEN);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("VolleyError", "" + error);
                Toast.makeText(Dashboard.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", "email");
                return params;
            }
        };
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    private void getMATICPrice(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject market_data = obj.getJSONObject("market_data");
                    String price = market_data.getJSONObject("current_price").optString("usd");
                    String price_change = market_data.optString("price_change_percentage_24h");
                    Dashboard.this.m_price.setText("$" + price);
                    Dashboard.this.m_change.setText(price_change + "%");
                    if (price_change.startsWith("-")) {
                        Dashboard.this.m_change.setTextColor(Color.RED);
                    } else if (market_data.optDouble("price_change_percentage_24h") > 0) {
                        Dashboard.this.m_change.setTextColor(Color.GREEN);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("VolleyError", "" + error);
                Toast.makeText(Dashboard.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", "email");
                return params;
            }
        };
        int socketTimeout = 50000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        MySingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Does nothing when no ad has loaded, so callers never wait for an ad. It throws if called
     * before loadInterstitial_applovin, because interstitialAd is still null then.
     */
    private void showInterstitial_applovin() {
        if (this.interstitialAd.isReady()) {
            this.interstitialAd.showAd();
        }
    }

    /**
     * Creates one interstitial tied to this activity and starts loading it at once;
     * showInterstitial_applovin checks later whether it is ready.
     */
    private void loadInterstitial_applovin() {
        this.interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", this);
        this.interstitialAd.loadAd();
    }
}
