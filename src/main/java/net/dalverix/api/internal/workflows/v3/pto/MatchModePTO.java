/*
 * Enumerates two match modes: all or any.
 */
package net.dalverix.api.internal.workflows.v3.pto;

public enum MatchModePTO {
    ALL, ANY;

    private MatchModePTO() {
    }
}
