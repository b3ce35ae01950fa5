package com.calvatro.soa;

import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.stub.PortableObjectOutputStream;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.RuntimeBeanReference;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Part of the SOA stand-in: every bean annotated {@link SoaServiceRegister} is exported over HTTP
 * invoker at /soa/&lt;interfaceClass simple name&gt;; results are written with
 * {@link PortableObjectOutputStream}.
 */
@Component
public class SoaServiceExporter implements BeanDefinitionRegistryPostProcessor {

    @Override
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) {
        for (String beanName : registry.getBeanDefinitionNames()) {
            BeanDefinition definition = registry.getBeanDefinition(beanName);
            if (definition.getBeanClassName() == null) {
                continue;
            }
            Class<?> beanClass = ClassUtils.resolveClassName(definition.getBeanClassName(), ClassUtils.getDefaultClassLoader());
            SoaServiceRegister register = beanClass.getAnnotation(SoaServiceRegister.class);
            if (register == null) {
                continue;
            }
            RootBeanDefinition exporter = new RootBeanDefinition(PortableExporter.class);
            exporter.getPropertyValues().add("service", new RuntimeBeanReference(beanName));
            exporter.getPropertyValues().add("serviceInterface", register.interfaceClass());
            exporter.getPropertyValues().add("remoteInvocationExecutor", new SoaContextInvocation());
            registry.registerBeanDefinition("/soa/" + register.interfaceClass().getSimpleName(), exporter);
        }
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
    }

    public static class PortableExporter extends HttpInvokerServiceExporter {

        @Override
        protected ObjectOutputStream createObjectOutputStream(OutputStream os) throws IOException {
            return new PortableObjectOutputStream(os);
        }
    }
}
