/*
 * Ties the generic base factory to WorkflowsApiV2 by returning its interface class from
 * getApiClass.
 */
package net.dalverix.api.internal.workflows.v2;

import com.dalverix.api.v2.client.AbstractApiFactory;
import com.dalverix.api.v2.client.ClientFactory;

public class WorkflowsApiV2Factory extends AbstractApiFactory<WorkflowsApiV2> {
	public WorkflowsApiV2Factory() {
		super();
	}

	/**
	 * Uses the given ClientFactory instead of the base default.
	 */
	public WorkflowsApiV2Factory(final ClientFactory clientFactory) {
		super(clientFactory);
	}

	@Override
	protected Class<WorkflowsApiV2> getApiClass() {
		return WorkflowsApiV2.class;
	}
}
