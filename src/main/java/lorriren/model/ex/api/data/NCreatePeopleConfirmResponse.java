/*
 * Response envelope whose data is a single NCreatePeopleConfirm record.
 */
package lorriren.model.ex.api.data;

public final class NCreatePeopleConfirmResponse extends NResponse {

    public NCreatePeopleConfirm data;
}
