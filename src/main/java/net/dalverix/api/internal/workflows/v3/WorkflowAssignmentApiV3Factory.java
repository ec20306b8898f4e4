/*
 * Supplies the WorkflowAssignmentApiV3 interface class to AbstractApiFactory through getApiClass.
 * One constructor passes a ClientFactory to the superclass; the other passes nothing.
 */
package net.dalverix.api.internal.workflows.v3;

import com.dalverix.api.v2.client.AbstractApiFactory;
import com.dalverix.api.v2.client.ClientFactory;

public class WorkflowAssignmentApiV3Factory extends AbstractApiFactory<WorkflowAssignmentApiV3> {

    public WorkflowAssignmentApiV3Factory() {
    }

    public WorkflowAssignmentApiV3Factory(ClientFactory clientFactory) {
        super(clientFactory);
    }

    @Override
    protected Class<WorkflowAssignmentApiV3> getApiClass() {
        return WorkflowAssignmentApiV3.class;
    }
}
