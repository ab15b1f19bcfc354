package com.velnono.user;

import com.amap.webservice.AMapWebService;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;

/**
 * Plays the Dart side once: sends the call named by -Ddart.method with the JSON arguments of
 * -Ddart.args, as Flutter's codec hands them over (maps as HashMap), then prints the reply and
 * every call the app made to Dart. See README.md.
 */
public class DartExample extends AppTestBase {
    @Test
    public void run() throws Exception {
        AMapWebService.start();
        String args = System.getProperty("dart.args", "");
        Object arguments = args.isEmpty() ? null : fromJson(new JSONTokener(args).nextValue());
        System.out.println("reply: " + call(System.getProperty("dart.method"), arguments));
        for (MethodCall call : dartCalls) {
            System.out.println("app -> dart: " + call.method + " " + call.arguments);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
