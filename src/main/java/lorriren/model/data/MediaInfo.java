/*
 * Mutable holder of a media item's capture details: exposure values, dimensions, orientation, make
 * and model, size and a location wrapper. Longitude, latitude and flash are boxed and can be null.
 */
package lorriren.model.data;

import lorriren.model.ex.api.data.NJsonObjectString;

public final class MediaInfo {
  public long id;
  public double aperture;
  public double focalLength;
  public long iso;
  public String exposureTime;
  public int width;
  public int height;
  public int orientation;
  public Double longitude;
  public Double latitude;
  public String taken;
  public String make;
  public String model;
  public Integer flash;
  public NJsonObjectString location;
  public long size;
}
