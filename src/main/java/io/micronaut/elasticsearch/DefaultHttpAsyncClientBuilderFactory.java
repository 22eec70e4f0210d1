package io.micronaut.elasticsearch;

import io.micronaut.context.annotation.Bean;
import io.micronaut.context.annotation.Factory;
import io.micronaut.context.annotation.Requires;

import jakarta.inject.Singleton;

import org.apache.http.impl.nio.client.HttpAsyncClientBuilder;
import org.elasticsearch.client.RestClient;

@Requires(classes = RestClient.class)
@Factory
public class DefaultHttpAsyncClientBuilderFactory {

    /**
     * Create a very simple async http client builder.
     *
     * @return A async http client builder
     */
    @Bean
    @Singleton
    protected HttpAsyncClientBuilder httpAsyncClientBuilder() {
        return HttpAsyncClientBuilder.create();
    }
}
