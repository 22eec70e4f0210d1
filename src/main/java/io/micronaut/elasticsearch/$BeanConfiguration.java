package io.micronaut.elasticsearch;

import io.micronaut.context.AbstractBeanConfiguration;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;

/**
 * <p>Bean configuration for the {@code io.micronaut.elasticsearch} package.</p>
 */
@Generated(
        service = "io.micronaut.inject.BeanConfiguration"
)
public final class $BeanConfiguration extends AbstractBeanConfiguration {

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
                Map.of("io.micronaut.context.annotation.Configuration", Map.of(),
                "io.micronaut.elasticsearch.conditon.RequiresElasticsearch", Map.of()), Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
                new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "elasticsearch"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("classes", new AnnotationClassValue[] {
                loadRestClientClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of("io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
                new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("property", "elasticsearch"), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER), new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("classes", new AnnotationClassValue[] {
                loadRestClientClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)})), Map.of("io.micronaut.context.annotation.Configuration", Map.of(),
                "io.micronaut.elasticsearch.conditon.RequiresElasticsearch", Map.of()), Map.of("io.micronaut.context.annotation.Requirements", List.of("io.micronaut.elasticsearch.conditon.RequiresElasticsearch")), false, false);

    }

    public $BeanConfiguration() {
        super("io.micronaut.elasticsearch");
    }

    @Override
    public AnnotationMetadata getAnnotationMetadata() {
        return $ANNOTATION_METADATA;
    }

    private static final AnnotationClassValue loadRequiresElasticsearchClassValue() {
        try {
            return new io.micronaut.core.annotation.AnnotationClassValue(io.micronaut.elasticsearch.conditon.RequiresElasticsearch.class);
        } catch (Throwable e) {
            return new io.micronaut.core.annotation.AnnotationClassValue("io.micronaut.elasticsearch.conditon.RequiresElasticsearch");
        }
    }

    private static final AnnotationClassValue loadRestClientClassValue() {
        try {
            return new io.micronaut.core.annotation.AnnotationClassValue(org.elasticsearch.client.RestClient.class);
        } catch (Throwable e) {
            return new io.micronaut.core.annotation.AnnotationClassValue("org.elasticsearch.client.RestClient");
        }
    }
}
