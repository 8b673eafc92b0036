// Stand-in for the platform's base framework, which cannot be had here.
package com.branovik.base.typefilter;

import java.io.IOException;

import org.springframework.beans.factory.BeanClassLoaderAware;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.boot.autoconfigure.AutoConfigurationExcludeFilter;
import org.springframework.boot.context.TypeExcludeFilter;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.core.type.filter.TypeFilter;

/**
 * 组件扫描的排除过滤器：替换 @SpringBootApplication 自带的扫描后，
 * 仍然排除 TypeExcludeFilter 与 AutoConfigurationExcludeFilter 所排除的类
 */
public class CustomTypeFilter implements TypeFilter, BeanFactoryAware, BeanClassLoaderAware {

    private final TypeExcludeFilter typeExcludeFilter = new TypeExcludeFilter();
    private final AutoConfigurationExcludeFilter autoConfigurationExcludeFilter = new AutoConfigurationExcludeFilter();

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        typeExcludeFilter.setBeanFactory(beanFactory);
    }

    @Override
    public void setBeanClassLoader(ClassLoader classLoader) {
        autoConfigurationExcludeFilter.setBeanClassLoader(classLoader);
    }

    @Override
    public boolean match(MetadataReader metadataReader, MetadataReaderFactory metadataReaderFactory) throws IOException {
        return typeExcludeFilter.match(metadataReader, metadataReaderFactory)
                || autoConfigurationExcludeFilter.match(metadataReader, metadataReaderFactory);
    }
}
