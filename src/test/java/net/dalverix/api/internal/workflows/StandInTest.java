package net.dalverix.api.internal.workflows;

import java.io.IOException;

import net.dalverix.api.internal.workflows.standin.StandInService;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts a fresh stand-in service on a free port before each test and stops it after.
 */
public abstract class StandInTest {

    protected static final String ACCOUNT = "acc-1";

    private StandInService service;
    protected String baseUrl;

    @BeforeEach
    void startStandIn() throws IOException {
        service = new StandInService(0);
        baseUrl = service.baseUrl();
    }

    @AfterEach
    void stopStandIn() {
        service.close();
    }
}
