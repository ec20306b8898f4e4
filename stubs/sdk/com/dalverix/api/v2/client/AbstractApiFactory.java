package com.dalverix.api.v2.client;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import javax.ws.rs.client.Client;

import org.jboss.resteasy.client.jaxrs.ResteasyWebTarget;

/**
 * Stand-in for the maker's SDK (which is not available): gives a client of a JAX-RS interface at a
 * base URL. The client's close() closes the underlying JAX-RS client; every other call goes to
 * RESTEasy's proxy of the interface.
 */
public abstract class AbstractApiFactory<T> {

    private final ClientFactory clientFactory;

    protected AbstractApiFactory() {
        this(new ClientFactory());
    }

    protected AbstractApiFactory(ClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    protected abstract Class<T> getApiClass();

    public T createApi(String baseUrl) {
        Class<T> apiClass = getApiClass();
        Client client = clientFactory.createClient();
        T proxy = ((ResteasyWebTarget) client.target(baseUrl)).proxy(apiClass);
        return apiClass.cast(Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[] {apiClass},
            (self, method, args) -> {
                if (method.getName().equals("close") && method.getParameterCount() == 0) {
                    client.close();
                    return null;
                }
                try {
                    return method.invoke(proxy, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }));
    }
}
