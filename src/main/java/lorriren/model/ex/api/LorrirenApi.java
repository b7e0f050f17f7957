/*
 * Combines the fourteen rest interfaces and StreamCallback into one type, so a single object can
 * stand for every endpoint area. It declares nothing of its own. LorrirenApiClient implements it
 * by forwarding each rest method to the matching Retrofit proxy, so adding an interface to the
 * extends list means adding forwarding methods there.
 */
package lorriren.model.ex.api;

import lorriren.app.StreamCallback;
import lorriren.model.ex.api.rest.AppApi;
import lorriren.model.ex.api.rest.AuthApi;
import lorriren.model.ex.api.rest.ContactApi;
import lorriren.model.ex.api.rest.HintApi;
import lorriren.model.ex.api.rest.MediaApi;
import lorriren.model.ex.api.rest.PeopleApi;
import lorriren.model.ex.api.rest.SearchApi;
import lorriren.model.ex.api.rest.SocialApi;
import lorriren.model.ex.api.rest.StreamApi;
import lorriren.model.ex.api.rest.StreamMediaApi;
import lorriren.model.ex.api.rest.StreamMemberApi;
import lorriren.model.ex.api.rest.SuggestionApi;
import lorriren.model.ex.api.rest.TagApi;
import lorriren.model.ex.api.rest.UserApi;

public interface LorrirenApi extends StreamCallback, AuthApi, ContactApi, HintApi, MediaApi, PeopleApi, SearchApi,
        UserApi, StreamApi, StreamMediaApi, StreamMemberApi, SocialApi, SuggestionApi, AppApi, TagApi {
}
