/*
 * Enumerates three auto pre-publish choices: none, submit or save.
 */
package net.dalverix.api.internal.workflows.v3.pto;

public enum AutoPrePublishTypePTO {
    NONE, SUBMIT, SAVE;

    private AutoPrePublishTypePTO() {
    }
}
