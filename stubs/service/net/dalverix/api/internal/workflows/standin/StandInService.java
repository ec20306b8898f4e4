package net.dalverix.api.internal.workflows.standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import com.sun.net.httpserver.HttpServer;
import org.jboss.resteasy.plugins.server.sun.http.SunHttpJaxrsServer;

/**
 * Stand-in for the workflow service (which is not available): serves WorkflowsApi, WorkflowsApiV2
 * and WorkflowAssignmentApiV3 on localhost, on the JDK's own HTTP server (JSON through
 * resteasy-jackson2-provider, which RESTEasy registers itself), from one in-memory Store
 * seeded from standin-seed.json. Start it with the port as the only argument (8080 by default).
 */
public final class StandInService implements AutoCloseable {

    private final HttpServer httpServer;
    private final SunHttpJaxrsServer server = new SunHttpJaxrsServer();

    public StandInService(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Store store = Store.seeded();
        server.setHttpServer(httpServer);
        server.getDeployment().getResources().addAll(List.of(new WorkflowsResource(store),
            new WorkflowsV2Resource(store), new WorkflowAssignmentResource(store)));
        server.start();
    }

    public String baseUrl() {
        return "http://localhost:" + httpServer.getAddress().getPort();
    }

    @Override
    public void close() {
        // SunHttpJaxrsServer.stop() gives open exchanges 10 s, which JDK 17 always waits out
        httpServer.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInService service = new StandInService(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in workflow service listening at " + service.baseUrl());
    }
}
