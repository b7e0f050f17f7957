/*
 * Wraps Retrofit's OkHttp transport and keeps a reference to the owning LorrirenApiClient; execute
 * only delegates, so requests go out exactly as OkClient would send them.
 */
package lorriren.model.ex.api;

import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;

import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;

class ApiHttpClient extends OkClient {
    final LorrirenApiClient api;

    /**
     * Without an OkHttpClient, OkClient builds its own default one.
     */
    public ApiHttpClient(LorrirenApiClient api) {
        super();
        this.api = api;
    }

    public ApiHttpClient(LorrirenApiClient api, OkHttpClient okHttpClient) {
        super(okHttpClient);
        this.api = api;
    }

    @Override
    public Response execute(Request request) throws IOException {
        return super.execute(request);
    }
}
