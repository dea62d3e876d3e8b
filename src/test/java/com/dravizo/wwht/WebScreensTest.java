/*
 * Robolectric tests that drive the web screens only through their static start helpers. A test
 * calls a helper, which leaves an intent on the shadow application. launchNext then takes that
 * intent, builds the named activity and runs it through setup, and the test reads its views, the
 * WebView shadow's last URL and script, CookieManager, analytics logs and the share service.
 * getNextStartedActivity removes the intent it returns, so starts and reads must pair up in order;
 * peekNextStartedActivity is used where an intent must stay queued. Bridge messages run only once
 * the main looper is idled.
 */
package com.dravizo.wwht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravizo.wwht.data.constant.ShareConstants;
import com.dravizo.wwht.ui.activity.base.SimpleWebActivity;
import com.dravizo.wwht.ui.activity.firstpage.WebActivity;
import com.google.android.gms.analytics.Tracker;
import com.gzsll.jsbridge.WVJBWebView;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /**
     * Base page address; tests append paths such as /a and /next, and cookies are read back for
     * the same address.
     */
    private static final String URL = "https://wwht.dravizo.com/page";
    /**
     * The application under test; titledPageIsTrackedAndPauseEndsItsVisit casts it to
     * HaiApplication to reach its Tracker.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity of the intent that the app started last. */
    private ActivityController<? extends Activity> launchNext() throws ClassNotFoundException {
        // Takes and removes the oldest start request, so the next call sees the one after it; with
        // none queued this is null and getComponent below fails.
        Intent intent = shadowOf(app).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume and makes the activity visible, so onResume work
        // such as screen tracking is done before the controller returns.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only SimpleWebActivity screens are read through this cast;
     * webActivityShowsPageAndSlidesInNext casts the same id to a plain WebView.
     */
    private static WVJBWebView webView(Activity activity) {
        return (WVJBWebView) activity.findViewById(R.id.webView);
    }

    @Test
    public void startShowsTitleLoadsUrlWithSessionCookiesAndUserAgent() throws Exception {
        // commit writes synchronously, so the token, device token and user id are stored before
        // the screen builds its cookie; mode 0 is MODE_PRIVATE.
        app.getSharedPreferences("session", 0).edit().putString("token", "t1")
                .putString("device_token", "d1").putInt("user_id", 7).commit();
        SimpleWebActivity.start(app, "活动", URL);
        SimpleWebActivity activity = (SimpleWebActivity) launchNext().get();

        assertEquals("活动", text(activity, R.id.headTitleTxt));
        assertEquals(URL, shadowOf(webView(activity)).getLastLoadedUrl());
        // All three session values go into the cookie, here as tk=t1; dtk=d1; uid=7.
        assertEquals("tk=t1; dtk=d1; uid=7", CookieManager.getInstance().getCookie(URL));
        // A second load checks that the version tag is added to the user agent once only: "(2.6)"
        // must still end the string and occur at a single index.
        activity.loadPage();
        String userAgent = webView(activity).getSettings().getUserAgentString();
        assertTrue(userAgent.endsWith("(2.6)"));
        assertEquals(userAgent.indexOf("(2.6)"), userAgent.lastIndexOf("(2.6)"));

        // Reporting 100 percent progress through the activity's own chrome client must hide the
        // progress bar.
        shadowOf(webView(activity)).getWebChromeClient().onProgressChanged(webView(activity), 100);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void otherStartsCarryRightTextAndFlagsAndNoSessionSetsNoCookie() throws Exception {
        // Passing true must give both flags together; the plain right-text helper must give no
        // flags at all.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        SimpleWebActivity.startWithFlags(app, "活动", URL + "/a", true);
        assertEquals(newTask, shadowOf(app).getNextStartedActivity().getFlags());
        SimpleWebActivity.startWithRightText(app, "活动", "分享", URL + "/a");
        assertEquals(0, shadowOf(app).getNextStartedActivity().getFlags());
        SimpleWebActivity.startWithRightTextAndFlags(app, "活动", "分享", URL + "/a", true);
        // Peeked rather than taken, so launchNext below still finds this third intent.
        Intent intent = shadowOf(app).peekNextStartedActivity();
        assertEquals(newTask, intent.getFlags());

        Activity activity = launchNext().get();
        assertEquals("分享", text(activity, R.id.headRightTxt));
        assertEquals(URL + "/a", shadowOf(webView(activity)).getLastLoadedUrl());
        // This test stores no session, so loading the page must leave no cookie for its address.
        assertNull(CookieManager.getInstance().getCookie(URL + "/a"));
    }

    @Test
    public void commissionDetailTapRecoloursAndOpensDetailPage() throws Exception {
        // A right text other than 明细 must start nothing when tapped.
        SimpleWebActivity.startWithRightText(app, "佣金", "分享", URL);
        Activity other = launchNext().get();
        other.findViewById(R.id.headRightTxt).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        SimpleWebActivity.startWithRightText(app, "佣金", "明细", URL);
        Activity activity = launchNext().get();
        TextView right = (TextView) activity.findViewById(R.id.headRightTxt);
        right.performClick();
        // Tapping 明细 recolours the label to colorBanana and opens the detail page.
        assertEquals(app.getResources().getColor(R.color.colorBanana), right.getCurrentTextColor());
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The detail page is SimpleWebActivity again, with title 佣金明细 and
        // ShareConstants.COMMISSION_DETAIL_URL in the title and uri extras.
        assertEquals(SimpleWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("佣金明细", intent.getStringExtra("title"));
        assertEquals(ShareConstants.COMMISSION_DETAIL_URL, intent.getStringExtra("uri"));
    }

    @Test
    public void fileChooserHandsPickedFileOrNothingToPage() throws Exception {
        SimpleWebActivity.start(app, "上传", URL);
        Activity activity = launchNext().get();
        WebChromeClient chrome = shadowOf(webView(activity)).getWebChromeClient();

        // One-slot holder, because the lambda can only assign into an effectively final variable.
        Uri[][] picked = new Uri[1][];
        // The params argument is null, so the chooser must be built without file chooser
        // parameters.
        chrome.onShowFileChooser(webView(activity), files -> picked[0] = files, null);
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Both chooser paths must use request code 998 and an ACTION_CHOOSER intent.
        assertEquals(998, request.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        Uri file = Uri.parse("content://files/1");
        // A successful result with data must reach the callback as a one-element array holding
        // that Uri.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked[0][0]);

        // Starts as Uri.EMPTY, so null afterwards proves the legacy callback was called.
        Uri[] legacy = {Uri.EMPTY};
        // The legacy openFileChooser(ValueCallback, String) is reached by reflection on the
        // client's own class; getMethod finds it only if it is public, and setAccessible allows
        // the call when that class itself is not.
        Method openFileChooser = chrome.getClass().getMethod("openFileChooser", ValueCallback.class, String.class);
        openFileChooser.setAccessible(true);
        openFileChooser.invoke(chrome, (ValueCallback<Uri>) uri -> legacy[0] = uri, "image/*");
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(998, request.requestCode);
        // A cancelled result without data must hand null to the legacy callback.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(legacy[0]);
    }

    @Test
    public void pageMessageOpensPageAndIsAnswered() throws Exception {
        SimpleWebActivity.start(app, "活动", URL);
        WVJBWebView web = webView(launchNext().get());

        // The JSON the page's bridge script sends: handler name, callback id, and data with the
        // new page's title and url.
        web.send("{\"handlerName\":\"handler_client\",\"callbackId\":\"cb1\","
                + "\"data\":{\"title\":\"新页\",\"url\":\"https://wwht.dravizo.com/new\"}}");
        // send only posts the dispatch to the main looper, so nothing happens until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("新页", intent.getStringExtra("title"));
        assertEquals("https://wwht.dravizo.com/new", intent.getStringExtra("uri"));
        // The handler's answer comes back as evaluated script that carries callback id cb1.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("cb1"));

        // With no url and no callback id, the handler must open no page.
        web.send("{\"handlerName\":\"handler_client\",\"data\":{\"title\":\"新页\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The screen's hit as Google Analytics logs it on its own thread, waited for up to five seconds. */
    private static String sentHit(String screenName) throws InterruptedException {
        // Fifty polls with 100 ms sleeps; requiring a comma after the name stops it from matching
        // a longer name with the same start. A null result makes the caller's contains fail.
        for (int i = 0; i < 50; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
                if (item.msg.startsWith("Hit delivery requested") && item.msg.contains("cd=" + screenName + ",")) {
                    return item.msg;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void titledPageIsTrackedAndPauseEndsItsVisit() throws Exception {
        // Without this, ShadowLog would not keep the verbose GAv4 lines that sentHit searches.
        ShadowLog.setLoggable("GAv4", Log.VERBOSE);
        Tracker tracker = ((HaiApplication) app).getTracker();
        // A null title must leave the tracker's screen name unset.
        SimpleWebActivity.start(app, null, URL);
        launchNext();
        assertNull(tracker.get("&cd"));

        SimpleWebActivity.start(app, "追踪", URL);
        ActivityController<? extends Activity> controller = launchNext();
        // A titled page sets the screen name to its title and sends a screenview hit.
        assertEquals("追踪", tracker.get("&cd"));
        assertTrue(sentHit("追踪").contains("t=screenview"));
        // PageStats is logged on pause only, once per visit.
        assertTrue(ShadowLog.getLogsForTag("PageStats").isEmpty());
        controller.pause();
        assertEquals(1, ShadowLog.getLogsForTag("PageStats").size());
    }

    @Test
    public void activityResultsGoToShareServiceReleasedOnDestroy() throws Exception {
        SimpleWebActivity.start(app, "分享", URL);
        ActivityController<? extends Activity> controller = launchNext();
        Activity activity = controller.get();
        // get returns one shared instance, so this is the service the activity reports to.
        UMShareAPI share = UMShareAPI.get(activity);
        Intent request = new Intent("share");
        activity.startActivityForResult(request, 5);
        Intent result = new Intent();
        // The activity must forward the result unchanged to the share service, along with request
        // code 5.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals(5, share.requestCode);
        assertEquals(result, share.data);
        // Destroying the activity must release the share service.
        controller.destroy();
        assertTrue(share.released);

        // WBShareActivity must close at once and return the intent it was started with, extras
        // included, as its result.
        Activity callback = Robolectric.buildActivity(WBShareActivity.class, new Intent().putExtra("k", "v")).setup().get();
        assertTrue(callback.isFinishing());
        assertEquals("v", shadowOf(callback).getResultIntent().getStringExtra("k"));
    }

    @Test
    public void webActivityShowsPageAndSlidesInNext() throws Exception {
        WebActivity.start(app, "网页", URL);
        Activity activity = launchNext().get();
        assertEquals("网页", text(activity, R.id.headTitleTxt));
        assertEquals(URL, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        // When started from an activity, the helper also sets the enter_next and exit_next
        // transitions on that activity.
        WebActivity.startWithRightText(activity, "下一页", "更多", URL + "/next");
        assertEquals(R.anim.enter_next, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.exit_next, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        Activity next = launchNext().get();
        assertEquals("下一页", text(next, R.id.headTitleTxt));
        assertEquals("更多", text(next, R.id.headRightTxt));
        assertEquals(URL + "/next", shadowOf((WebView) next.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
