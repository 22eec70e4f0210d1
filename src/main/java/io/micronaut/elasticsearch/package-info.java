/**
 * Groups this package's beans as one configuration, gated by the RequiresElasticsearch condition.
 */
@RequiresElasticsearch
@Configuration
package io.micronaut.elasticsearch;

import io.micronaut.context.annotation.Configuration;
import io.micronaut.elasticsearch.conditon.RequiresElasticsearch;
