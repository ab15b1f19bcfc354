package com.velnono.user;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.velnono.user.auth.AuthManager;
import com.velnono.user.qq.QQHelper;
import com.velnono.user.share.ShareManager;
import com.velnono.user.wxapi.WechatHelper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * Starts the app as Android does and plays the Dart side of its channel. The JDK's own TLS is used:
 * it reads the AMap stand-in's trust store whenever the SDK connects, where Conscrypt keeps the
 * first trust store it saw in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestBase {
    protected static final String NOT_IMPLEMENTED = "notImplemented";
    protected MainActivity activity;
    protected BinaryMessenger dart;
    /** Every call the app made to Dart, in order. */
    protected final List<MethodCall> dartCalls = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        // The app's singletons outlive a test in Robolectric's class loader; each test starts anew.
        for (Class<?> singleton : new Class<?>[]{AuthManager.class, ShareManager.class, QQHelper.class, WechatHelper.class,
                PhoneNumberAuthHelper.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field lastClickTime = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor().dart;
        dart.setMessageHandler("flutter_user_plugin", (call, reply) -> dartCalls.add(call));
    }

    /** Installs an app, for the package manager to find. */
    protected static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(HouseUserApplication.getInstance().getPackageManager()).installPackage(info);
    }

    /** A HashMap of the given keys and values, as Flutter's codec hands a map over. */
    protected static HashMap<String, Object> map(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Sends one Dart call and idles the main looper until it is answered, for up to 10 s. */
    protected Object call(String method, Object arguments) {
        Object[] reply = new Object[1];
        boolean[] answered = new boolean[1];
        dart.send("flutter_user_plugin", new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
                answered[0] = true;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply[0] = errorCode + ": " + errorMessage;
                answered[0] = true;
            }

            @Override
            public void notImplemented() {
                reply[0] = NOT_IMPLEMENTED;
                answered[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!answered[0] && System.currentTimeMillis() < end) {
            pause();
            idle();
        }
        return reply[0];
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
