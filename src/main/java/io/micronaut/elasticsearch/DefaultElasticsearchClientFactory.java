package io.micronaut.elasticsearch;

import co.elastic.clients.elasticsearch.ElasticsearchAsyncClient;
import co.elastic.clients.json.jackson.JacksonJsonpMapper;
import co.elastic.clients.transport.ElasticsearchTransport;
import co.elastic.clients.transport.rest_client.RestClientTransport;

import io.micronaut.context.annotation.Bean;
import io.micronaut.context.annotation.Factory;
import io.micronaut.context.annotation.Requires;

import jakarta.inject.Singleton;

import org.elasticsearch.client.RestClient;

/**
 * Builds the Elasticsearch clients from {@link DefaultElasticsearchConfigurationProperties}.
 */
@Requires(beans = DefaultElasticsearchConfigurationProperties.class)
@Factory
public class DefaultElasticsearchClientFactory {

    /**
     * @param elasticsearchConfiguration The settings
     * @return The low-level REST client, closed with the context
     */
    @Bean(preDestroy = "close")
    @Singleton
    RestClient restClient(DefaultElasticsearchConfigurationProperties elasticsearchConfiguration) {
        return RestClient.builder(elasticsearchConfiguration.getHttpHosts())
                .setDefaultHeaders(elasticsearchConfiguration.getDefaultHeaders())
                .setNodeSelector(elasticsearchConfiguration.getNodeSelector())
                .setHttpClientConfigCallback(defaultBuilder -> elasticsearchConfiguration.getHttpAsyncClientBuilder()
                        .setDefaultRequestConfig(elasticsearchConfiguration.getRequestConfigBuilder().build()))
                .build();
    }

    /**
     * @param restClient The low-level REST client
     * @return The transport that maps requests and documents to JSON over the REST client
     */
    @Singleton
    ElasticsearchTransport elasticsearchTransport(RestClient restClient) {
        return new RestClientTransport(restClient, new JacksonJsonpMapper());
    }

    /**
     * @param transport The transport
     * @return The asynchronous Java API client
     */
    @Singleton
    ElasticsearchAsyncClient elasticsearchAsyncClient(ElasticsearchTransport transport) {
        return new ElasticsearchAsyncClient(transport);
    }
}
