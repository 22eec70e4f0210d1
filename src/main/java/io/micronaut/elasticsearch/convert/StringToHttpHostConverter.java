/*
 * Turns a configured host URL into an HttpHost, letting HttpHost.create read the scheme, host name
 * and port.
 */
package io.micronaut.elasticsearch.convert;

import io.micronaut.context.annotation.Requires;
import io.micronaut.core.convert.ConversionContext;
import io.micronaut.core.convert.TypeConverter;

import jakarta.inject.Singleton;

import java.util.Optional;

import org.apache.http.HttpHost;
import org.elasticsearch.client.RestClientBuilder;

/**
 * Converts a URL such as {@code http://127.0.0.1:9200} to an {@link HttpHost}.
 */
@Singleton
@Requires(classes = RestClientBuilder.class)
public class StringToHttpHostConverter implements TypeConverter<CharSequence, HttpHost> {

    @Override
    public Optional<HttpHost> convert(CharSequence object, Class<HttpHost> targetType, ConversionContext context) {
        try {
            return Optional.of(HttpHost.create(object.toString()));
        } catch (IllegalArgumentException e) {
            // A malformed value, such as a non-numeric port, is reported to the conversion context
            // instead of being thrown, and the empty result marks the conversion as failed.
            context.reject(object, e);
            return Optional.empty();
        }
    }
}
