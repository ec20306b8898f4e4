/*
 * Enumerates the four foundation profile values.
 */
package net.dalverix.api.internal.workflows.v3.pto;

public enum FoundationProfilePTO {
    AI_T_PLUS_E, AIHT, AIT, AIT_W_HITL;

    private FoundationProfilePTO() {
    }
}
