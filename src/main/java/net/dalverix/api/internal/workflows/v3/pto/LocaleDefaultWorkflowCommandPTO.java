/*
 * Serializable command pairing one target locale id with one workflow uid.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class LocaleDefaultWorkflowCommandPTO implements Serializable {
    private String targetLocaleId;
    private String workflowUid;
}
