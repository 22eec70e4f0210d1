/*
 * Checks the three client beans against a stub server started for each test: default headers reach
 * the server, the REST client stops when its context closes, the REST client uses the
 * HttpAsyncClientBuilder bean, and the async client reads cluster health before and after an index
 * is created.
 */
package io.micronaut.elasticsearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import co.elastic.clients.elasticsearch.ElasticsearchAsyncClient;
import co.elastic.clients.elasticsearch._types.HealthStatus;

import io.micronaut.context.ApplicationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.impl.nio.client.HttpAsyncClientBuilder;
import org.elasticsearch.client.Request;
import org.elasticsearch.client.Response;
import org.elasticsearch.client.RestClient;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ElasticsearchClientsTest {

    private StubServer stub;

    @BeforeEach
    void startStub() throws Exception {
        stub = StubServer.start();
    }

    @AfterEach
    void stopStub() {
        stub.close();
    }

    @Test
    void restClientSendsTheDefaultHeadersAndClosesWithTheContext() throws Exception {
        // Declared outside the try so its state can be checked after the context, and with it the
        // client's close hook, has shut down.
        RestClient restClient;
        try (ApplicationContext context = ApplicationContext.run(Map.of(
                "elasticsearch.http-hosts", stub.url(),
                "elasticsearch.default-headers", "X-Opaque-Id:books-1"))) {
            restClient = context.getBean(RestClient.class);
            Response response = restClient.performRequest(new Request("PUT", "/books"));
            assertEquals(200, response.getStatusLine().getStatusCode());
            // Passes only if the stub sends the request's X-Opaque-Id header back; the
            // "Name:value" setting made it a default header.
            assertEquals("books-1", response.getHeader("X-Opaque-Id"));
        }
        assertFalse(restClient.isRunning());
    }

    @Test
    void restClientIsBuiltWithTheHttpAsyncClientBuilderBean() throws Exception {
        try (ApplicationContext context = ApplicationContext.run(Map.of("elasticsearch.http-hosts", stub.url()))) {
            List<String> seen = new ArrayList<>();
            // The interceptor must be added before the RestClient bean is first requested, because
            // the factory hands this builder to the client as it is built.
            context.getBean(HttpAsyncClientBuilder.class).addInterceptorFirst(
                    (org.apache.http.HttpRequestInterceptor) (request, httpContext) -> seen.add(request.getRequestLine().getUri()));
            context.getBean(RestClient.class).performRequest(new Request("GET", "/_cluster/health"));
            assertEquals(List.of("/_cluster/health"), seen);
        }
    }

    @Test
    void asyncClientReadsTheClusterHealth() throws Exception {
        try (ApplicationContext context = ApplicationContext.run(Map.of("elasticsearch.http-hosts", stub.url()))) {
            ElasticsearchAsyncClient client = context.getBean(ElasticsearchAsyncClient.class);
            assertEquals(HealthStatus.Green, client.cluster().health().get().status());
            // One replica cannot be placed on the stub's single node, so health is expected to
            // drop from green to yellow.
            client.indices().create(index -> index.index("books").settings(settings -> settings.numberOfReplicas("1"))).get();
            assertEquals(HealthStatus.Yellow, client.cluster().health().get().status());
        }
    }
}
