package com.example.escov19;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows an external site. The four extras are not put in the URL and are held only so open6A can
 * send them back.
 */
public class Main6Activity extends AppCompatActivity {
    private WebView webview;
    private String loc;
    private String FullAddress;
    private String mPhoneNumber;
    private String mPhoneModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);

        // Get the feedback from previous activity using getExtra() method
        loc = getIntent().getStringExtra("loc");
        FullAddress = getIntent().getStringExtra("FullAddress");
        mPhoneNumber = getIntent().getStringExtra("mPhoneNumber");
        mPhoneModel = getIntent().getStringExtra("mPhoneModel");

        webview=findViewById(R.id.webView6);
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        // Same zoom setup as Main5Activity: the page starts fully zoomed out, with zoom controls
        // enabled.
        webview.setInitialScale(1);

        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDomStorageEnabled(false);

        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        // JavaScript is turned on only on this screen. The other WebViews keep the default, which
        // is off.
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl("https://covid19.gob.sv");
    }

    /**
     * Back to MainActivity, clearing the screens above it, tagged "Main6".
     */
    public void open6(View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        intent.putExtra("comingFrom","Main6");
        startActivity(intent);
    }

    /**
     * Rebuilds the four-key bundle that Main2Activity needs to keep forwarding.
     */
    public void open6A(View view) {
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
