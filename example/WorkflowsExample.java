/*
 * Runs one pass against the workflows API at the URL in the first argument. It prints the
 * account's workflows, adds a new one, then reads that workflow's configuration back by the uid
 * the add call returns. The try-with-resources block closes the API once the pass ends.
 */
import com.dalverix.api.v2.response.ListResponse;
import net.dalverix.api.internal.workflows.v3.WorkflowsApi;
import net.dalverix.api.internal.workflows.v3.WorkflowsApiFactory;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAddCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowConfigPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowListFilterPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowPTO;

/**
 * Lists an account's workflows, adds one and reads it back, at the base URL given as the only
 * argument (http://localhost:8080 by default).
 */
public class WorkflowsExample {

    public static void main(String[] args) throws Exception {
        String baseUrl = args.length > 0 ? args[0] : "http://localhost:8080";
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            ListResponse<WorkflowPTO> workflows = api.getAccountWorkflows("acc-1", new WorkflowListFilterPTO());
            System.out.println(workflows.getTotalCount() + " workflows:");
            workflows.getItems().forEach(w -> System.out.println("  " + w.getWorkflowUid() + " " + w.getWorkflowName()));

            WorkflowAddCommandPTO add = new WorkflowAddCommandPTO();
            add.setWorkflowName("Example workflow");
            add.setProjectId("proj-1");
            // addWorkflow runs first, and its returned workflowUid feeds getWorkflowConfiguration,
            // so the printed values come from a second read rather than from the add response.
            WorkflowConfigPTO added = api.getWorkflowConfiguration("acc-1", api.addWorkflow("acc-1", add).getWorkflowUid());
            System.out.println("added: " + added.getWorkflowUid() + " " + added.getWorkflowName()
                + " in " + added.getProjectId() + ", updated " + added.getUpdateDate());
        }
    }
}
