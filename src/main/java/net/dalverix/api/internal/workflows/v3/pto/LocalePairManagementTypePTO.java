/*
 * Enumerates three locale pair management modes: custom, project or locked.
 */
package net.dalverix.api.internal.workflows.v3.pto;

public enum LocalePairManagementTypePTO {
    CUSTOM, PROJECT, LOCKED;

    private LocalePairManagementTypePTO() {
    }
}
