/*
 * Turns a host name or a literal address into an InetAddress through InetAddress.getByName.
 */
package io.micronaut.elasticsearch.convert;

import io.micronaut.context.annotation.Requires;
import io.micronaut.core.convert.ConversionContext;
import io.micronaut.core.convert.TypeConverter;

import jakarta.inject.Singleton;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Optional;

import org.elasticsearch.client.RestClientBuilder;

/**
 * Converts a host name or address to an {@link InetAddress}.
 */
@Singleton
@Requires(classes = RestClientBuilder.class)
public class StringToInetAddressConverter implements TypeConverter<CharSequence, InetAddress> {

    @Override
    public Optional<InetAddress> convert(CharSequence object, Class<InetAddress> targetType, ConversionContext context) {
        try {
            return Optional.of(InetAddress.getByName(object.toString()));
        } catch (UnknownHostException e) {
            // An unresolvable name is reported to the context and yields an empty Optional rather
            // than an exception.
            context.reject(object, e);
            return Optional.empty();
        }
    }
}
