/*
 * Checks that each of the three API factories builds a working API, both with its no-argument
 * constructor and with a given ClientFactory. It also checks that closing an API makes later calls
 * fail. A counting ClientFactory subclass records how many clients the factories create through
 * it.
 */
package net.dalverix.api.internal.workflows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.concurrent.atomic.AtomicInteger;

import javax.ws.rs.client.Client;

import com.dalverix.api.v2.client.ClientFactory;
import net.dalverix.api.internal.workflows.v2.WorkflowsApiV2;
import net.dalverix.api.internal.workflows.v2.WorkflowsApiV2Factory;
import net.dalverix.api.internal.workflows.v3.WorkflowAssignmentApiV3;
import net.dalverix.api.internal.workflows.v3.WorkflowAssignmentApiV3Factory;
import net.dalverix.api.internal.workflows.v3.WorkflowsApi;
import net.dalverix.api.internal.workflows.v3.WorkflowsApiFactory;
import org.junit.jupiter.api.Test;

class FactoriesTest extends StandInTest {

    @Test
    void eachFactoryOpensAClientWithTheDefaultOrAnOwnClientFactoryAndClosesIt() throws Exception {
        AtomicInteger created = new AtomicInteger();
        // Counts calls to createClient on the own factory only; the null round uses the default
        // constructors, so clients created there are not counted.
        ClientFactory own = new ClientFactory() {
            @Override
            public Client createClient() {
                created.incrementAndGet();
                return super.createClient();
            }
        };
        for (ClientFactory clientFactory : new ClientFactory[] {null, own}) {
            WorkflowsApi workflows = (clientFactory == null ? new WorkflowsApiFactory() : new WorkflowsApiFactory(clientFactory)).createApi(baseUrl);
            try (workflows) {
                assertEquals("Standard translation", workflows.getWorkflowConfiguration(ACCOUNT, "wf-1").getWorkflowName());
            }
            // Once the try block has closed the API, a further call throws IllegalStateException,
            // so an API cannot be reused after close.
            assertThrows(IllegalStateException.class, () -> workflows.getWorkflowConfiguration(ACCOUNT, "wf-1"));
            try (WorkflowsApiV2 v2 = (clientFactory == null ? new WorkflowsApiV2Factory() : new WorkflowsApiV2Factory(clientFactory)).createApi(baseUrl)) {
                assertEquals(2, v2.getWorkflows("proj-1").getTotalCount());
            }
            try (WorkflowAssignmentApiV3 assignments = (clientFactory == null ? new WorkflowAssignmentApiV3Factory()
                    : new WorkflowAssignmentApiV3Factory(clientFactory)).createApi(baseUrl)) {
                assertEquals(true, assignments.assignmentStepTypes(ACCOUNT).getAssignmentStepTypes().contains("TRANSLATION"));
            }
        }
        // Three is one client for each factory in the own-factory round.
        assertEquals(3, created.get());
    }
}
