/*
 * Holds one POI search hit as flat fields. UserLocationManager fills one of these for each hit,
 * and Gson turns the list into maps that are sent to Flutter.
 */
package com.velnono.user.location;

import com.alicom.tools.networking.SerializationName;

import java.io.Serializable;

public class CustomPoiItem implements Serializable {
    @SerializationName("provinceCode")
    public String provinceCode;

    @SerializationName("provinceName")
    public String provinceName;

    @SerializationName("cityCode")
    public String cityCode;

    @SerializationName("cityName")
    public String cityName;

    @SerializationName("adCode")
    public String adCode;

    @SerializationName("adName")
    public String adName;

    @SerializationName("poiAddress")
    public String poiAddress;

    @SerializationName("poiTitle")
    public String poiTitle;

    /**
     * Latitude and longitude are copied from the hit's LatLonPoint and reach Flutter as JSON
     * numbers.
     */
    @SerializationName("latitude")
    public double latitude;

    @SerializationName("longitude")
    public double longitude;
}
