package io.micronaut.elasticsearch.convert;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.context.condition.Condition;
import io.micronaut.context.conditions.MatchesPresenceOfClassesCondition;
import io.micronaut.core.annotation.AnnotationClassValue;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.AnnotationValue;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.convert.TypeConverter;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.AnnotationMetadataSupport;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.elasticsearch.client.NodeSelector;
import org.elasticsearch.client.RestClientBuilder;

@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $StringToNodeSelectorConverter$Definition extends AbstractInitializableBeanDefinitionAndReference<StringToNodeSelectorConverter> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.Requirements",Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires",Map.of("classes", new AnnotationClassValue[]{restClientBuilderClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.inject.Singleton", Map.of()),Map.of("jakarta.inject.Scope", Map.of()),Map.of("jakarta.inject.Scope", Map.of()),Map.of("io.micronaut.context.annotation.Requirements",Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.context.annotation.Requires",Map.of("classes", new AnnotationClassValue[]{restClientBuilderClassValue()}),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "io.micronaut.core.annotation.Indexes",Map.of("value", new AnnotationValue[]{new AnnotationValue("io.micronaut.core.annotation.Indexed",Map.of("value", typeConverterClassValue()),AnnotationMetadataSupport.ANNOTATION_DEFAULT_VALUES_PROVIDER)}), "jakarta.inject.Singleton", Map.of()),Map.of("jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),false,false);

  private static final Throwable FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;

  private static Map TYPE_ARGUMENTS;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,false,false,false,false);

  private static final Condition[] PRE_CONDITIONS;

  private static final Condition[] POST_CONDITIONS;

  public BeanDefinition load() {
    return new $StringToNodeSelectorConverter$Definition();
  }

  public StringToNodeSelectorConverter instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return new StringToNodeSelectorConverter();
  }

  protected $StringToNodeSelectorConverter$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructorReference) {
    super(beanType, constructorReference, $ANNOTATION_METADATA, null, null, null, null, TYPE_ARGUMENTS, INFO, PRE_CONDITIONS, POST_CONDITIONS, FAILURE);
  }

  public $StringToNodeSelectorConverter$Definition() {
    this(StringToNodeSelectorConverter.class, CONSTRUCTOR);
  }

  static {
    // A failure while resolving types is kept and handed to the bean definition instead of being thrown here
    Throwable failure = null;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(StringToNodeSelectorConverter.class,
          "<init>",null,null);
      TYPE_ARGUMENTS = Map.of("io.micronaut.core.convert.TypeConverter",new Argument[]{Argument.of(CharSequence.class,"S"),Argument.of(NodeSelector.class,"T")},"io.micronaut.elasticsearch.convert.StringToNodeSelectorConverter",new Argument[]{});
    } catch(Throwable e) {
      failure = e;
      constructor = null;
      TYPE_ARGUMENTS = null;
    }
    FAILURE = failure;
    CONSTRUCTOR = constructor;
    PRE_CONDITIONS = new Condition[]{new MatchesPresenceOfClassesCondition(new AnnotationClassValue[]{restClientBuilderClassValue()})};
    POST_CONDITIONS = new Condition[]{};
  }

  // Falls back to the class name when the class is not on the classpath
  private static final AnnotationClassValue restClientBuilderClassValue() {
    try { return new AnnotationClassValue(RestClientBuilder.class); } catch(Throwable e) { return new AnnotationClassValue("org.elasticsearch.client.RestClientBuilder");}
  }

  private static final AnnotationClassValue typeConverterClassValue() {
    try { return new AnnotationClassValue(TypeConverter.class); } catch(Throwable e) { return new AnnotationClassValue("io.micronaut.core.convert.TypeConverter");}
  }
}
