/*
 * Decides whether a coordinate lies in a region described as a union of lat/lng boxes minus a set
 * of excluded boxes.
 */
package lorriren.util;

public class GeoRegion {
    private static final GeoBox[] mainlandBounds = {
            new GeoBox(49.2204, 79.4462, 42.8899, 96.33), // 新疆
            new GeoBox(54.1415, 109.6872, 39.3742, 135.0002),// 内蒙古, 黑龙江, 吉林
            new GeoBox(42.8899, 73.1246, 29.5297, 124.143255), // 宁夏，陕甘、河南、皖、江苏、苏、辽宁
            new GeoBox(29.5297, 82.9684, 26.7186, 97.0352),  // 藏
            new GeoBox(29.5297, 97.0253, 20.414096, 124.367395), // 川，湖南，鄂，浙，台湾，
            new GeoBox(20.414096, 107.975793, 17.871542, 111.744104) // 海南
    };

    private static GeoBox[] excludedBounds = {
            new GeoBox(22.284, 101.8652, 20.0988, 106.665), // 老挝
            new GeoBox(21.5422, 106.4525, 20.4878, 108.051),  // 广西交界
            new GeoBox(55.8175, 109.0323, 50.3257, 119.127),
            new GeoBox(55.8175, 127.4568, 49.5574, 137.0227),
            new GeoBox(44.8922, 131.2662, 42.5692, 137.0227)
    };

    /**
     * The first containing box ends the search, and any hit in an excluded box then returns false.
     * For example, lat 22.0, lng 102.0 lies in the fifth mainland box but also in the first
     * excluded box, so it returns false. Points outside every mainland box also return false.
     */
    public static boolean isInMainland(double lat, double lng) {
        boolean result = false;
        for (GeoBox box : mainlandBounds) {
            if (box.contains(lat, lng)) {
                for (GeoBox excluded : excludedBounds) {
                    if (excluded.contains(lat, lng)) {
                        return result;
                    }
                }
                result = true;
                break;
            }
        }
        return result;
    }
}
