/*
 * Returned by getCvStatus; only OK lets resumeCv dispatch recognition, the others set a matching
 * waiting state.
 */
package lorriren.sync;

public enum CvStatus {
    OK, WAIT_NETWORK, WAIT_WIFI
}
