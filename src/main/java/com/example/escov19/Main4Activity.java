package com.example.escov19;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the service's main page for the caller's data in a WebView.
 */
public class Main4Activity extends AppCompatActivity {
    private WebView webview;
    private String loc;
    private String FullAddress;
    private String mPhoneNumber;
    private String mPhoneModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        // Get the feedback from previous activity using getExtra() method
        loc = getIntent().getStringExtra("loc");
        FullAddress = getIntent().getStringExtra("FullAddress");
        mPhoneNumber = getIntent().getStringExtra("mPhoneNumber");
        mPhoneModel = getIntent().getStringExtra("mPhoneModel");

        webview=findViewById(R.id.webView4);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webview.setWebViewClient(new WebViewClient());
        webview.getSettings().setDomStorageEnabled(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        // All four values are encoded into the query, including mPhoneModel, which Main3Activity's
        // request leaves out.
        webview.loadUrl("https://www.covidservice.example/servlet/COVID19.MainCVD19?part=1&loc="+Uri.encode(loc)+"&mPhoneNumber="+Uri.encode(mPhoneNumber)+"&FullAddress="+Uri.encode(FullAddress)+"&mPhoneModel="+Uri.encode(mPhoneModel));
    }
    /**
     * Back to MainActivity, clearing the screens above it, tagged "Main4".
     */
    public void open4(View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        intent.putExtra("comingFrom","Main4");
        startActivity(intent);
    }

    /**
     * Rebuilds the four-key bundle that Main2Activity needs to keep forwarding.
     */
    public void open4A(View view) {
        Intent intent= new Intent(this,Main2Activity.class);
        Bundle b = new Bundle();
        b.putString("loc",loc);
        b.putString("FullAddress", FullAddress);
        b.putString("mPhoneNumber", mPhoneNumber);
        b.putString("mPhoneModel", mPhoneModel);
        intent.putExtras(b);
        startActivity(intent);
    }
}
