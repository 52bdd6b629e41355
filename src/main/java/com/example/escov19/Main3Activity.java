package com.example.escov19;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the service page for the caller's data in a WebView and hands tel: links to the dialer.
 */
public class Main3Activity extends AppCompatActivity {

    private Context mContext;
    private Activity mActivity;
    private WebView mWebView;
    private String loc;
    private String FullAddress;
    private String mPhoneNumber;
    private String mPhoneModel;
    /**
     * Each value passes through Uri.encode before going into the query string, so "San Salvador"
     * becomes "San%20Salvador". mPhoneModel is not sent from this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // Get the feedback from previous activity using getExtra() method
        loc = getIntent().getStringExtra("loc");
        FullAddress = getIntent().getStringExtra("FullAddress");
        mPhoneNumber = getIntent().getStringExtra("mPhoneNumber");
        mPhoneModel = getIntent().getStringExtra("mPhoneModel");

        // Look up the WebView from the layout
        mContext = getApplicationContext();
        mActivity = this;
        mWebView = findViewById(R.id.webView3);
        mWebView.getSettings().setDomStorageEnabled(false);
        // Wide viewport plus overview mode lays the page out at its full width, then zooms out to
        // fit the screen.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);

        // Set a WebViewClient for WebView to load web pages in the current application
        mWebView.setWebViewClient(new WebViewClient(){

            // This overload is used below API 24, and the request-based one takes over from 24 on,
            // so both must route URLs the same way.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // "http" also matches "https". Returning false lets the WebView load the page
                // itself.
                if (url.startsWith("http")) {
                    return false;
                } else if (url.startsWith("tel:")) {
                    handleTelLink(url);

                    // Returning true stops the WebView from trying to load a tel: URL.
                    return true;
                } else {

                    // Other schemes are also left to the WebView.
                    return false;
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();

                if (url.startsWith("http")) {

                    return false;
                } else if (url.startsWith("tel:")) {
                    handleTelLink(url);

                    return true;
                } else {

                    return false;
                }
            }
        });
        // Load the desired url to render in webview


        mWebView.loadUrl("https://www.covidservice.example/servlet/COVID19.TelCVD19?loc="+Uri.encode(loc)+"&tn=1&ap=large&mPhoneNumber="+Uri.encode(mPhoneNumber)+"&FullAddress="+Uri.encode(FullAddress));
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in. It does not place the call, so
     * no call permission is needed.
     */
    protected void handleTelLink(String url) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    /**
     * Back to MainActivity, clearing the screens above it and tagging the request "Main3".
     */
    public void open3 (View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        intent.putExtra("comingFrom","Main3");
        startActivity(intent);
    }

    /**
     * Returns to the menu with a new bundle holding exactly the four keys that Main2Activity's
     * handlers read. No flags are set, so a new Main2Activity is pushed.
     */
    public void open3A(View view) {
        Intent intent = new Intent(this,Main2Activity.class);
        Bundle b = new Bundle();
        b.putString("loc",loc);
        b.putString("FullAddress", FullAddress);
        b.putString("mPhoneNumber", mPhoneNumber);
        b.putString("mPhoneModel", mPhoneModel);
        intent.putExtras(b);
        startActivity(intent);
    }


}
