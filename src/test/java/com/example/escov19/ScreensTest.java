package com.example.escov19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final String SERVLET = "https://www.covidservice.example/servlet/COVID19.";

    private static final String[] KEYS = {"loc", "FullAddress", "mPhoneNumber", "mPhoneModel"};

    /** The four values, and one more key that only the menu passes on. */
    private static Intent extras() {
        return new Intent().putExtra("loc", "San Salvador").putExtra("FullAddress", "Calle Arce 1, San Salvador")
                .putExtra("mPhoneNumber", "+50322223333").putExtra("mPhoneModel", "Pixel 7").putExtra("other", "x");
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, extras()).setup().get();
    }

    /** Clicks the layout's button that shows the label and returns the intent it started. */
    private static Intent click(Activity activity, int label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(label), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Intent sent = extras();
        for (String key : KEYS) {
            assertEquals(key, sent.getStringExtra(key), intent.getStringExtra(key));
        }
    }

    private static void assertExits(String comingFrom, Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(intent.getBooleanExtra("EXIT", false));
        assertEquals(comingFrom, intent.getStringExtra("comingFrom"));
    }

    private static WebView webView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void menuForwardsTheExtrasToEachScreenAndExits() {
        Main2Activity menu = start(Main2Activity.class);
        assertOpens(Main3Activity.class, click(menu, R.string.phone_lines));
        assertOpens(Main4Activity.class, click(menu, R.string.main_page));
        assertOpens(Main5Activity.class, click(menu, R.string.prevention));
        assertOpens(Main6Activity.class, click(menu, R.string.official_site));
        assertExits("Main2", click(menu, R.string.exit));
    }

    @Test
    public void phoneLinesPageLoadsTheEncodedValues() {
        WebView page = webView(start(Main3Activity.class), R.id.webView3);
        assertEquals(SERVLET + "TelCVD19?loc=San%20Salvador&tn=1&ap=large&mPhoneNumber=%2B50322223333"
                + "&FullAddress=Calle%20Arce%201%2C%20San%20Salvador", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void telLinksOpenTheDialerAndOtherLinksStayInTheWebView() {
        Main3Activity screen = start(Main3Activity.class);
        WebView page = webView(screen, R.id.webView3);
        WebViewClient client = shadowOf(page).getWebViewClient();
        for (int overload = 0; overload < 2; overload++) {
            for (String url : new String[]{"https://covid19.gob.sv", "http://a.example", "mailto:a@b.example", "tel:132"}) {
                boolean handled = overload == 0 ? client.shouldOverrideUrlLoading(page, url)
                        : client.shouldOverrideUrlLoading(page, request(url));
                Intent dial = shadowOf(screen).getNextStartedActivity();
                assertEquals(url, url.startsWith("tel:"), handled);
                if (handled) {
                    assertEquals(Intent.ACTION_DIAL, dial.getAction());
                    assertEquals(Uri.parse(url), dial.getData());
                } else {
                    assertEquals(null, dial);
                }
            }
        }
    }

    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void mainPageLoadsAllFourEncodedValues() {
        WebView page = webView(start(Main4Activity.class), R.id.webView4);
        assertEquals(SERVLET + "MainCVD19?part=1&loc=San%20Salvador&mPhoneNumber=%2B50322223333"
                + "&FullAddress=Calle%20Arce%201%2C%20San%20Salvador&mPhoneModel=Pixel%207", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void preventionImageLoadsWithZoomControls() {
        WebView page = webView(start(Main5Activity.class), R.id.webView5);
        assertEquals("https://www.covidservice.example/ifsi_images/prevencion.png", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getBuiltInZoomControls());
        assertFalse(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void officialSiteLoadsWithJavaScript() {
        WebView page = webView(start(Main6Activity.class), R.id.webView6);
        assertEquals("https://covid19.gob.sv", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void eachPageExitsOrGoesBackToTheMenuWithTheFourKeys() {
        Activity[] screens = {start(Main3Activity.class), start(Main4Activity.class),
                start(Main5Activity.class), start(Main6Activity.class)};
        for (int n = 3; n <= 6; n++) {
            assertExits("Main" + n, click(screens[n - 3], R.string.exit));
            Intent menu = click(screens[n - 3], R.string.menu);
            assertOpens(Main2Activity.class, menu);
            assertEquals(4, menu.getExtras().size());
        }
    }
}
