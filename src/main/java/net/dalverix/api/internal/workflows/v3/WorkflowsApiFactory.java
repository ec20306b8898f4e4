/*
 * Supplies WorkflowsApi.class to AbstractApiFactory through getApiClass. It has a no-argument
 * constructor and one that passes a ClientFactory to the superclass.
 */
package net.dalverix.api.internal.workflows.v3;

import com.dalverix.api.v2.client.AbstractApiFactory;
import com.dalverix.api.v2.client.ClientFactory;

/**
 * Creates a Dalverix Workflows Api client.
 */
public class WorkflowsApiFactory extends AbstractApiFactory<WorkflowsApi> {

    public WorkflowsApiFactory() {
    }

    public WorkflowsApiFactory(ClientFactory clientFactory) {
        super(clientFactory);
    }

    @Override
    protected Class<WorkflowsApi> getApiClass() {
        return WorkflowsApi.class;
    }
}
