package com.velnono.user.location;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges one reverse-geocode callback to one Flutter MethodChannel result. A new instance is made
 * for each request, so each reply goes to the caller that asked.
 */
class CustomOnGeocodeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {
    MethodChannel.Result result;

    public CustomOnGeocodeSearchListener(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errorCode) {
        Gson gson = new Gson();
        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            LocationModel locationModel = new LocationModel();
            locationModel.errorCode = errorCode;
            locationModel.address = regeocodeAddress.getFormatAddress();
            locationModel.city = regeocodeAddress.getCity();
            locationModel.cityCode = regeocodeAddress.getCityCode();
            locationModel.adCode = regeocodeAddress.getAdCode();
            locationModel.province = regeocodeAddress.getProvince();
            locationModel.country = regeocodeAddress.getCountry();
            locationModel.district = regeocodeAddress.getDistrict();
            // Direction, number, street and coordinates all come from getStreetNumber(), so
            // latitude and longitude are those of the matched street number, not the query point.
            // Where no street number or no coordinate matched, those fields stay unset.
            if (regeocodeAddress.getStreetNumber() != null) {
                locationModel.description = regeocodeAddress.getStreetNumber().getDirection();
                locationModel.streetNumber = regeocodeAddress.getStreetNumber().getNumber();
                locationModel.street = regeocodeAddress.getStreetNumber().getStreet();
                if (regeocodeAddress.getStreetNumber().getLatLonPoint() != null) {
                    locationModel.latitude = regeocodeAddress.getStreetNumber().getLatLonPoint().getLatitude();
                    locationModel.longitude = regeocodeAddress.getStreetNumber().getLatLonPoint().getLongitude();
                }
            }
            Map<String, Object> response = new HashMap<>();
            response.put("code", 200);
            response.put("message", "");
            // Serializing and parsing back yields a Map keyed by the LocationModel field names, which
            // Flutter's codec can send; numbers come back as doubles.
            response.put("data", gson.fromJson(gson.toJson(locationModel), Map.class));
            result.success(response);
        } else {
            UserLocationManager.replyError(result, errorCode, "逆地理编码失败");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int errorCode) {

    }
}
