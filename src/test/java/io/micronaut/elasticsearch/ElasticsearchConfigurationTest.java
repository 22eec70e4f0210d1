/*
 * Checks when the Elasticsearch beans appear, how each elasticsearch.* setting binds into
 * DefaultElasticsearchConfigurationProperties and then into the RestClient, and how the string
 * converters handle good and bad input. Every check reads bean state or the conversion service.
 */
package io.micronaut.elasticsearch;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.micronaut.context.ApplicationContext;
import io.micronaut.context.exceptions.DependencyInjectionException;
import io.micronaut.core.convert.ConversionService;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.impl.nio.client.HttpAsyncClientBuilder;
import org.elasticsearch.client.Node;
import org.elasticsearch.client.NodeSelector;
import org.elasticsearch.client.RestClient;
import org.junit.jupiter.api.Test;

class ElasticsearchConfigurationTest {

    @Test
    void beansExistOnlyWithAnElasticsearchSetting() {
        // With no elasticsearch setting at all, none of the three beans is created.
        try (ApplicationContext context = ApplicationContext.run()) {
            assertFalse(context.containsBean(DefaultElasticsearchConfigurationProperties.class));
            assertFalse(context.containsBean(HttpAsyncClientBuilder.class));
            assertFalse(context.containsBean(RestClient.class));
        }
        // Any one setting is enough to create them, and with no http-hosts given the client falls
        // back to the single default host.
        try (ApplicationContext context = ApplicationContext.run(Map.of("elasticsearch.node-selector", "ANY"))) {
            RestClient restClient = context.getBean(RestClient.class);
            assertEquals(List.of(ElasticsearchSettings.DEFAULT_HOST), restClient.getNodes().stream().map(Node::getHost).toList());
        }
    }

    @Test
    void settingsAreBound() throws Exception {
        try (ApplicationContext context = ApplicationContext.run(Map.of(
                "elasticsearch.http-hosts", List.of("http://127.0.0.1:9201", "https://localhost:9202"),
                "elasticsearch.default-headers", "X-Opaque-Id: settings",
                "elasticsearch.node-selector", "SKIP_DEDICATED_MASTERS",
                "elasticsearch.request.default.local-address", "127.0.0.1"))) {
            DefaultElasticsearchConfigurationProperties configuration = context.getBean(DefaultElasticsearchConfigurationProperties.class);
            HttpHost[] hosts = {new HttpHost("127.0.0.1", 9201, "http"), new HttpHost("localhost", 9202, "https")};
            assertArrayEquals(hosts, configuration.getHttpHosts());
            Header header = configuration.getDefaultHeaders()[0];
            assertEquals("X-Opaque-Id", header.getName());
            // The space after the colon in "X-Opaque-Id: settings" is not kept in the value.
            assertEquals("settings", header.getValue());
            assertSame(NodeSelector.SKIP_DEDICATED_MASTERS, configuration.getNodeSelector());
            // The local address has no field of its own: it lands on the request config builder,
            // which the factory builds into the client's default request config.
            assertEquals(InetAddress.getByName("127.0.0.1"), configuration.getRequestConfigBuilder().build().getLocalAddress());
            // The bound hosts reach the client's nodes in the same order.
            assertArrayEquals(hosts, context.getBean(RestClient.class).getNodes().stream().map(Node::getHost).toArray());
        }
    }

    @Test
    void convertersParseTheSettingsFormsAndRejectTheRest() throws Exception {
        try (ApplicationContext context = ApplicationContext.run(Map.of("elasticsearch.node-selector", "ANY"))) {
            ConversionService conversion = context.getConversionService();
            assertEquals(new HttpHost("127.0.0.1", 9200, "http"), conversion.convert("http://127.0.0.1:9200", HttpHost.class).orElseThrow());
            assertEquals("v", conversion.convert("X-Name:v", Header.class).orElseThrow().getValue());
            assertEquals(InetAddress.getByName("127.0.0.1"), conversion.convert("127.0.0.1", InetAddress.class).orElseThrow());
            assertSame(NodeSelector.ANY, conversion.convert("ANY", NodeSelector.class).orElseThrow());

            // Malformed input yields an empty Optional instead of an exception: a non-numeric
            // port, a header without a colon, an unclosed IPv6 bracket, and a name that is not a
            // NodeSelector constant.
            assertTrue(conversion.convert("http://127.0.0.1:port", HttpHost.class).isEmpty());
            assertTrue(conversion.convert("no colon", Header.class).isEmpty());
            assertTrue(conversion.convert("[::1", InetAddress.class).isEmpty());
            assertTrue(conversion.convert("NEAREST", NodeSelector.class).isEmpty());
        }
    }

    @Test
    void aNodeSelectorThatNamesNoConstantFailsTheConfiguration() {
        // The context starts despite the bad value, because binding, and so the failure, happens
        // only when the properties bean is first resolved.
        try (ApplicationContext context = ApplicationContext.run(Map.of("elasticsearch.node-selector", "NEAREST"))) {
            DependencyInjectionException error = assertThrows(DependencyInjectionException.class,
                    () -> context.getBean(DefaultElasticsearchConfigurationProperties.class));
            // The message doubles as the assertion message, so a mismatch shows what was thrown.
            assertTrue(error.getMessage().contains("Unable to convert value [NEAREST]"), error.getMessage());
        }
    }
}
