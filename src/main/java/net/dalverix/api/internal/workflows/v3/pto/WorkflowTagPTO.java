/*
 * Defines four workflow tag constants, in declaration order.
 */
package net.dalverix.api.internal.workflows.v3.pto;

public enum WorkflowTagPTO {
    SLS,
    MT,
    FOUNDATION,
    AIT
}
