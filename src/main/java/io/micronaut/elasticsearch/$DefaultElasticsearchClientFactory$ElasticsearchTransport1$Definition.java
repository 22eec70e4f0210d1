package io.micronaut.elasticsearch;

import co.elastic.clients.transport.ElasticsearchTransport;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.DefaultBeanContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPresenceOfBeansCondition;
import io.micronaut.context.conditions.MatchesPresenceOfClassesCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;

import org.elasticsearch.client.RestClient;

/**
 * <p>Bean definition for {@link co.elastic.clients.transport.ElasticsearchTransport},
 * produced by {@link io.micronaut.elasticsearch.DefaultElasticsearchClientFactory}.</p>
 */
@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $DefaultElasticsearchClientFactory$ElasticsearchTransport1$Definition extends AbstractInitializableBeanDefinitionAndReference<ElasticsearchTransport> {

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
                $DefaultElasticsearchClientFactory$Definition.$ANNOTATION_METADATA,
                new DefaultAnnotationMetadata(
                    Map.of("jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Scope", Map.of()),
                    Map.of("jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false));

    }

    private static final Throwable FAILURE;
    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;

    static {
        // A failure here is kept and handed to the bean definition instead of being thrown
        Throwable error = null;
        AbstractInitializableBeanDefinition.MethodOrFieldReference methodOrField = null;
        try {
        methodOrField = new AbstractInitializableBeanDefinition.MethodReference(DefaultElasticsearchClientFactory.class, "elasticsearchTransport", new Argument[] {
            Argument.of(RestClient.class, "restClient")}, new AnnotationMetadataHierarchy(
            $DefaultElasticsearchClientFactory$Definition.$ANNOTATION_METADATA,
            new DefaultAnnotationMetadata(Map.of("jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", Map.of()), Map.of("jakarta.inject.Scope", Map.of()),
            Map.of("jakarta.inject.Singleton", Map.of()), Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false)));
        } catch (Throwable e) {
            error = e;
        }
        CONSTRUCTOR = methodOrField;
        FAILURE = error;
    }

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(java.util.Optional.of("jakarta.inject.Singleton"), false, false, true, false, false, false, false, false);
    private static final Condition[] PRE_CONDITIONS = {
        new MatchesPresenceOfClassesCondition(new io.micronaut.core.annotation.AnnotationClassValue[] {
            loadDefaultElasticsearchConfigurationPropertiesClassValue()})
    };
    private static final Condition[] POST_CONDITIONS = {
        new MatchesPresenceOfBeansCondition(new io.micronaut.core.annotation.AnnotationClassValue[] {
            loadDefaultElasticsearchConfigurationPropertiesClassValue()})
    };

    @Override
    public BeanDefinition load() {
        return new $DefaultElasticsearchClientFactory$ElasticsearchTransport1$Definition();
    }

    @Override
    public ElasticsearchTransport instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        DefaultElasticsearchClientFactory factoryBean = ((DefaultBeanContext) context).getBean(resolutionContext, DefaultElasticsearchClientFactory.class, null);
        resolutionContext.markDependentAsFactory();
        return factoryBean.elasticsearchTransport((RestClient) super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
    }

    protected $DefaultElasticsearchClientFactory$ElasticsearchTransport1$Definition(Class beanType,
            AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, INFO, PRE_CONDITIONS, POST_CONDITIONS, FAILURE);
    }

    public $DefaultElasticsearchClientFactory$ElasticsearchTransport1$Definition() {
        this(ElasticsearchTransport.class, CONSTRUCTOR);
    }

    private static final AnnotationClassValue loadDefaultElasticsearchConfigurationPropertiesClassValue() {
        try {
            return new io.micronaut.core.annotation.AnnotationClassValue(io.micronaut.elasticsearch.DefaultElasticsearchConfigurationProperties.class);
        } catch (Throwable e) {
            return new io.micronaut.core.annotation.AnnotationClassValue("io.micronaut.elasticsearch.DefaultElasticsearchConfigurationProperties");
        }
    }
}
