/*
 * Enum with two constants, HUMAN and MACHINE, naming a translation provider.
 */
package net.dalverix.api.internal.workflows.v3.pto;

public enum TranslationProviderPTO {
	HUMAN,
	MACHINE
}
