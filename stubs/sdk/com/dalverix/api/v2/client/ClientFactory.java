package com.dalverix.api.v2.client;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;

/**
 * Stand-in for the maker's SDK (which is not available): creates the JAX-RS client that API
 * clients are built on, reading and writing JSON through Jackson (resteasy-jackson2-provider, which
 * RESTEasy registers itself).
 */
public class ClientFactory {

    public Client createClient() {
        return ClientBuilder.newClient();
    }
}
