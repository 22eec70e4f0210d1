/*
 * Supplies the shared configuration key prefix and a default plain-HTTP host on local port 9200.
 */
package io.micronaut.elasticsearch;

import org.apache.http.HttpHost;

/**
 * Configuration settings with defaults.
 */
public interface ElasticsearchSettings {

    String PREFIX = "elasticsearch";
    HttpHost DEFAULT_HOST = new HttpHost("127.0.0.1", 9200, "http");

}
