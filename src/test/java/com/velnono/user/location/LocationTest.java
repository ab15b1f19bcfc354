/*
 * Each test starts the app and then the web service, since JUnit runs AppTestBase's setup first.
 * Search replies carry code, message and data, where data is a list of places with poiTitle,
 * latitude and longitude. Address replies carry a map with address, city, street and the point.
 */
package com.velnono.user.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amap.webservice.AMapWebService;
import com.velnono.user.AppTestBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * POI search and reverse geocoding from the channel, answered by the AMap stand-in.
 */
public class LocationTest extends AppTestBase {
    @Before
    public void startWebService() throws Exception {
        AMapWebService.start();
    }

    @Test
    public void searchPoiAnswersThePlacesWithTheKeywordInTheCity() {
        List<Map<String, Object>> places = searchPoi("博物", "北京", null, null);
        // Exactly one place in the city matches the keyword, so its title and coordinates are
        // checked.
        assertEquals(1, places.size());
        assertEquals("故宫博物院", places.get(0).get("poiTitle"));
        assertEquals(39.918058, (Double) places.get(0).get("latitude"), 1e-6);
        assertEquals(116.397026, (Double) places.get(0).get("longitude"), 1e-6);
    }

    @Test
    public void searchWithoutKeywordAtAPointAnswersOnlyThePlacesWithin1000m() {
        List<Object> titles = new ArrayList<>();
        // An empty keyword with a point takes the nearby search. The list must hold exactly these
        // two titles, in this order.
        for (Map<String, Object> place : searchPoi("", "北京市", 39.9215, 116.3970)) {
            titles.add(place.get("poiTitle"));
        }
        assertEquals(List.of("故宫博物院", "景山公园"), titles);
    }

    @Test
    public void searchWithNoMatchAnswersAnEmptyList() {
        // No match is still a success, with code 200 and an empty list.
        assertEquals(List.of(), searchPoi("火锅", "杭州", null, null));
    }

    @Test
    public void getAddressAnswersTheNearestPlace() {
        Map<?, ?> reply = (Map<?, ?>) call("get_address", map("latitude", 30.2318, "longitude", 120.1490));
        // The reply is a map with code 200 and the address map under data.
        assertEquals(200, reply.get("code"));
        Map<?, ?> address = (Map<?, ?>) reply.get("data");
        assertEquals("浙江省杭州市西湖区南山路15号雷峰塔", address.get("address"));
        assertEquals("杭州市", address.get("city"));
        assertEquals("南山路", address.get("street"));
        assertEquals(30.231592, (Double) address.get("latitude"), 1e-6);
        assertEquals(120.148727, (Double) address.get("longitude"), 1e-6);
    }

    @Test
    public void getAddressAwayFromAnyStreetAnswersWithoutAStreet() {
        Map<?, ?> reply = (Map<?, ?>) call("get_address", map("latitude", 20.0, "longitude", 125.0));
        assertEquals(200, reply.get("code"));
        // Far from any street, the lookup still succeeds but has no street entry.
        assertNull(((Map<?, ?>) reply.get("data")).get("street"));
    }

    @Test
    public void failedSearchesAreAnsweredWithAMapsErrorCode() {
        Map<?, ?> reply = (Map<?, ?>) call("search_poi", map("keyword", "", "city", "北京"));
        // Without a point, an empty keyword fails. 1901 is passed on as the code, together with
        // the plugin's message.
        assertEquals(1901, reply.get("code"));
        assertEquals("POI搜索失败", reply.get("message"));
        // Latitude 91 and longitude 500 are out of range, so the reverse geocode fails.
        reply = (Map<?, ?>) call("get_address", map("latitude", 91.0, "longitude", 500.0));
        assertEquals("逆地理编码失败", reply.get("message"));
    }

    /** Sends search_poi, with the point only when one is given, and returns the reply's places. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> searchPoi(String keyword, String city, Double latitude, Double longitude) {
        // The point keys are left out when latitude is null, so the plugin's hasArgument check
        // picks the keyword-only search.
        Map<String, Object> args = latitude == null ? map("keyword", keyword, "city", city)
                : map("keyword", keyword, "city", city, "latitude", latitude, "longitude", longitude);
        Map<?, ?> reply = (Map<?, ?>) call("search_poi", args);
        assertEquals(200, reply.get("code"));
        // A successful reply carries an empty message.
        assertEquals("", reply.get("message"));
        return (List<Map<String, Object>>) reply.get("data");
    }
}
