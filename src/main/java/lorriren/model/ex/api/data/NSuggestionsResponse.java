/*
 * Paged API response whose payload is an array of suggestions.
 */
package lorriren.model.ex.api.data;

public class NSuggestionsResponse extends NPaginationResponse {

    public NSuggestion[] data;
}
