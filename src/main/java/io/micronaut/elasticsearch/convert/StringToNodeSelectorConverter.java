/*
 * Maps a configured name to one of NodeSelector's two built-in constants, so the node selector can
 * be set as text; custom selectors cannot be configured this way.
 */
package io.micronaut.elasticsearch.convert;

import io.micronaut.context.annotation.Requires;
import io.micronaut.core.convert.ConversionContext;
import io.micronaut.core.convert.TypeConverter;

import jakarta.inject.Singleton;

import java.util.Optional;

import org.elasticsearch.client.NodeSelector;
import org.elasticsearch.client.RestClientBuilder;

/**
 * Converts the name of one of {@link NodeSelector}'s constants ({@code ANY}, {@code SKIP_DEDICATED_MASTERS})
 * to that selector.
 */
@Singleton
@Requires(classes = RestClientBuilder.class)
public class StringToNodeSelectorConverter implements TypeConverter<CharSequence, NodeSelector> {

    @Override
    public Optional<NodeSelector> convert(CharSequence object, Class<NodeSelector> targetType, ConversionContext context) {
        // The match is exact and case-sensitive, so "any" or " ANY" falls to the default branch.
        switch (object.toString()) {
            case "ANY":
                return Optional.of(NodeSelector.ANY);
            case "SKIP_DEDICATED_MASTERS":
                return Optional.of(NodeSelector.SKIP_DEDICATED_MASTERS);
            default:
                // Every other name is reported to the conversion context with an
                // IllegalArgumentException and gives an empty Optional.
                context.reject(object, new IllegalArgumentException("No NodeSelector named " + object));
                return Optional.empty();
        }
    }
}
