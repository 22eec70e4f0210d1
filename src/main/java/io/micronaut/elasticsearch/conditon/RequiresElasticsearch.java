package io.micronaut.elasticsearch.conditon;

import io.micronaut.context.annotation.Requires;
import io.micronaut.elasticsearch.ElasticsearchSettings;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.elasticsearch.client.RestClient;

/**
 * Enables a bean or package only when an {@code elasticsearch.*} setting is given
 * and the low-level REST client is on the classpath.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PACKAGE, ElementType.TYPE})
@Requires(property = ElasticsearchSettings.PREFIX)
@Requires(classes = RestClient.class)
public @interface RequiresElasticsearch {
}
