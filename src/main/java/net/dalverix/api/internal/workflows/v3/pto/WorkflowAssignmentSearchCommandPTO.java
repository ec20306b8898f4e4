/*
 * Holds the criteria of a workflow assignment search as a serializable bean, with Lombok @Data
 * generating getters, setters, equals, hashCode and toString, and @FieldDefaults making every
 * field private.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class WorkflowAssignmentSearchCommandPTO implements Serializable {

    /**
     * Every field has a boxed or reference type, so each one can stay null when a caller leaves it
     * unset.
     */
    Integer offset;
    Integer limit;
    String keywordWorkflow;
    String keywordWorkflowStep;
    Boolean showDefaultWorkflows;
    LocalePairManagementTypePTO localePairManagementType;

    List<String> targetLocaleIds;
    MatchModePTO localeMode;

    Boolean managed;

    List<String> userUids;
    TranslationProviderPTO translationProvider;
    List<AssignmentStepTypePTO> assignmentStepTypes;
    String agencyUid;

}
