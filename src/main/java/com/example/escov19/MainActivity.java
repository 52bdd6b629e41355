package com.example.escov19;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.List;

/**
 * Launcher. Asks for the location and phone-number permissions, then opens the menu with the
 * caller's "loc", "FullAddress", "mPhoneNumber" and "mPhoneModel". It stays beneath the menu, so
 * that an exit button's CLEAR_TOP finds it and the "EXIT" extra closes the app.
 */
public class MainActivity extends AppCompatActivity {

    private String loc;
    private String FullAddress;
    private String mPhoneNumber;
    private String mPhoneModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_NUMBERS}, 1);
    }

    /**
     * A value whose permission was refused, or that the device does not know, stays null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    readAddress(location);
                    break;
                }
            }
        }
        if (granted(Manifest.permission.READ_PHONE_NUMBERS)) {
            mPhoneNumber = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getLine1Number();
        }
        mPhoneModel = Build.MODEL;

        Intent intent = new Intent(this, Main2Activity.class);
        Bundle b = new Bundle();
        b.putString("loc", loc);
        b.putString("FullAddress", FullAddress);
        b.putString("mPhoneNumber", mPhoneNumber);
        b.putString("mPhoneModel", mPhoneModel);
        intent.putExtras(b);
        startActivity(intent);
    }

    private boolean granted(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void readAddress(Location location) {
        try {
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                loc = addresses.get(0).getLocality();
                FullAddress = addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            // No geocoder service answered: the address stays unknown.
        }
    }
}
