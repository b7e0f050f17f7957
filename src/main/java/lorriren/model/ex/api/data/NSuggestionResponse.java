/*
 * API response wrapper carrying one suggestion as its payload.
 */
package lorriren.model.ex.api.data;

public class NSuggestionResponse extends NResponse {

    public NSuggestion data;
}
