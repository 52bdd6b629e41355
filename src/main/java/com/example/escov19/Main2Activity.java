package com.example.escov19;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu screen that forwards the incoming "loc", "FullAddress", "mPhoneNumber" and "mPhoneModel"
 * extras to whichever screen the user picks.
 */
public class Main2Activity extends AppCompatActivity {

    private String loc;
    private String FullAddress;
    private String mPhoneNumber;
    private String mPhoneModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // getStringExtra returns null for any key the launching intent did not carry.
        loc = getIntent().getStringExtra("loc");
        FullAddress = getIntent().getStringExtra("FullAddress");
        mPhoneNumber = getIntent().getStringExtra("mPhoneNumber");
        mPhoneModel = getIntent().getStringExtra("mPhoneModel");

    }

    /**
     * This screen must be started with extras, and every launcher shown here sends all four keys.
     * The whole incoming bundle is forwarded, so any other keys it holds are passed on too.
     */
    public void open3(View view) {
        // Get data associated with the intent from the bundle
        Bundle b = getIntent().getExtras();
        String loc = b.getString("loc");
        String FullAddress = b.getString("FullAddress");
        String mPhoneNumber = b.getString("mPhoneNumber");
        String mPhoneModel = b.getString("mPhoneModel");
        Intent intent = new Intent(this, Main3Activity.class);
        // These puts write back the values just read, so each key keeps its value. A key that was
        // missing is stored as an explicit null.
        b.putString("loc", loc);
        b.putString("FullAddress", FullAddress);
        b.putString("mPhoneNumber", mPhoneNumber);
        b.putString("mPhoneModel", mPhoneModel);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same forwarding as open3, but to Main5Activity.
     */
    public void open5(View view) {
        // Get data associated with the intent from the bundle
        Bundle b = getIntent().getExtras();
        String loc = b.getString("loc");
        String FullAddress = b.getString("FullAddress");
        String mPhoneNumber = b.getString("mPhoneNumber");
        String mPhoneModel = b.getString("mPhoneModel");
        Intent intent =new Intent(this, Main5Activity.class);
        b.putString("loc", loc);
        b.putString("FullAddress", FullAddress);
        b.putString("mPhoneNumber", mPhoneNumber);
        b.putString("mPhoneModel", mPhoneModel);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same forwarding as open3, but to Main6Activity.
     */
    public void open6(View view) {
        // Get data associated with the intent from the bundle
        Bundle b = getIntent().getExtras();
        String loc = b.getString("loc");
        String FullAddress = b.getString("FullAddress");
        String mPhoneNumber = b.getString("mPhoneNumber");
        String mPhoneModel = b.getString("mPhoneModel");
        Intent intent =new Intent(this, Main6Activity.class);
        b.putString("loc", loc);
        b.putString("FullAddress", FullAddress);
        b.putString("mPhoneNumber", mPhoneNumber);
        b.putString("mPhoneModel", mPhoneModel);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * Same forwarding as open3, but to Main4Activity.
     */
    public void open4(View view) {
        // Get data associated with the intent from the bundle
        Bundle b = getIntent().getExtras();
        String loc = b.getString("loc");
        String FullAddress = b.getString("FullAddress");
        String mPhoneNumber = b.getString("mPhoneNumber");
        String mPhoneModel = b.getString("mPhoneModel");
        Intent intent = new Intent(this, Main4Activity.class);
        b.putString("loc", loc);
        b.putString("FullAddress", FullAddress);
        b.putString("mPhoneNumber", mPhoneNumber);
        b.putString("mPhoneModel", mPhoneModel);
        intent.putExtras(b);
        startActivity(intent);
    }


    /**
     * Returns to MainActivity. CLEAR_TOP finishes the activities above an existing MainActivity
     * instead of stacking a new copy.
     */
    public void open20(View view) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        // comingFrom tags the request with this screen's name, "Main2".
        intent.putExtra("comingFrom","Main2");
        startActivity(intent);
    }

}
