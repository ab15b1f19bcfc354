/*
 * Carries a reverse-geocoding answer: CustomOnGeocodeSearchListener fills its address fields and
 * coordinates, and Gson converts it into the reply map.
 */
package com.velnono.user.location;

public class LocationModel {
    String address;
    int errorCode;
    String country;
    String province;
    String city;
    String cityCode;
    String adCode;
    String district;
    String description;
    String street;
    String streetNumber;
    double latitude;
    double longitude;
    int locationType;
    int accuracy;
    int altitude;
    int bearing;
    int speed;
    String locationTime;
    String errorInfo;
    String callBackTime;
}
