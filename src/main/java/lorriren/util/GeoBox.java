/*
 * An axis-aligned latitude/longitude rectangle. The constructor sorts each coordinate pair with
 * min and max, so corners may come in any order, and contains includes the edges.
 */
package lorriren.util;

class GeoBox {
    public double minLng;
    public double minLat;
    public double maxLng;
    public double maxLat;

    public GeoBox(double lat0, double lng0, double lat1, double lng1) {
        minLng = Math.min(lng0, lng1);
        maxLat = Math.max(lat0, lat1);
        maxLng = Math.max(lng0, lng1);
        minLat = Math.min(lat0, lat1);
    }

    public boolean contains(double lat, double lng) {
        return minLat <= lat && lat <= maxLat && minLng <= lng && lng <= maxLng;
    }
}
