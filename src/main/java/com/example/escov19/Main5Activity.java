package com.example.escov19;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a single image. The four extras are held only so open5A can send them back.
 */
public class Main5Activity extends AppCompatActivity {
    private WebView webview;
    private String loc;
    private String FullAddress;
    private String mPhoneNumber;
    private String mPhoneModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        // Get the feedback from previous activity using getExtra() method
        loc = getIntent().getStringExtra("loc");
        FullAddress = getIntent().getStringExtra("FullAddress");
        mPhoneNumber = getIntent().getStringExtra("mPhoneNumber");
        mPhoneModel = getIntent().getStringExtra("mPhoneModel");

        webview=findViewById(R.id.webView5);
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        // The scale is a percentage, and 1 starts the page as far zoomed out as the WebView
        // allows. The built-in zoom controls let the user enlarge it.
        webview.setInitialScale(1);

        // A plain WebViewClient keeps navigation inside this WebView.
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDomStorageEnabled(false);

        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.loadUrl("https://www.covidservice.example/ifsi_images/prevencion.png");
    }
    /**
     * Back to MainActivity, clearing the screens above it, tagged "Main5".
     */
    public void open5(View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        intent.putExtra("comingFrom","Main5");
        startActivity(intent);
    }

    /**
     * Rebuilds the four-key bundle that Main2Activity needs to keep forwarding.
     */
    public void open5A(View view) {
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
