/*
 * Runs AMap POI searches and reverse-geocoding lookups for a Flutter method call and answers each
 * through its MethodChannel.Result. Both searches start asynchronously, and an AMap listener sends
 * the reply later: a map with code 200, an empty message and the converted data, or a call to
 * replyError so that failures also arrive as a success carrying AMap's code. POI hits become
 * CustomPoiItem objects, reverse-geocoding results become a LocationModel, and Gson turns either
 * into plain maps and lists.
 */
package com.velnono.user.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.google.gson.Gson;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserLocationManager {
    private static final String TAG = "FlutterUserPlugin";

    /**
     * Searches by keyword and city with no location; the zero coordinates fail the
     * positive-coordinate test below, so no search bound is set.
     */
    public static void searchPoi(Context context, MethodChannel.Result result, String keyword, String city) {
        searchPoi(context, result, keyword, city, 0.0d, 0.0d);
    }

    public static void searchPoi(Context context, MethodChannel.Result result, String keyword, String city,
                                 double latitude, double longitude) {
        Gson gson = new Gson();
        // Only page 1 with up to 100 hits is requested, so hits beyond the hundredth are never
        // returned.
        PoiSearchV2.Query query = new PoiSearchV2.Query(keyword, "", city);
        query.setPageSize(100);
        query.setPageNum(1);
        try {
            PoiSearchV2 search = new PoiSearchV2(context, query);
            // The 1000-metre circle applies only to an empty keyword with both coordinates above
            // zero. For example, keyword "" at (31.2, 121.5) searches nearby, while any keyword,
            // or a negative coordinate, searches by keyword and city alone.
            if (TextUtils.isEmpty(keyword) && latitude > 0 && longitude > 0) {
                PoiSearchV2.SearchBound searchBound = new PoiSearchV2.SearchBound(new LatLonPoint(latitude, longitude),
                        1000);
                search.setBound(searchBound);
            }
            search.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResultV2 poiResultV2, int errorCode) {
                    // A null result (the search failed) is answered with AMap's error code.
                    if (poiResultV2 == null) {
                        replyError(result, errorCode, "POI搜索失败");
                        return;
                    }
                    try {
                        ArrayList<PoiItemV2> poiItems = poiResultV2.getPois();
                        ArrayList<CustomPoiItem> customPoiItems = new ArrayList<>();
                        // A hit without a LatLonPoint throws; the catch below then answers an
                        // error.
                        for (PoiItemV2 poiItem : poiItems) {
                            CustomPoiItem customPoiItem = new CustomPoiItem();
                            customPoiItem.provinceCode = poiItem.getProvinceCode();
                            customPoiItem.provinceName = poiItem.getProvinceName();
                            customPoiItem.cityCode = poiItem.getCityCode();
                            customPoiItem.cityName = poiItem.getCityName();
                            customPoiItem.adCode = poiItem.getAdCode();
                            customPoiItem.adName = poiItem.getAdName();
                            customPoiItem.poiAddress = poiItem.getSnippet();
                            customPoiItem.poiTitle = poiItem.getTitle();
                            customPoiItem.latitude = poiItem.getLatLonPoint().getLatitude();
                            customPoiItem.longitude = poiItem.getLatLonPoint().getLongitude();
                            customPoiItems.add(customPoiItem);
                        }
                        // The Gson round trip turns the items into a List of Maps keyed by field
                        // name, with the coordinates as doubles.
                        String json = gson.toJson(customPoiItems);
                        Map<String, Object> response = new HashMap<>();
                        response.put("code", 200);
                        response.put("message", "");
                        response.put("data", gson.fromJson(json, List.class));
                        result.success(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        replyError(result, AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR, e.toString());
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItemV2 poiItemV2, int errorCode) {

                }
            });
            // Returns at once; onPoiSearched sends the reply later.
            search.searchPOIAsyn();
        } catch (Exception e) {
            // A failure while building the search, such as an AMapException from the PoiSearchV2
            // constructor, is rethrown unchecked, so no reply goes through result for it.
            throw new RuntimeException(e);
        }
    }

    //根据经纬度获取地址信息
    public static void getAddressByLatLonPoint(Context context, MethodChannel.Result result,
                                               double latitude, double longitude) {
        try {
            CustomOnGeocodeSearchListener customOnGeocodeSearchListener =
                    new CustomOnGeocodeSearchListener(result);
            // Each call builds its own GeocodeSearch and listener, so every lookup answers its own
            // result.
            GeocodeSearch mGeocodeSearch = new GeocodeSearch(context);
            mGeocodeSearch.setOnGeocodeSearchListener(customOnGeocodeSearchListener);
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            latLonPoint.setLatitude(latitude);
            latLonPoint.setLongitude(longitude);
            //第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示坐标系类型
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100f,
                    "autonavi");
            // CustomOnGeocodeSearchListener.onRegeocodeSearched replies later, matching within 100
            // metres of the point.
            mGeocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        } catch (AMapException e) {
            e.printStackTrace();
            // An AMapException raised during setup is answered at once with its own code and
            // message, instead of through the listener.
            replyError(result, e.getErrorCode(), e.getErrorMessage());
        }
    }

    /** Answers a failed search in the form of its reply, with AMap's error code in place of 200. */
    static void replyError(MethodChannel.Result result, int code, String message) {
        // The error reply has no data key. It is sent with success, so Dart reads the code rather
        // than catching a platform exception; each result must be answered only once.
        Map<String, Object> response = new HashMap<>();
        response.put("code", code);
        response.put("message", message);
        result.success(response);
    }
}
