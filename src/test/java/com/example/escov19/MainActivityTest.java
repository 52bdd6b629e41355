package com.example.escov19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.AddressGeocoder.class)
public class MainActivityTest {

    /** The host's geocoder: an address for 13.7, -89.2 and none elsewhere. */
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (latitude != 13.7 || longitude != -89.2) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.getDefault());
            address.setLocality("San Salvador");
            address.setAddressLine(0, "Calle Arce 1, San Salvador");
            return Collections.singletonList(address);
        }
    }

    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        shadowOf(application.getSystemService(TelephonyManager.class)).setLine1Number("+50322223333");
    }

    private void locate(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(application.getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /** Starts the manifest's launcher activity, answers its permission request and returns the menu intent. */
    private Intent launch(boolean grant) {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            answers[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(application).grantPermissions(asked);
        }
        activity.onRequestPermissionsResult(1, asked, answers);
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), menu.getComponent().getClassName());
        assertEquals(Build.MODEL, menu.getStringExtra("mPhoneModel"));
        assertFalse(activity.isFinishing());
        return menu;
    }

    @Test
    public void launcherOpensTheMenuWithTheCallersData() {
        locate(13.7, -89.2);
        Intent menu = launch(true);
        assertEquals("San Salvador", menu.getStringExtra("loc"));
        assertEquals("Calle Arce 1, San Salvador", menu.getStringExtra("FullAddress"));
        assertEquals("+50322223333", menu.getStringExtra("mPhoneNumber"));
    }

    @Test
    public void refusedPermissionsOpenTheMenuWithTheModelAlone() {
        locate(13.7, -89.2);
        Intent menu = launch(false);
        assertNull(menu.getStringExtra("loc"));
        assertNull(menu.getStringExtra("FullAddress"));
        assertNull(menu.getStringExtra("mPhoneNumber"));
    }

    @Test
    public void anUnknownAddressStaysNull() {
        locate(0, 0);
        Intent menu = launch(true);
        assertNull(menu.getStringExtra("loc"));
        assertNull(menu.getStringExtra("FullAddress"));
        assertEquals("+50322223333", menu.getStringExtra("mPhoneNumber"));
    }

    @Test
    public void exitFinishesAndOpensNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("EXIT", true)).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
