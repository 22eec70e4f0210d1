package io.micronaut.elasticsearch;

import co.elastic.clients.elasticsearch.ElasticsearchAsyncClient;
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
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataHierarchy;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;

/**
 * <p>Bean definition for {@link co.elastic.clients.elasticsearch.ElasticsearchAsyncClient},
 * produced by {@link io.micronaut.elasticsearch.DefaultElasticsearchClientFactory}.</p>
 */
@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $DefaultElasticsearchClientFactory$ElasticsearchAsyncClient2$Definition extends AbstractInitializableBeanDefinitionAndReference<ElasticsearchAsyncClient> {

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        $ANNOTATION_METADATA = new AnnotationMetadataHierarchy(
                new DefaultAnnotationMetadata(
                    Map.of("io.micronaut.context.annotation.Factory", Map.of(),
                    "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
                    new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[] {
                    loadDefaultElasticsearchConfigurationPropertiesClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
                    "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue())), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue())),
                    Map.of("io.micronaut.context.annotation.Factory", Map.of(),
                    "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
                    new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[] {
                    loadDefaultElasticsearchConfigurationPropertiesClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
                    "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")), false, false),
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
        methodOrField = new AbstractInitializableBeanDefinition.MethodReference(DefaultElasticsearchClientFactory.class, "elasticsearchAsyncClient", new Argument[] {
            Argument.of(ElasticsearchTransport.class,"transport")}, new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Factory", Map.of(),
            "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
            new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[] {
            loadDefaultElasticsearchConfigurationPropertiesClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
            "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue()), "jakarta.inject.Scope", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue()), "jakarta.inject.Scope", Map.of()),
            Map.of("io.micronaut.context.annotation.Factory", Map.of(),
            "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
            new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[] {
            loadDefaultElasticsearchConfigurationPropertiesClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
            "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")), false, false));
        TYPE_ARGUMENTS = Map.of("co.elastic.clients.ApiClient", new Argument[] {
                Argument.of(ElasticsearchTransport.class, "T"), Argument.of(ElasticsearchAsyncClient.class, "Self")}, "co.elastic.clients.elasticsearch.ElasticsearchAsyncClient", new Argument[] {
        }, "java.io.Closeable", new Argument[] {
        }, "java.lang.AutoCloseable", new Argument[] {
        });
        } catch (Throwable e) {
            error = e;
        }
        CONSTRUCTOR = methodOrField;
        FAILURE = error;
    }

    private static Map TYPE_ARGUMENTS;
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
        return new $DefaultElasticsearchClientFactory$ElasticsearchAsyncClient2$Definition();
    }

    @Override
    public ElasticsearchAsyncClient instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        DefaultElasticsearchClientFactory factoryBean = ((DefaultBeanContext)context).getBean(resolutionContext, DefaultElasticsearchClientFactory.class, null);
        resolutionContext.markDependentAsFactory();
        return factoryBean.elasticsearchAsyncClient((ElasticsearchTransport) super.getBeanForConstructorArgument(resolutionContext, context, 0, null));
    }

    protected $DefaultElasticsearchClientFactory$ElasticsearchAsyncClient2$Definition(Class beanType,
            AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, TYPE_ARGUMENTS, INFO, PRE_CONDITIONS, POST_CONDITIONS, FAILURE);
    }

    public $DefaultElasticsearchClientFactory$ElasticsearchAsyncClient2$Definition() {
        this(ElasticsearchAsyncClient.class, CONSTRUCTOR);
    }

    private static final AnnotationClassValue loadDefaultElasticsearchConfigurationPropertiesClassValue() {
        try {
            return new io.micronaut.core.annotation.AnnotationClassValue(io.micronaut.elasticsearch.DefaultElasticsearchConfigurationProperties.class);
        } catch (Throwable e) {
            return new io.micronaut.core.annotation.AnnotationClassValue("io.micronaut.elasticsearch.DefaultElasticsearchConfigurationProperties");
        }
    }

    private static final AnnotationClassValue loadSingletonClassValue() {
        try {
            return new io.micronaut.core.annotation.AnnotationClassValue(jakarta.inject.Singleton.class);
        } catch (Throwable e) {
            return new io.micronaut.core.annotation.AnnotationClassValue("jakarta.inject.Singleton");
        }
    }
}
