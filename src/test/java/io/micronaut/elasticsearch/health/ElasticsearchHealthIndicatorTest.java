/*
 * Runs the health endpoint against a stub cluster, an unused port and a disabled setting, and
 * checks the elasticsearch entry: UP with the cluster's figures, DOWN when nothing answers, and
 * absent when the indicator is turned off.
 */
package io.micronaut.elasticsearch.health;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.micronaut.context.ApplicationContext;
import io.micronaut.elasticsearch.StubServer;
import io.micronaut.health.HealthStatus;
import io.micronaut.management.endpoint.health.HealthEndpoint;
import io.micronaut.management.health.indicator.HealthResult;

import java.net.ServerSocket;
import java.util.Map;

import org.junit.jupiter.api.Test;

import reactor.core.publisher.Mono;

class ElasticsearchHealthIndicatorTest {

    @Test
    void upWithTheClusterFigures() throws Exception {
        try (var stub = StubServer.start();
             ApplicationContext context = run(stub.url(), "true")) {
            HealthResult result = elasticsearch(context);
            assertEquals(HealthStatus.UP, result.getStatus());
            Map<?, ?> details = (Map<?, ?>) result.getDetails();
            assertEquals("elasticsearch-stub", details.get("cluster_name"));
            assertEquals("green", details.get("status"));
            assertEquals(1, details.get("number_of_nodes"));
        }
    }

    @Test
    void downWhenTheClusterCannotBeReached() throws Exception {
        int port;
        // Binding port 0 and then closing the socket yields a port that most likely has no
        // listener, so connecting to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        try (ApplicationContext context = run("http://127.0.0.1:" + port, "true")) {
            assertEquals(HealthStatus.DOWN, elasticsearch(context).getStatus());
        }
    }

    @Test
    void absentWhenDisabled() {
        // The host is never contacted, because with the indicator disabled its bean is not
        // created.
        try (ApplicationContext context = run("http://127.0.0.1:9200", "false")) {
            assertFalse(context.containsBean(ElasticsearchClientHealthIndicator.class));
            assertNull(elasticsearch(context));
        }
    }

    private static ApplicationContext run(String hosts, String enabled) {
        // Details must be visible to anonymous callers, or the endpoint result carries no
        // per-indicator entries to inspect.
        return ApplicationContext.run(Map.of(
                "elasticsearch.http-hosts", hosts,
                "endpoints.health.details-visible", "ANONYMOUS",
                "endpoints.health.elasticsearch.enabled", enabled));
    }

    private static HealthResult elasticsearch(ApplicationContext context) {
        // getHealth is called with no principal and its publisher is blocked on, and the helper
        // returns null when the indicator's name is missing from the details map.
        HealthResult health = Mono.from(context.getBean(HealthEndpoint.class).getHealth(null)).block();
        return (HealthResult) ((Map<?, ?>) health.getDetails()).get(ElasticsearchClientHealthIndicator.NAME);
    }
}
