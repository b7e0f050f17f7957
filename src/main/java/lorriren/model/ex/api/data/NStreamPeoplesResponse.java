/*
 * API response wrapper whose payload is one NStreamPeoples grouping.
 */
package lorriren.model.ex.api.data;

public class NStreamPeoplesResponse extends NResponse {

    public NStreamPeoples data;
}
