/*
 * Binds the settings under the elasticsearch prefix that DefaultElasticsearchClientFactory turns
 * into the RestClient. The factory reads the hosts, default headers and node selector, builds a
 * RequestConfig from requestConfigBuilder and sets it on the injected HttpAsyncClientBuilder,
 * which it returns in place of the builder the RestClient hands to its callback.
 */
package io.micronaut.elasticsearch;

import io.micronaut.context.annotation.ConfigurationBuilder;
import io.micronaut.context.annotation.ConfigurationProperties;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.nio.client.HttpAsyncClientBuilder;
import org.elasticsearch.client.NodeSelector;

/**
 * The settings under {@code elasticsearch}, from which the {@link org.elasticsearch.client.RestClient} is built.
 */
@ConfigurationProperties(ElasticsearchSettings.PREFIX)
public class DefaultElasticsearchConfigurationProperties {

    /**
     * The settings under {@code elasticsearch.request.default}.
     */
    @ConfigurationBuilder(prefixes = "set", configurationPrefix = "request.default")
    protected RequestConfig.Builder requestConfigBuilder = RequestConfig.custom();

    /**
     * The builder is injected rather than created here, and the getter returns this same object,
     * so the factory's setDefaultRequestConfig call lands on it.
     */
    private final HttpAsyncClientBuilder httpAsyncClientBuilder;
    /**
     * There is one host, DEFAULT_HOST, unless elasticsearch.http-hosts is set; configured URLs
     * become HttpHost through StringToHttpHostConverter.
     */
    private HttpHost[] httpHosts = {ElasticsearchSettings.DEFAULT_HOST};
    private Header[] defaultHeaders = {};
    private NodeSelector nodeSelector = NodeSelector.ANY;

    /**
     * @param httpAsyncClientBuilder The HTTP client builder the REST client is built with
     */
    public DefaultElasticsearchConfigurationProperties(HttpAsyncClientBuilder httpAsyncClientBuilder) {
        this.httpAsyncClientBuilder = httpAsyncClientBuilder;
    }

    public HttpHost[] getHttpHosts() {
        return httpHosts;
    }

    public void setHttpHosts(HttpHost[] httpHosts) {
        this.httpHosts = httpHosts;
    }

    public Header[] getDefaultHeaders() {
        return defaultHeaders;
    }

    public void setDefaultHeaders(Header[] defaultHeaders) {
        this.defaultHeaders = defaultHeaders;
    }

    public NodeSelector getNodeSelector() {
        return nodeSelector;
    }

    public void setNodeSelector(NodeSelector nodeSelector) {
        this.nodeSelector = nodeSelector;
    }

    /**
     * Returns the live builder, so values bound through its set-methods are in the RequestConfig
     * the factory builds; for example, elasticsearch.request.default.connect-timeout calls
     * setConnectTimeout.
     */
    public RequestConfig.Builder getRequestConfigBuilder() {
        return requestConfigBuilder;
    }

    public HttpAsyncClientBuilder getHttpAsyncClientBuilder() {
        return httpAsyncClientBuilder;
    }
}
