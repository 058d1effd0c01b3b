// Part of the Baidu search stand-in (no SDK class): the place list that POI search and reverse
// geocoding answer from, read from places.txt beside this file (name, address, city, lat, lng; tab
// separated).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {

    /** Places whose city starts with city (广州 finds 广州市) and whose name or address holds keyword. */
    public static List<PoiInfo> search(String city, String keyword, int max) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (PoiInfo place : all()) {
            if (found.size() < max && city != null && city.length() > 0 && place.city.startsWith(city)
                    && keyword != null && keyword.length() > 0
                    && (place.name.contains(keyword) || place.address.contains(keyword))) {
                found.add(place);
            }
        }
        return found;
    }

    /** Places within 50 km of point, nearest first. */
    public static List<PoiInfo> near(final LatLng point) {
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (PoiInfo place : all()) {
            if (distance(point, place.location) < 50000) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(point, a.location), distance(point, b.location));
            }
        });
        return found;
    }

    private static double distance(LatLng a, LatLng b) {
        double x = Math.toRadians(b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        double y = Math.toRadians(b.latitude - a.latitude);
        return Math.sqrt(x * x + y * y) * 6371000;
    }

    private static List<PoiInfo> all() {
        List<PoiInfo> places = new ArrayList<PoiInfo>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    Places.class.getResourceAsStream("places.txt"), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] cols = line.split("\t");
                    if (cols.length == 5) {
                        PoiInfo place = new PoiInfo();
                        place.name = cols[0];
                        place.address = cols[1];
                        place.city = cols[2];
                        place.location = new LatLng(Double.parseDouble(cols[3]), Double.parseDouble(cols[4]));
                        places.add(place);
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return places;
    }
}
