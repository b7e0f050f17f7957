/*
 * API response wrapper whose payload is a plain array of suggestion names.
 */
package lorriren.model.ex.api.data;

public final class NSuggestionNameListResponse extends NResponse {

    public String[] data;
}
