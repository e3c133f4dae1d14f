/*
 * A Retrofit Client that does no network I/O: execute returns whatever Response was last passed to
 * setResponse, for every request, so setResponse must run first.
 */
package com.cylatra.lib.allforone.config.network;

import java.io.IOException;

import retrofit.client.Client;
import retrofit.client.Request;
import retrofit.client.Response;

public class MockClient implements Client {

    public Response response;

    @Override
    public Response execute(Request request) throws IOException {
        if(request == null) {
            throw new NullPointerException("Response instance must be setup before execute this service");
        }
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

}
