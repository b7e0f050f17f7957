/*
 * Holds one place as country, province, city, district and street strings plus optional business
 * names, and renders it at several levels of detail. The readers fall back between the narrowest
 * and widest non-empty parts and prefer business names when present. mergeResult folds a list of
 * places into one summary. It groups the list by country, appends each later entry's city,
 * district or street onto the first entry's fields, and formats that first entry with
 * getPosExcludeNull.
 */
package lorriren.model.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import lorriren.model.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solid.e.StringUtils;

public class Location {
  private static final String countryFinal = "中国";
  public String hash;
  public String district = "";
  public String city = "";
  public String province = "";
  public String country = "";
  public String street = "";
  public String[] business;

  @Nullable public static Location create(String json) {
    return JsonUtils.fromJson(json, Location.class);
  }

  /**
   * Always emits all three parts, empty ones included, each followed by the separator: city "A"
   * with empty district and street and separator "/" gives "A///".
   */
  public String getPosExcludeNull(String separator) {
    StringBuilder str = new StringBuilder();
    str.append(city).append(separator).append(district).append(separator).append(street).append(separator);
    return str.toString();
  }

  /**
   * Passes the parts widest first, country through street, to StringUtils.joinNonEmpty.
   */
  public String getString(String separator) {
    return StringUtils.joinNonEmpty(separator, country, province, city, district, street);
  }

  public String getDetailString(String separator) {
    String location = null;
    // Non-empty business names, joined with ", ", take the place of street in the full string.
    if (business != null && business.length > 0) {
      String businessString = StringUtils.joinNonEmpty(", ", business);
      location = StringUtils.joinNonEmpty(separator, country, province, city, district, businessString);
    } else {
      location = getString(separator);
    }
    return location;
  }

  @NonNull public String getSimpleString(String separator) {
    String ret = null;
    if (business != null && business.length > 0) {
      ret = StringUtils.joinNonEmpty(separator, business);
    } else {
      // Without business names the narrowest part is tried first, street to country, and a null
      // from firstNonEmpty becomes "" to honour @NonNull.
      ret = StringUtils.firstNonEmpty(street, district, city, province, country);
      if (ret == null) {
        ret = "";
      }
    }
    return ret;
  }

  /**
   * Regroups the list in place so places of the same country sit together, each group keeping its
   * input order. The order of the groups follows HashMap iteration and is not defined.
   */
  private static void sortLocations(List<Location> locations) {
    Map<String, List<Location>> map = new HashMap<>();
    for (Location location: locations) {
      if (map.containsKey(location.country)) {
        map.get(location.country).add(location);
      } else {
        List<Location> list = new ArrayList<>();
        list.add(location);
        map.put(location.country, list);
      }
    }
    locations.clear();
    for (Map.Entry<String, List<Location>> entry: map.entrySet()) {
      locations.addAll(entry.getValue());
    }
  }

  // 合并结果
  public static String mergeResult(List<Location> locations, String s, String g) {
    // The caller's list is reordered and its first Location is modified, so callers needing the
    // originals must pass copies; an empty list returns "".
    String ret = "";
    // 按国家分组
    sortLocations(locations);
    if (locations.size() > 0) {
      Location first = locations.get(0);
      // 国家首位处理
      if (!TextUtils.isEmpty(first.country) && !first.country.equals("中国")) {
        if (!TextUtils.isEmpty(first.city)) {
          first.city = first.country + g + first.city;
        } else {
          first.city = first.country + g + first.province;
        }
      }

      for (int i = 1; i < locations.size(); i++) {
        // Entries with an empty country are skipped entirely.
        if (!locations.get(i).country.equals("")) {
          // Any entry from another country, or a "中国" entry whose city is not already in
          // first.city, widens the summary at city level and clears district and street. Only a
          // "中国" entry whose city is already contained reaches the district branch.
          if (!first.city.contains(locations.get(i).city) || !locations.get(i).country.equals("中国") ) {
            if (!locations.get(i).country.equals("中国")) {
              // The foreign country is prefixed only when first.city does not mention it yet, and
              // the piece is appended only when not already contained, so repeated places are
              // dropped.
              String head = !first.city.contains(locations.get(i).country) ? locations.get(i).country + g : "";
              String addCity;
              if (!TextUtils.isEmpty(locations.get(i).city)) {
                addCity = head + locations.get(i).city;
              } else {
                addCity = head + locations.get(i).province;
              }

              if (!first.city.contains(addCity)) {
                if (!TextUtils.isEmpty(first.city)) {
                  first.city = first.city + s;
                }
                first.city = first.city + addCity;
              }
            } else {
              if (!TextUtils.isEmpty(first.city)) {
                first.city = first.city + s;
              }
              first.city = first.city + locations.get(i).city;
            }

            first.district = "";
            first.street = "";

          } else if (first.city.equals(locations.get(i).city)) {
            // A new district is appended with s and street is cleared: districts "D1" and "D2"
            // with s "," give "D1,D2". Because contains("") is true, an empty district, like an
            // empty street below, is never appended.
            if (!first.district.contains(locations.get(i).district)){
              if (!TextUtils.isEmpty(first.district)) {
                first.district = first.district + s;
              }
              first.district = first.district + locations.get(i).district;

              first.street = "";
            } else if (first.district.equals(locations.get(i).district)) {
              if (!first.street.contains(locations.get(i).street)) {
                if (!TextUtils.isEmpty(first.street)) {
                  first.street = first.street + s;
                }
                first.street = first.street + locations.get(i).street;
              }
            }
          }
        }
      }

      // The merged first place is formatted as city, district and street, each followed by g even
      // when empty.
      ret = first.getPosExcludeNull(g);
    }
    return ret;
  }

  /**
   * Joins every business name with s and no trailing separator; a null array gives "" and a null
   * element is appended as "null".
   */
  public String getBusinessString(String s) {
    String ret = "";
    if (business != null) {
      for (int i = 0; i < business.length; i++) {
        ret += business[i];
        if (i < business.length - 1) {
          ret += s;
        }
      }
    }
    return ret;
  }

  /**
   * Falls back from city to province to country and returns null when all three are empty.
   */
  public String getCity() {
    if (!TextUtils.isEmpty(city)) {
      return city;
    }
    if (!TextUtils.isEmpty(province)) {
      return province;
    }
    if (!TextUtils.isEmpty(country)) {
      return country;
    }
    return null;
  }

  /**
   * Returns the narrowest non-empty part, street first, or null when every part is empty.
   */
  public String getMinPosition() {
    if (!TextUtils.isEmpty(street)) {
      return street;
    }
    if (!TextUtils.isEmpty(district)) {
      return district;
    }
    if (!TextUtils.isEmpty(city)) {
      return city;
    }
    if (!TextUtils.isEmpty(province)) {
      return province;
    }
    if (!TextUtils.isEmpty(country)) {
      return country;
    }

    return null;
  }

}
