/*
 * Parses a configured Name:Value string into a BasicHeader by splitting at the first colon and
 * trimming both sides.
 */
package io.micronaut.elasticsearch.convert;

import io.micronaut.context.annotation.Requires;
import io.micronaut.core.convert.ConversionContext;
import io.micronaut.core.convert.TypeConverter;

import jakarta.inject.Singleton;

import java.util.Optional;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.elasticsearch.client.RestClientBuilder;

/**
 * Converts {@code Name:Value} to a {@link Header}.
 */
@Singleton
@Requires(classes = RestClientBuilder.class)
public class StringToHeaderConverter implements TypeConverter<CharSequence, Header> {

    @Override
    public Optional<Header> convert(CharSequence object, Class<Header> targetType, ConversionContext context) {
        String header = object.toString();
        int colon = header.indexOf(':');
        // Catches both a missing colon (-1) and an empty name (0); "X-Time: 12:30" gives name
        // X-Time and value 12:30, and "X-Empty:" gives an empty value.
        if (colon < 1) {
            context.reject(object, new IllegalArgumentException("Expected Name:Value, got " + header));
            return Optional.empty();
        }
        return Optional.of(new BasicHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim()));
    }
}
