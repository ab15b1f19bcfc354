/*
 * Routes Dart's calls on the flutter_user_plugin channel by method name to AuthManager,
 * ShareManager or UserLocationManager, and answers any other name as not implemented. On attach it
 * also hands the same channel to FlutterUserInvoke, so native callbacks travel back to Dart over
 * it. Auth and share calls are answered here, with null or a value. Location calls pass result on
 * and are answered by UserLocationManager.
 */
package com.velnono.user;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velnono.user.auth.AuthManager;
import com.velnono.user.location.UserLocationManager;
import com.velnono.user.share.ShareManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * The app's channel toward Dart: login, share and location calls.
 */
public class FlutterUserPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private static final String CHANNEL = "flutter_user_plugin";
    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // The application context, not an activity's, is kept for the location calls.
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
        FlutterUserInvoke.getInstance().setChannel(channel);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Clears the handler, so Dart's calls on this channel no longer reach onMethodCall.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "init_auth_sdk":
                AuthManager.getInstance().initSDK(call.argument("secretKey"));
                result.success(null);
                break;
            case "check_env_available":
                result.success(AuthManager.getInstance().checkEnvAvailable());
                break;
            case "start_login":
                AuthManager.getInstance().startLoginActivity();
                result.success(null);
                break;
            case "finish_login":
                AuthManager.getInstance().finishLoginActivity();
                result.success(null);
                break;
            case "share":
                // Flutter's standard codec decodes a Dart map as a HashMap, and this cast relies
                // on that.
                ShareManager.getInstance().share((HashMap<String, Object>) call.arguments);
                result.success(null);
                break;
            case "search_poi":
                // The point is used only when both coordinates are present. With one or none, the
                // keyword-and-city search runs.
                if (call.hasArgument("latitude") && call.hasArgument("longitude")) {
                    // No branch of search_poi answers result itself; UserLocationManager receives
                    // it and replies.
                    UserLocationManager.searchPoi(context, result, call.argument("keyword"), call.argument("city"),
                            call.<Double>argument("latitude"), call.<Double>argument("longitude"));
                } else {
                    UserLocationManager.searchPoi(context, result, call.argument("keyword"), call.argument("city"));
                }
                break;
            case "get_address":
                UserLocationManager.getAddressByLatLonPoint(context, result,
                        call.<Double>argument("latitude"), call.<Double>argument("longitude"));
                break;
            default:
                // StartTest checks that an unknown name gets this answer.
                result.notImplemented();
                break;
        }
    }
}
