// Stand-in for AMap's PoiItem (search SDK), written from this app's calls: one place found by a search.
package com.amap.api.services.core;

public class PoiItem {
    private final String title, snippet, cityName;

    public PoiItem(String title, String snippet, String cityName) {
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
    }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public String getCityName() { return cityName; }
}
