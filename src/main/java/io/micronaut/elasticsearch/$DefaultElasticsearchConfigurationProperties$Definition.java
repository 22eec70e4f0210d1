package io.micronaut.elasticsearch;

import io.micronaut.context.AbstractInitializableBeanDefinition;
import io.micronaut.context.AbstractInitializableBeanDefinitionAndReference;
import io.micronaut.context.BeanContext;
import io.micronaut.context.BeanResolutionContext;
import io.micronaut.core.annotation.AnnotationMetadata;
import io.micronaut.core.annotation.Generated;
import io.micronaut.core.type.Argument;
import io.micronaut.inject.BeanDefinition;
import io.micronaut.inject.annotation.DefaultAnnotationMetadata;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.impl.nio.client.HttpAsyncClientBuilder;
import org.elasticsearch.client.NodeSelector;

/**
 * <p>Bean definition for {@link io.micronaut.elasticsearch.DefaultElasticsearchConfigurationProperties}: binds the
 * {@code elasticsearch.*} settings through the context's conversion service.</p>
 */
@Generated(
  service = "io.micronaut.inject.BeanDefinitionReference"
)
public class $DefaultElasticsearchConfigurationProperties$Definition extends AbstractInitializableBeanDefinitionAndReference<DefaultElasticsearchConfigurationProperties> {
  public static final AnnotationMetadata $ANNOTATION_METADATA = new DefaultAnnotationMetadata(Map.of("io.micronaut.context.annotation.ConfigurationProperties", Map.of("value", ElasticsearchSettings.PREFIX)),Map.of("io.micronaut.context.annotation.ConfigurationReader", Map.of("prefix", ElasticsearchSettings.PREFIX), "jakarta.inject.Singleton", Map.of(), "jakarta.inject.Scope", Map.of()),Map.of("io.micronaut.context.annotation.ConfigurationReader", Map.of("prefix", ElasticsearchSettings.PREFIX), "jakarta.inject.Singleton", Map.of(), "jakarta.inject.Scope", Map.of()),Map.of("io.micronaut.context.annotation.ConfigurationProperties", Map.of("value", ElasticsearchSettings.PREFIX)),Map.of("io.micronaut.context.annotation.ConfigurationReader", List.of("io.micronaut.context.annotation.ConfigurationProperties"), "jakarta.inject.Singleton", List.of("io.micronaut.context.annotation.ConfigurationProperties"), "jakarta.inject.Scope", List.of("jakarta.inject.Singleton")),false,false);

  private static final Throwable FAILURE;

  private static final AbstractInitializableBeanDefinition.MethodOrFieldReference CONSTRUCTOR;

  private static final AbstractInitializableBeanDefinition.PrecalculatedInfo INFO = new AbstractInitializableBeanDefinition.PrecalculatedInfo(Optional.of("jakarta.inject.Singleton"),false,false,true,false,true,false,false,false);

  public BeanDefinition load() {
    return new $DefaultElasticsearchConfigurationProperties$Definition();
  }

  public DefaultElasticsearchConfigurationProperties instantiate(BeanResolutionContext resolutionContext, BeanContext context) {
    return inject(resolutionContext, context, new DefaultElasticsearchConfigurationProperties((HttpAsyncClientBuilder)super.getBeanForConstructorArgument(resolutionContext, context, 0, null)));
  }

  public DefaultElasticsearchConfigurationProperties inject(BeanResolutionContext resolutionContext, BeanContext context, DefaultElasticsearchConfigurationProperties instance) {
    if (containsPropertyValue(resolutionContext, context, "elasticsearch.http-hosts")) {
      instance.setHttpHosts((HttpHost[])getPropertyValueForSetter(resolutionContext, context, "setHttpHosts", Argument.of(HttpHost[].class, "httpHosts"), "elasticsearch.http-hosts", null));
    }
    if (containsPropertyValue(resolutionContext, context, "elasticsearch.default-headers")) {
      instance.setDefaultHeaders((Header[])getPropertyValueForSetter(resolutionContext, context, "setDefaultHeaders", Argument.of(Header[].class, "defaultHeaders"), "elasticsearch.default-headers", null));
    }
    if (containsPropertyValue(resolutionContext, context, "elasticsearch.node-selector")) {
      instance.setNodeSelector((NodeSelector)getPropertyValueForSetter(resolutionContext, context, "setNodeSelector", Argument.of(NodeSelector.class, "nodeSelector"), "elasticsearch.node-selector", null));
    }
    if (containsPropertyValue(resolutionContext, context, "elasticsearch.request.default.local-address")) {
      instance.requestConfigBuilder.setLocalAddress((InetAddress)getPropertyValueForSetter(resolutionContext, context, "setLocalAddress", Argument.of(InetAddress.class, "localAddress"), "elasticsearch.request.default.local-address", null));
    }
    return instance;
  }

  protected $DefaultElasticsearchConfigurationProperties$Definition(Class beanType,
      AbstractInitializableBeanDefinition.MethodOrFieldReference constructorReference) {
    super(beanType, constructorReference, $ANNOTATION_METADATA, null, null, null, null, null, INFO, null, null, FAILURE);
  }

  public $DefaultElasticsearchConfigurationProperties$Definition() {
    this(DefaultElasticsearchConfigurationProperties.class, CONSTRUCTOR);
  }

  static {
    // A failure while resolving types is kept and handed to the bean definition instead of being thrown here
    Throwable failure = null;
    AbstractInitializableBeanDefinition.MethodOrFieldReference constructor = null;
    try {
      constructor = new AbstractInitializableBeanDefinition.MethodReference(DefaultElasticsearchConfigurationProperties.class,
          "<init>",new Argument[]{Argument.of(HttpAsyncClientBuilder.class, "httpAsyncClientBuilder")},null);
    } catch(Throwable e) {
      failure = e;
      constructor = null;
    }
    FAILURE = failure;
    CONSTRUCTOR = constructor;
  }
}
