/*
 * Hosts the Flutter UI and connects it to the native login and share SDKs. onCreate hands this
 * activity to the application singleton. configureFlutterEngine registers the Flutter plugins and
 * a broadcast receiver that re-registers the app with the WeChat API when the refresh action
 * arrives. onActivityResult forwards each result to the UMeng share API and the Tencent SDK, and
 * onDestroy releases the share API and unregisters the receiver. The receiver field is set only in
 * configureFlutterEngine, so onDestroy depends on that call having run first.
 */
package com.velnono.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velnono.user.qq.QQHelper;
import com.velnono.user.wxapi.WechatHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.UMShareAPI;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class MainActivity extends FlutterActivity {
    /**
     * Kept so onDestroy can unregister the same instance that configureFlutterEngine registered.
     */
    private BroadcastReceiver wechatRefreshReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores this activity in the application singleton so code outside the activity can reach
        // it.
        HouseUserApplication.getInstance().setMainActivity(this);
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        //获取 FlutterEngine中plugins注册表，添加定制的插件 FlutterPlugin
        flutterEngine.getPlugins().add(new FlutterUserPlugin());

        //微信刷新时重新注册应用
        registerReceiver(
                wechatRefreshReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        final IWXAPI api = WechatHelper.getInstance().getApi();
                        api.registerApp("YOUR_WECHAT_APP_ID");
                    }
                },
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both SDKs see the result before super is called, and the Tencent SDK is given QQHelper's
        // listener for the QQ login outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, QQHelper.getInstance().getCustomQQUiListener());
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        unregisterReceiver(wechatRefreshReceiver);
    }
}
