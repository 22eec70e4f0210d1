package io.micronaut.elasticsearch;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPresenceOfBeansCondition;
import io.micronaut.context.conditions.MatchesPresenceOfClassesCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;

/**
 * <p>Bean definition for {@link io.micronaut.elasticsearch.DefaultElasticsearchClientFactory}.</p>
 */
@Generated(
        service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $DefaultElasticsearchClientFactory$Definition extends AbstractInitializableBeanDefinitionAndReference<DefaultElasticsearchClientFactory> {

    public static final AnnotationMetadata $ANNOTATION_METADATA;

    static {
        $ANNOTATION_METADATA = new DefaultAnnotationMetadata(
                Map.of("io.micronaut.context.annotation.Factory", Map.of(),
                "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
                new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[] {
                loadDefaultElasticsearchConfigurationPropertiesClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
                "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue())), Map.of("io.micronaut.context.annotation.DefaultScope", Map.of("value", loadSingletonClassValue())),
                Map.of("io.micronaut.context.annotation.Factory", Map.of(),
                "io.micronaut.context.annotation.Requirements", Map.of("value", new AnnotationValue[] {
                new AnnotationValue("io.micronaut.context.annotation.Requires", Map.of("beans", new AnnotationClassValue[] {
                loadDefaultElasticsearchConfigurationPropertiesClassValue()}), AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}),
                "jakarta.inject.Singleton", Map.of()), Map.of("io.micronaut.context.annotation.DefaultScope", List.of("io.micronaut.context.annotation.Factory")), false, false);

    }

    private static final Throwable FAILURE;
    private static final AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;

    static {
        // A failure here is kept and handed to the bean definition instead of being thrown
        Throwable error = null;
        AbstractInitializableBeanDefinition.MethodOrFieldReference methodOrField = null;
        try {
        methodOrField = new AbstractInitializableBeanDefinition.MethodReference(DefaultElasticsearchClientFactory.class, "<init>", null, null);
        } catch (Throwable e) {
            error = e;
        }
        CONSTRUCTOR = methodOrField;
        FAILURE = error;
    }

    private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(java.util.Optional.empty(), false, false, true, false, false, false, false, false);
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
        return new $DefaultElasticsearchClientFactory$Definition();
    }

    @Override
    public DefaultElasticsearchClientFactory instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
        return new DefaultElasticsearchClientFactory();
    }

    protected $DefaultElasticsearchClientFactory$Definition(Class beanType,
            AbstractInitializableBeanDefinition.MethodOrFieldReference constructor) {
        super(beanType, constructor, $ANNOTATION_METADATA, null, null, null, null, null, INFO, PRE_CONDITIONS, POST_CONDITIONS, FAILURE);
    }

    public $DefaultElasticsearchClientFactory$Definition() {
        this(DefaultElasticsearchClientFactory.class, CONSTRUCTOR);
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
